/*
 * Shows one tab of home products. initHttp requests the product list for the current type with the
 * stored token. On success it fills or refreshes a single adapter and switches between the list
 * and a no-data image. A row tap opens product details when a login token exists. A child-view tap
 * asks whether the user already applied elsewhere: "去申请" opens details, and "已申请" reports the
 * click to the server, then marks the row with supStatus 1. The fields type, adapter and
 * applyDialog are shared between the request callbacks and the click handlers, and the
 * RecyclerView is exposed to HeaderScrollHelper as the scrollable view.
 */
package com.quamero.qingtian.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamero.qingtian.R;
import com.quamero.qingtian.Retrofithttp.HttpClientApi;
import com.quamero.qingtian.Retrofithttp.HttpParamsHelper;
import com.quamero.qingtian.Retrofithttp.MyRetrofitCallBack;
import com.quamero.qingtian.activity.LoginActivity;
import com.quamero.qingtian.activity.ProductDetailsActivity;
import com.quamero.qingtian.adapter.HomeAdapter;
import com.quamero.qingtian.base.BaseFragment;
import com.quamero.qingtian.info.HomeProductInfo;
import com.quamero.qingtian.utils.SPUtils;
import com.quamero.qingtian.utils.SPkeyUtils;
import com.quamero.qingtian.view.head_viewpager.HeaderScrollHelper;
import com.qingtian.mylibrary.dialog.MyDialogUtils;
import com.qingtian.mylibrary.retrofit.result.RetrofitBaseCall;
import com.qingtian.mylibrary.utils.MyEmptyUtils;
import com.qingtian.mylibrary.utils.MyLogUtils;

import java.util.List;

import retrofit2.Response;

