/*
 * Shows a single-column list of entries read from the bundled asset news_datalist.json, and opens
 * the tapped entry's title and address in WebViewActivity. ButterKnife binds the header and list
 * views in onCreateView, initData then fills them, and onDestroyView releases the bindings. The
 * back arrow is shown only when the hosting activity's class name contains DataPeopleActivity.
 */
package com.quamero.qingtian.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamero.qingtian.R;
import com.quamero.qingtian.activity.WebViewActivity;
import com.quamero.qingtian.adapter.DataListAdapter;
import com.quamero.qingtian.base.BaseFragment;
import com.quamero.qingtian.info.HomelistInfo;
import com.quamero.qingtian.utils.Const;
import com.qingtian.mylibrary.utils.FileManager;

import java.util.List;

public class DataPeopleFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.text_head_title)
    TextView tv_title;
    @BindView(R.id.lin_head_left)
    ImageView img_back;
    @BindView(R.id.recycler_star)
    RecyclerView recyclerStar;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before initData touches tv_title, img_back or recyclerStar. The
        // returned Unbinder is kept so onDestroyView can clear those fields.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        // The host is matched by a substring of its class name, so any activity whose name
        // contains DataPeopleActivity gets a back arrow that finishes it. In other hosts the arrow
        // is removed from the layout with GONE.
        if (getActivity().getClass().getName().contains("DataPeopleActivity")) {
            img_back.setVisibility(View.VISIBLE);
            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        } else {
            img_back.setVisibility(View.GONE);
        }
        tv_title.setText("Encyclopedia");
        String json = FileManager.getAssetsJson("news_datalist.json", mContext);

        // listdata is final so the click listener can index it. Adapter positions line up with it
        // because it is the same list handed to DataListAdapter.
        final List<HomelistInfo.DataBean> listdata = JSON.parseObject(json, HomelistInfo.class).getData();
        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager manager = new GridLayoutManager(mContext, 1);
        recyclerStar.setLayoutManager(manager);
        DataListAdapter adapter = new DataListAdapter(R.layout.item_data, listdata, mContext);
        recyclerStar.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // WebViewActivity receives the title and address under the keys Const.H5TITLE and
                // Const.H5URL.
                bundle.putString(Const.H5TITLE, listdata.get(position).getTitle());
                bundle.putString(Const.H5URL, listdata.get(position).getUrl());
                gotoActivity(WebViewActivity.class, bundle, false);
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_data;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This relies on onCreateView having set unbinder, and it nulls the bound fields once the
        // view is torn down.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
