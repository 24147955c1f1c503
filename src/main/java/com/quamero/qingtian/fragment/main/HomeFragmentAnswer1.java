/*
 * Presents quiz questions from the bundled answer_english.json one at a time, each with a topic
 * and three options, inflated from fragment_answer1. initData loads the whole list into answerlist
 * and displays the entry at seleteNum. onViewClicked uses that index both to judge taps on an
 * option and to step back or forward. A tap on any option highlights the correct one and marks the
 * other two wrong, and stepping to a new question clears the highlights.
 */
package com.quamero.qingtian.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.quamero.qingtian.R;
import com.quamero.qingtian.base.BaseLazyFragment;
import com.quamero.qingtian.info.AnswerAllInfo;
import com.quamero.qingtian.utils.MyToastView;
import com.qingtian.mylibrary.utils.FileManager;

import java.util.List;

public class HomeFragmentAnswer1 extends BaseLazyFragment {
    private Unbinder unbinder;
    @BindView(R.id.tv_answer_title)
    TextView tvAnswerTitle;
    @BindView(R.id.tv_answer_a)
    TextView tvAnswerA;
    @BindView(R.id.tv_answer_b)
    TextView tvAnswerB;
    @BindView(R.id.tv_answer_c)
    TextView tvAnswerC;
    /**
     * Position in answerlist of the visible question. It is public and initData reads it, so a
     * value set before initData picks the first question shown, and a recreated view reopens on
     * the same one.
     */
    public int seleteNum = 0;
    private List<AnswerAllInfo.DataBean.ListBean> answerlist;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String json = FileManager.getAssetsJson("answer_english.json", mContext);
        AnswerAllInfo answerAllInfo = JSON.parseObject(json, AnswerAllInfo.class);

        // Every later click reads answerlist, so initData must run before any tap.
        answerlist = answerAllInfo.getData().getList();

        AnswerAllInfo.DataBean.ListBean listBean = answerlist.get(seleteNum);

        // Option views A, B and C show answer1, answer2 and answer3 respectively.
        tvAnswerTitle.setText(listBean.getTopic());
        tvAnswerA.setText(listBean.getAnswer1());
        tvAnswerB.setText(listBean.getAnswer2());
        tvAnswerC.setText(listBean.getAnswer3());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_answer1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @OnClick({R.id.tv_answer_a, R.id.tv_answer_b, R.id.tv_answer_c, R.id.btn_tv_last, R.id.btn_tv_next})
    public void onViewClicked(View view) {
        // Only the three option cases use this entry; the navigation cases look up their own entry
        // once the index has moved.
        AnswerAllInfo.DataBean.ListBean listBean = answerlist.get(seleteNum);
        switch (view.getId()) {
            // Which option was tapped is ignored. Every option case compares getAnswer() with
            // answer3, then answer2, then answer1, painting the first match right and the others
            // error. So if answer2 and answer3 both equal the answer, option C is marked. With no
            // match, nothing is repainted.
            case R.id.tv_answer_a:
                if (listBean.getAnswer().equals(listBean.getAnswer3())) {
                    setTvBackground(R.drawable.answer_error, R.drawable.answer_error, R.drawable.answer_right);
                } else if (listBean.getAnswer().equals(listBean.getAnswer2())) {
                    setTvBackground(R.drawable.answer_error, R.drawable.answer_right, R.drawable.answer_error);
                } else if (listBean.getAnswer().equals(listBean.getAnswer1())) {
                    setTvBackground(R.drawable.answer_right, R.drawable.answer_error, R.drawable.answer_error);
                }
                break;
            case R.id.tv_answer_b:
                if (listBean.getAnswer().equals(listBean.getAnswer3())) {
                    setTvBackground(R.drawable.answer_error, R.drawable.answer_error, R.drawable.answer_right);
                } else if (listBean.getAnswer().equals(listBean.getAnswer2())) {
                    setTvBackground(R.drawable.answer_error, R.drawable.answer_right, R.drawable.answer_error);
                } else if (listBean.getAnswer().equals(listBean.getAnswer1())) {
                    setTvBackground(R.drawable.answer_right, R.drawable.answer_error, R.drawable.answer_error);
                }
                break;
            case R.id.tv_answer_c:
                if (listBean.getAnswer().equals(listBean.getAnswer3())) {
                    setTvBackground(R.drawable.answer_error, R.drawable.answer_error, R.drawable.answer_right);
                } else if (listBean.getAnswer().equals(listBean.getAnswer2())) {
                    setTvBackground(R.drawable.answer_error, R.drawable.answer_right, R.drawable.answer_error);
                } else if (listBean.getAnswer().equals(listBean.getAnswer1())) {
                    setTvBackground(R.drawable.answer_right, R.drawable.answer_error, R.drawable.answer_error);
                }
                break;
            case R.id.btn_tv_last:
                // Stepping back from index 0 only shows a toast and returns.
                if (seleteNum == 0) {
                    MyToastView.setCenter(mContext,"Already the first question");
                    return;
                }
                seleteNum--;
                AnswerAllInfo.DataBean.ListBean listLast = answerlist.get(seleteNum);
                tvAnswerTitle.setText(listLast.getTopic());
                tvAnswerA.setText(listLast.getAnswer1());
                tvAnswerB.setText(listLast.getAnswer2());
                tvAnswerC.setText(listLast.getAnswer3());

                // Resets all three options to answer_default so marks from the question just left
                // do not carry over.
                setTvBackground(R.drawable.answer_default, R.drawable.answer_default, R.drawable.answer_default);
                break;
            case R.id.btn_tv_next:
                // Valid indexes run from 0 to size - 1. With 5 questions, next advances from 0
                // through 3 and shows the toast at 4.
                if (answerlist != null && seleteNum < answerlist.size() - 1) {
                    seleteNum++;
                    AnswerAllInfo.DataBean.ListBean listNext = answerlist.get(seleteNum);

                    tvAnswerTitle.setText(listNext.getTopic());
                    tvAnswerA.setText(listNext.getAnswer1());
                    tvAnswerB.setText(listNext.getAnswer2());
                    tvAnswerC.setText(listNext.getAnswer3());

                    setTvBackground(R.drawable.answer_default, R.drawable.answer_default, R.drawable.answer_default);
                } else {
                    MyToastView.setCenter(mContext,"Already the last question");

                }
                break;
        }
    }

    /**
     * Applies the given drawable ids to options A, B and C, in that order.
     */
    private void setTvBackground(int a, int b, int c) {
        tvAnswerA.setBackgroundResource(a);
        tvAnswerB.setBackgroundResource(b);
        tvAnswerC.setBackgroundResource(c);
    }
}
