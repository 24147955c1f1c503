/*
 * Shows the comment list for one product as a tab in a header-scrolling page. setType must supply
 * the product id before initData runs, because the id is sent with the saved token in the comment
 * request. A successful response broadcasts the total as a COMMENTTOTAL event, then shows either
 * the no-data image or a new adapter over the returned list. A child click in a row sends a like
 * request, and the returned status decides how that row's count and text view change locally. Any
 * COMMENT event repeats the whole load.
 */
package com.quamero.qingtian.fragment.details;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamero.qingtian.R;
import com.quamero.qingtian.Retrofithttp.HttpClientApi;
import com.quamero.qingtian.Retrofithttp.HttpParamsHelper;
import com.quamero.qingtian.Retrofithttp.MyRetrofitCallBack;
import com.quamero.qingtian.adapter.CommentListAdapter;
import com.quamero.qingtian.base.BaseFragment;
import com.quamero.qingtian.event.MyEvent;
import com.quamero.qingtian.event.MyEventBusUtil;
import com.quamero.qingtian.event.MyEventCode;
import com.quamero.qingtian.info.CommentClickInfo;
import com.quamero.qingtian.info.CommentListInfo;
import com.quamero.qingtian.utils.SPUtils;
import com.quamero.qingtian.utils.SPkeyUtils;
import com.quamero.qingtian.view.head_viewpager.HeaderScrollHelper;
import com.qingtian.mylibrary.retrofit.result.RetrofitBaseCall;
import com.qingtian.mylibrary.utils.MyEmptyUtils;

import java.util.List;

import retrofit2.Response;

public class CommentFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {

    /**
     * Both views are set by the generated binding in onCreateView and set back to null in
     * onDestroyView.
     */
    @BindView(R.id.recycler_product_tab)
    RecyclerView recyclerProductTab;
    @BindView(R.id.img_nodata)
    ImageView img_nodata;

    /**
     * Product whose comments are loaded; it is sent unchanged with the request, so it must be set
     * before initData runs.
     */
    private String productid;
    Unbinder unbinder;

    public void setType(String productid){
        this.productid=productid;
    }
    @Override
    protected void initView() {
        // The default LinearLayoutManager lists rows vertically; it is set once, and each later
        // load replaces only the adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerProductTab.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void receiveEvent(MyEvent event) {
        // A COMMENT event triggers a full reload through initData; the base class still sees every
        // event first.
        super.receiveEvent(event);
        if (event.getCode()==MyEventCode.COMMENT ){
            initData();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    private CommentListAdapter adapter;
    /**
     * Read in initData and reused by the like request, so likes are sent with the token from the
     * most recent load.
     */
    private String token;
    @Override
    protected void initData() {
        token = SPUtils.getIns(mContext).getString(SPkeyUtils.TOKEN, "");
        // enqueue returns at once; the count event and the view changes happen only when the
        // callback runs.
        HttpClientApi.getCommonClientApi().getComment(HttpParamsHelper.getComment(token, productid, 1)).enqueue(new MyRetrofitCallBack<RetrofitBaseCall<CommentListInfo>>(mContext) {
            @Override
            public void onSuccess(Response<RetrofitBaseCall<CommentListInfo>> response) {

                // The total is broadcast before the views change, whether or not the list is
                // empty.
                List<CommentListInfo.CommentsBean> comments = response.body().getData().getComments();
                int total = response.body().getData().getTotal();
                //发送评论总数事件
                MyEventBusUtil.sendEvent(new MyEvent<>(MyEventCode.COMMENTTOTAL,total));

                // An empty result hides the list and shows the placeholder; otherwise the reverse,
                // and a fresh adapter replaces any earlier one.
                if (MyEmptyUtils.isEmpty(comments)) {
                    img_nodata.setVisibility(View.VISIBLE);
                    recyclerProductTab.setVisibility(View.GONE);
                } else {
                    img_nodata.setVisibility(View.GONE);
                    recyclerProductTab.setVisibility(View.VISIBLE);
                    setAdapterData(comments);
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });

    }

    /**
     * Builds a new adapter on every load over this comments list. The click listener uses the same
     * list, so the like counts it changes are the values the adapter holds.
     */
    private void setAdapterData(final List<CommentListInfo.CommentsBean> comments) {
        adapter=new CommentListAdapter(R.layout.item_commentlist,comments);
        recyclerProductTab.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // The clicked row's position picks the comment. Its numeric comId is turned into a
            // string for the like request.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                //请求点赞接口
                    HttpClientApi.getCommonClientApi().getClickItem(HttpParamsHelper.getClickItem(token,comments.get(position).getComId()+"")).enqueue(new MyRetrofitCallBack<RetrofitBaseCall<CommentClickInfo>>(mContext) {
                        @Override
                        public void onSuccess(Response<RetrofitBaseCall<CommentClickInfo>> response) {
                            // The child view is cast to TextView, so every child click the adapter
                            // reports must come from a TextView.
                            TextView tv_clickzan= (TextView) view;
                            // Status 1 counts as liked and gets red text with the count raised by
                            // one; the icon is left as it was. Any other status gets the grey icon
                            // and text with the count lowered by one. Example: a count of 5
                            // becomes 6 or 4.
                            CommentClickInfo data = response.body().getData();
                                //取消点赞、本地UI修改模拟减
                                if (data.getStatus()!=1){
                                    Drawable drawable = getResources().getDrawable(R.drawable.comment_unclick);
                                    // setCompoundDrawables draws with the drawable's own bounds,
                                    // so they are set to its intrinsic minimum size first.
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    tv_clickzan.setCompoundDrawables(drawable, null, null, null);
                                    tv_clickzan.setTextColor(getResources().getColor(R.color.main_text666));
                                    // The stored count is changed first and the label is then
                                    // written from that same field, so the list data and the text
                                    // stay equal.
                                    comments.get(position).setComLike(comments.get(position).getComLike() - 1);
                                    tv_clickzan.setText(comments.get(position).getComLike()+"");
                                } else {
                                    //点赞、本地UI修改模拟加
                                    tv_clickzan.setTextColor(getResources().getColor(R.color.main_red));
                                    comments.get(position).setComLike(comments.get(position).getComLike() + 1);
                                    tv_clickzan.setText(comments.get(position).getComLike()+"");
                                }
                        }

                        @Override
                        public void onFail(String msg) {

                        }
                    });
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class inflates the layout; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_comment;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null once the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public View getScrollableView() {
        // Exposes the RecyclerView as this tab's scrollable view for the header scrolling helper.
        return recyclerProductTab;
    }
}
