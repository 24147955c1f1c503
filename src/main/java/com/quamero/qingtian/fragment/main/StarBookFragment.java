/*
 * Shows a two-column, non-scrolling book grid read from the bundled book.json asset, two featured
 * tiles filled from fixed list positions, and a rotating notice banner. initData parses the asset
 * once and hands the same list to setTabData and to HomeBookAdapter. Grid taps and the three tile
 * frames each open BookWebViewActivity with a title and a book index. View fields are filled by
 * the binding made in onCreateView and released in onDestroyView.
 */
package com.quamero.qingtian.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamero.qingtian.R;
import com.quamero.qingtian.activity.BookWebViewActivity;
import com.quamero.qingtian.adapter.HomeBookAdapter;
import com.quamero.qingtian.base.BaseFragment;
import com.quamero.qingtian.info.HomelistInfo;
import com.quamero.qingtian.utils.Const;
import com.quamero.qingtian.utils.MyImageLoaderUtils;
import com.qingtian.mylibrary.utils.FileManager;

import java.util.ArrayList;
import java.util.List;

public class StarBookFragment extends BaseFragment {


    /**
     * Holds the binding made in onCreateView; onDestroyView calls unbind on it, so it must be set
     * before the view is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_star)
    RecyclerView recyclerStar;
    @BindView(R.id.filpper)
    ViewFlipper filpper;
    @BindView(R.id.img_tab1)
    ImageView imageView1;
    @BindView(R.id.tv_tab1_title)
    TextView tv_tab1_title;
    @BindView(R.id.tv_tab1_price)
    TextView tv_tab1_price;
    @BindView(R.id.img_tab2)
    ImageView imageView2;
    @BindView(R.id.tv_tab2_title)
    TextView tv_tab2_title;
    @BindView(R.id.tv_tab2_price)
    TextView tv_tab2_price;
    /**
     * Banner messages handed to startFlipping, which makes one flipper child per entry.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    /**
     * Positions in book.json's data list, sent as the book index when a tile frame is tapped;
     * setTabData also reads entries 3 and 5, so the list needs at least six entries. In this class
     * selectTab3 is used only by the click handler.
     */
    private final static int selectTab1=3;
    private final static int selectTab2=5;
    private final static int selectTab3=6;
    @Override
    protected void initView() {

    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_star;
    }

    @Override
    protected void initData() {
        String bookJson = FileManager.getAssetsJson("book.json", mContext);
        // Two spans put books in pairs; returning false from canScrollVertically keeps the
        // RecyclerView from handling vertical scrolling itself.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerStar.setLayoutManager(layoutManager);
        // The parsed data list backs both the featured tiles and the grid, so an index into it
        // names the same book in both places.
        @SuppressWarnings("unchecked") List<HomelistInfo.DataBean> listContent = JSON.parseObject(bookJson, HomelistInfo.class).getData();
        // Runs before the adapter is set; reading index 5 throws IndexOutOfBoundsException if the
        // asset holds fewer than six books.
        setTabData(listContent);
        HomeBookAdapter bookAdapter = new HomeBookAdapter(R.layout.item_book2, listContent);
        recyclerStar.setAdapter(bookAdapter);
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString(Const.H5TITLE, "详情");
                // The adapter holds the full parsed list, so position is the book's index in
                // book.json, the same index scheme that selectTab1 and selectTab2 use.
                bundle.putInt(Const.BookPOSSION, position);
                gotoActivity(BookWebViewActivity.class, bundle, false);
            }
        });
        // Emptied first, so a further initData call on this instance adds both messages only once.
        titleList.clear();
        titleList.add("新品上架特大优惠，购物有惊喜大礼包回馈");
        titleList.add("天天有惊喜，日日有特价");
        startFlipping(mContext, filpper, titleList);
    }


    /**
     * Fills tile 1 from index 3 and tile 2 from index 5, each with a fixed headline, the entry's
     * money string as the price and its thumbnail loaded into the image view.
     */
    private void setTabData(List<HomelistInfo.DataBean> listContent) {
        HomelistInfo.DataBean bean1 = listContent.get(selectTab1);
        tv_tab1_title.setText("限时特价,抢到就是赚到");
        tv_tab1_price.setText(bean1.getMoney());
        MyImageLoaderUtils.loader(imageView1,bean1.getThumbnail());

        HomelistInfo.DataBean bean2 = listContent.get(selectTab2);
        tv_tab2_title.setText("销量最高，快去抢购！");
        tv_tab2_price.setText(bean2.getMoney());
        MyImageLoaderUtils.loader(imageView2,bean2.getThumbnail());
    }

    /**
     * Inflates one notice_item per message, sets its text, appends it to the flipper and starts
     * auto-flipping; with the two messages from initData the flipper holds two children and
     * alternates between them. The context must be an Activity or the cast throws
     * ClassCastException. Inflating with a null parent means the item root's layout params are not
     * applied. Children are appended, not replaced, so each call on the same flipper adds more of
     * them.
     */
    public void startFlipping(Context context, ViewFlipper flipper, ArrayList<String> messages) {
        int count = messages.size();


        for (int i = 0; i < count; i++) {
            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.notice_item, null);
            TextView tvWord = view.findViewById(R.id.tv_item);
            tvWord.setText(messages.get(i));
            flipper.addView(view);
        }
        flipper.startFlipping();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);


    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs only after the base class returns the view, so every @BindView field is
        // null until this line.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }


    /**
     * Each frame sends its fixed position to BookWebViewActivity; frames 1 and 2 match the tiles
     * that setTabData filled, so tapping frame_tab2 sends index 5, the book whose price and
     * thumbnail tile 2 shows.
     */
    @OnClick({R.id.frame_tab1, R.id.frame_tab2, R.id.frame_tab3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_tab1:
                Bundle bundle1 = new Bundle();
                bundle1.putString(Const.H5TITLE, "详情");
                bundle1.putInt(Const.BookPOSSION, selectTab1);
                gotoActivity(BookWebViewActivity.class, bundle1, false);
                break;
            case R.id.frame_tab2:
                Bundle bundle2 = new Bundle();
                bundle2.putString(Const.H5TITLE, "详情");
                bundle2.putInt(Const.BookPOSSION, selectTab2);
                gotoActivity(BookWebViewActivity.class, bundle2, false);
                break;
            case R.id.frame_tab3:
                Bundle bundle3 = new Bundle();
                bundle3.putString(Const.H5TITLE, "详情");
                bundle3.putInt(Const.BookPOSSION, selectTab3);
                gotoActivity(BookWebViewActivity.class, bundle3, false);
                break;
            default:
                break;
        }
    }

}
