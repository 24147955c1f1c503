/*
 * Runs a quiz page. initData reads answer_english.json from assets, parses it with fastjson and
 * shows the question at index seleteNum with its three options. Favourite flags are kept in a
 * separate copy of that list stored under the logged-in phone number; setCollectData creates the
 * copy on first use and reads it to pick the favourite icon. onViewClicked reads the current index
 * on each tap and then highlights an option, flips and saves the favourite flag, or moves to the
 * next question. answerlist must already be filled by initData when a click arrives.
 */
package com.quamero.qingtian.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.quamero.qingtian.R;
import com.quamero.qingtian.activity.LoginActivity;
import com.quamero.qingtian.base.BaseLazyFragment;
import com.quamero.qingtian.info.AnswerAllInfo;
import com.quamero.qingtian.utils.MyToastView;
import com.quamero.qingtian.utils.SPUtils;
import com.quamero.qingtian.utils.SPkeyUtils;
import com.qingtian.mylibrary.dialog.MyDialogUtils;
import com.qingtian.mylibrary.utils.FileManager;
import com.qingtian.mylibrary.utils.MyEmptyUtils;

import java.util.List;

public class HomeFragmentAnswer3 extends BaseLazyFragment {

    @BindView(R.id.tv_answer_a)
    TextView tvAnswerA;
    @BindView(R.id.tv_answer_b)
    TextView tvAnswerB;
    @BindView(R.id.tv_answer_c)
    TextView tvAnswerC;

    @BindView(R.id.tv_answer_title)
    TextView tvAnswerTitle;
    @BindView(R.id.img_tv_collection)
    ImageView img_tv_collection;
    private Unbinder unbinder;
    /**
     * This is the question list from assets. Its favourite flags are never changed here, because
     * toggles go to the per-phone copy instead.
     */
    private List<AnswerAllInfo.DataBean.ListBean> answerlist;
    /**
     * This is the zero-based position in answerlist, and the title shows it plus one.
     */
    public int seleteNum = 0;//索引


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_answer3;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Each call reparses the assets and replaces answerlist but keeps seleteNum, so the same
        // question is shown again. An empty list makes get throw IndexOutOfBoundsException.
        String json = FileManager.getAssetsJson("answer_english.json", mContext);
        AnswerAllInfo answerAllInfo = JSON.parseObject(json, AnswerAllInfo.class);
        answerlist = answerAllInfo.getData().getList();
        AnswerAllInfo.DataBean.ListBean listBean = answerlist.get(seleteNum);