public class HomeTabFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {
    @BindView(R.id.recycler_product_tab)
    RecyclerView recyclerProductTab;
    @BindView(R.id.img_nodata)
    ImageView img_nodata;
    Unbinder unbinder;
    /**
     * The first request, made from initView, uses this value unless setType changed it earlier.
     */
    private int type = 1;
    /**
     * The adapter is created on the first successful response and kept by the fragment, so it
     * outlives a destroyed and rebuilt view.
     */
    private HomeAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.include_recycler;
    }

    /**
     * Every call sends a new request for the new type. A response that arrives after the views are
     * unbound, or for a type that is no longer current, is dropped in onSuccess.
     */
    public void setType(int type) {
        this.type = type;
        initHttp();
    }

    private void initHttp() {
        String token = SPUtils.getIns(mContext).getString(SPkeyUtils.TOKEN, "");
        // requestType snapshots type at send time. For example, setType(2) then setType(3) sends
        // two requests; when the reply for 2 arrives, type is 3, so that reply is ignored.
        final int requestType = type;
        HttpClientApi.getCommonClientApi().gethomeinfo(HttpParamsHelper.gethome(token, type))
                .enqueue(new MyRetrofitCallBack<RetrofitBaseCall<HomeProductInfo>>(mContext) {
                    @Override
                    public void onSuccess(Response<RetrofitBaseCall<HomeProductInfo>> response) {
                        // A reply without data returns before touching any view, which leaves the
                        // previous list on screen.
                        if (response.body().getData() == null) {
                            return;
                        }
                        // recyclerProductTab is null once unbind has run, so this also drops
                        // replies that arrive after the view is gone.
                        if (recyclerProductTab == null || requestType != type) {
                            return;
                        }
                        final List<HomeProductInfo.SupermarketBean> supermarket = response.body().getData().getSupermarket();
                        // When the list is empty, the no-data image replaces the list; otherwise
                        // the list is shown again.
                        if (MyEmptyUtils.isEmpty(supermarket)) {
                            img_nodata.setVisibility(View.VISIBLE);
                            recyclerProductTab.setVisibility(View.GONE);
                        } else {
                            img_nodata.setVisibility(View.GONE);
                            recyclerProductTab.setVisibility(View.VISIBLE);
                        }
                        // The first reply builds the adapter and attaches it, and later replies
                        // only replace its data.
                        if (adapter == null) {
                            adapter = new HomeAdapter(R.layout.item_home, supermarket);
                            recyclerProductTab.setAdapter(adapter);
                        } else {
                            adapter.setNewData(supermarket);
                        }

                        // Both listeners are set again on every reply so that they capture this
                        // reply's supermarket list, which the adapter positions index into.
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override

                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                setClickChild(supermarket, position);
                            }
                        });

                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The login check runs at tap time, so a user who logs in after
                                // the list loaded can open details without a reload.
                                if (!isAlreadyLogin()) {
                                    MyDialogUtils.creatDialog(mContext, "Not yet logged in, go to Login？", new MyDialogUtils.OnDialogClickItenListener() {
                                        @Override
                                        public void onSure() {
                                            gotoActivity(LoginActivity.class, false);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                    return;
                                }
                                String id = supermarket.get(position).getId();
                                Bundle bundle = new Bundle();
                                bundle.putString("id", id);
                                gotoActivity(ProductDetailsActivity.class, bundle, false);
                            }
                        });

                    }

                    @Override
                    public void onFail(String errorMsg) {

                    }
                });
    }

    /**
     * Shows the login prompt when there is no token. Otherwise it shows a
     * non-cancelable-by-outside-touch dialog whose two buttons act on the entry at position in the
     * captured list.
     */
    private void setClickChild(List<HomeProductInfo.SupermarketBean> supermarket, int position) {
        if (!isAlreadyLogin()) {
            MyDialogUtils.creatDialog(mContext, "Not yet logged in, go to Login？", new MyDialogUtils.OnDialogClickItenListener() {
                @Override
                public void onSure() {
                    gotoActivity(LoginActivity.class, false);
                }

                @Override
                public void onCancel() {

                }
            });
            return;
        }
        // applyDialog holds this fragment's dialog from the latest call, and the button callbacks
        // dismiss through it.
        applyDialog = new MaterialDialog.Builder(mContext)
                .title("温馨提示")
                .content("在其他渠道是否已经申请过该产品？")
                .negativeText("已申请")
                .negativeColorRes(R.color.main_text999)
                .positiveText("去申请")
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        String id = supermarket.get(position).getId();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        gotoActivity(ProductDetailsActivity.class, bundle, false);
                        applyDialog.dismiss();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Reports the item as already applied before the dialog closes; the status
                        // change shows up only when that request succeeds.
                        initItemClick(supermarket, position);
                        applyDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Returns true only for a non-empty stored token, which is the same test used by the login
     * prompts in this class.
     */
    private boolean isAlreadyLogin() {
        return !MyEmptyUtils.isEmpty(SPUtils.getIns(mContext).getString(SPkeyUtils.TOKEN, ""));
    }

    private MaterialDialog applyDialog;

    /**
     * Sends the item id with the token. On success it sets that bean's supStatus to 1 and asks the
     * adapter to redraw only that row. A failure leaves the row unchanged.
     */
    private void initItemClick(final List<HomeProductInfo.SupermarketBean> supermarket, final int position) {
        String token = SPUtils.getIns(mContext).getString(SPkeyUtils.TOKEN, "");
        String id = supermarket.get(position).getId();
        HttpClientApi.getCommonClientApi().getHomeItemClick(HttpParamsHelper.getDetailsJson(token, id))
                .enqueue(new MyRetrofitCallBack<RetrofitBaseCall>(mContext) {

                    @Override
                    public void onSuccess(Response<RetrofitBaseCall> response) {
                        MyLogUtils.e("状态已改变");
                        supermarket.get(position).setSupStatus(1);
                        // adapter is non-null here because this path only starts from a tap on one
                        // of its rows.
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(String errorMsg) {

                    }
                });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // A fresh layout manager is needed for each created view, because a layout manager
        // attaches to only one RecyclerView.
        recyclerProductTab.setLayoutManager(manager);
        // A view made again for this fragment takes the adapter that it already has.
        recyclerProductTab.setAdapter(adapter);
        // A request goes out every time the view is built, so a rebuilt view reloads its data for
        // the current type.
        initHttp();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View createView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, createView);
        return createView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, and pending replies then stop at the null check in
        // onSuccess.
        unbinder.unbind();
    }

    /**
     * Returns null after onDestroyView, since unbind clears recyclerProductTab.
     */
    @Override
    public View getScrollableView() {
        return recyclerProductTab;
    }
}