        tvAnswerA.setText(listBean.getAnswer1());
        tvAnswerB.setText(listBean.getAnswer2());
        tvAnswerC.setText(listBean.getAnswer3());
        // seleteNum + 1 is added as ints before the string is joined, so with seleteNum 2 the
        // title reads "3. " followed by the topic.
        tvAnswerTitle.setText(seleteNum + 1 + ". " + listBean.getTopic());
        setCollectData();
    }

    /**
     * 判断已收藏或未收藏
     */
    private void setCollectData() {
        String user_phone = SPUtils.getIns(mContext).getString(SPkeyUtils.PHONE, "");
        // With no phone stored, nothing is seeded and the icon keeps whatever image it already
        // shows.
        if (user_phone.isEmpty()) return;

        String storedJson = SPUtils.getIns(mContext).getString(user_phone, "");

        // The first call for a phone seeds its entry with the full asset list, stored as a JSON
        // array. Later reads can then use parseArray, and every pid has a flag to flip.
        if (storedJson.isEmpty()) {
            //本地没有收藏文件则从原始文件copy一个到本地
            String assetJson = FileManager.getAssetsJson("answer_english.json", mContext);
            List<AnswerAllInfo.DataBean.ListBean> list = JSON.parseObject(assetJson, AnswerAllInfo.class).getData().getList();
            SPUtils.getIns(mContext).putString(user_phone, JSON.toJSONString(list));
        }
        //判断是第几题，收藏和未收藏对应设置
        List<AnswerAllInfo.DataBean.ListBean> list = JSON.parseArray(SPUtils.getIns(mContext).getString(user_phone, ""), AnswerAllInfo.DataBean.ListBean.class);
        // Every entry whose pid equals the current question's pid sets the icon. A true flag shows
        // icon_uncollection and a false flag shows icon_collection.
        for (AnswerAllInfo.DataBean.ListBean bean : list) {
            // 判断第几题，收藏和未收藏 对应pid判断
            if (bean.getPid().equals(answerlist.get(seleteNum).getPid())) {
                // 判断第几题对应pid的状态
                if (bean.isIs_collection()) {
                    img_tv_collection.setImageResource(R.drawable.icon_uncollection);
                } else {
                    img_tv_collection.setImageResource(R.drawable.icon_collection);
                }
            }
        }
    }

    @OnClick({R.id.tv_answer_a, R.id.tv_answer_b, R.id.tv_answer_c, R.id.img_tv_collection, R.id.btn_tv_next})
    public void onViewClicked(View view) {
        // This is the question shown before the tap; the next-button case replaces it after moving
        // the index.
        AnswerAllInfo.DataBean.ListBean listBean = answerlist.get(seleteNum);
        String user_phone = SPUtils.getIns(mContext).getString(SPkeyUtils.PHONE, "");

        switch (view.getId()) {
            case R.id.tv_answer_a:
            case R.id.tv_answer_b:
            case R.id.tv_answer_c:
                // 判断答案
                if (listBean.getAnswer().equals(listBean.getAnswer3())) {
                    // c
                    setTvBackground(R.drawable.drawable_home_tab, R.drawable.drawable_home_tab, R.drawable.drawable_home_select_tab);
                } else if (listBean.getAnswer().equals(listBean.getAnswer2())) {
                    // b
                    setTvBackground(R.drawable.drawable_home_tab, R.drawable.drawable_home_select_tab, R.drawable.drawable_home_tab);
                } else if (listBean.getAnswer().equals(listBean.getAnswer1())) {
                    // a
                    setTvBackground(R.drawable.drawable_home_select_tab, R.drawable.drawable_home_tab, R.drawable.drawable_home_tab);
                }
                break;
            case R.id.img_tv_collection:
                // 判断有无登录有手机号,收藏和取消收藏
                if (MyEmptyUtils.isEmpty(user_phone)) {
                    // 提示未登录，是否去登录
                    MyDialogUtils.creatDialog(mContext, "Not yet logged in, go to Login？", new MyDialogUtils.OnDialogClickItenListener() {
                        @Override
                        public void onSure() {
                            gotoActivity(LoginActivity.class, false);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // Seeds this phone's key first, in case the login came after the page loaded.
                    setCollectData();
                    // The list is read again after setCollectData so the seeded array is found.
                    // The flag is flipped on this fresh copy, and the whole array is written back
                    // under the phone key.
                    List<AnswerAllInfo.DataBean.ListBean> list = JSON.parseArray(SPUtils.getIns(mContext).getString(user_phone, ""), AnswerAllInfo.DataBean.ListBean.class);
                    for (int i = 0; i < list.size(); i++) {
                        AnswerAllInfo.DataBean.ListBean bean = list.get(i);
                        // 判断第几题，收藏和未收藏 对应pid判断
                        if (bean.getPid().equals(answerlist.get(seleteNum).getPid())) {
                            bean = list.get(i);//得到pid这题，收藏或取消收藏
                            // 判断第几题，对应pid的状态
                            if (bean.isIs_collection()) {
                                // 已收藏，设置为未收藏
                                img_tv_collection.setImageResource(R.drawable.icon_collection);
                                bean.setIs_collection(false);
                            } else {
                                // 未收藏，设置为收藏
                                img_tv_collection.setImageResource(R.drawable.icon_uncollection);
                                bean.setIs_collection(true);
                            }
                            // The save happens inside the match, so if pids repeat, each matching
                            // entry is flipped and the array is saved again.
                            SPUtils.getIns(mContext).putString(user_phone, JSON.toJSONString(list));
                        }
                    }
                }
                break;
            case R.id.btn_tv_next:
                // With 10 questions the last index is 9, so at seleteNum 9 the toast appears and
                // the index stays where it is. A null list also stops here.
                if (answerlist == null || seleteNum >= answerlist.size() - 1) {
                    //已在最后一题
                    MyToastView.setCenter(mContext, "Already the last question");
                    return;
                }
                // Pre-increment moves the index before the fetch, which keeps seleteNum and the
                // shown question in step.
                listBean = answerlist.get(++seleteNum);
                tvAnswerA.setText(listBean.getAnswer1());
                tvAnswerB.setText(listBean.getAnswer2());
                tvAnswerC.setText(listBean.getAnswer3());
                tvAnswerTitle.setText(seleteNum + 1 + ". " + listBean.getTopic());
                // All three backgrounds are reset so no highlight carries over, and then the
                // favourite icon is refreshed for the new pid.
                setTvBackground(R.drawable.drawable_home_tab, R.drawable.drawable_home_tab, R.drawable.drawable_home_tab);
                setCollectData();
                break;
        }
    }

    /**
     * The arguments are drawable resource ids, applied to options A, B and C in that order.
     */
    private void setTvBackground(int a, int b, int c) {
        tvAnswerA.setBackgroundResource(a);
        tvAnswerB.setBackgroundResource(b);
        tvAnswerC.setBackgroundResource(c);
    }
}
