/*
 * Shows a bank of multiple-choice items read from a JSON asset, in one of two forms: a list whose
 * rows toggle their answer line when tapped, or a quiz card that shows one question at a time.
 * onCreate reads the "from" extra to choose the form. "log" and "question" show the header and the
 * list, "answer" shows the card, and "question" also swaps in a different asset. The card's state
 * is the index seleteNum into answerlist, which onViewClicked moves with the previous and next
 * buttons and uses to pick the option to highlight. The mode switch calls mHeader, which is only
 * assigned in initHeaderLayout, so that method must have run by then.
 */
package com.quamero.qingtian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamero.qingtian.R;
import com.quamero.qingtian.adapter.AnswerLogAdapter;
import com.quamero.qingtian.base.BaseActivity;
import com.quamero.qingtian.base.BaseDefaultHeaderWhiteActions;
import com.quamero.qingtian.base.BaseWhiteHeaderView;
import com.quamero.qingtian.info.AnswerAllInfo;
import com.quamero.qingtian.utils.MyToastView;
import com.qingtian.mylibrary.utils.FileManager;

import java.util.List;

public class AnswerLogActivity extends BaseActivity {

    @BindView(R.id.img_answer_log_back)
    ImageView imgAnswerLogBack;
    @BindView(R.id.tv_answer_title)
    TextView tvAnswerTitle;
    @BindView(R.id.tv_answer_a)
    TextView tvAnswerA;//A选项
    @BindView(R.id.tv_answer_b)
    TextView tvAnswerB;//B选项
    @BindView(R.id.tv_answer_c)
    TextView tvAnswerC;//C选项
    @BindView(R.id.card_answer)
    CardView cardAnswer;
    @BindView(R.id.btn_tv_last)
    TextView btnTvLast;
    @BindView(R.id.btn_tv_next)
    TextView btnTvNext;
    @BindView(R.id.rel_answer_home)
    RelativeLayout relAnswerHome;
    @BindView(R.id.recy_list_log)
    RecyclerView recy_list_log;

    private BaseWhiteHeaderView mHeader;


    /**
     * Zero-based index of the question on the card. The title shows it plus one, so index 0 is
     * labelled "1. ". The previous and next guards keep it within 0 to answerlist.size() - 1.
     */
    public int seleteNum = 0;
    /**
     * Shared by the card and the list adapter, so both read the same items; in "question" mode it
     * is replaced before the adapter is built.
     */
    private List<AnswerAllInfo.DataBean.ListBean> answerlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_log);
        ButterKnife.bind(this);
        // Loads the default bank first; only the "question" branch below replaces it.
        String assetsJson = FileManager.getAssetsJson("answer_english.json", mContext);
        answerlist = JSON.parseObject(assetsJson, AnswerAllInfo.class).getData().getList();

        // Any value other than the three handled here leaves every visibility as the layout sets
        // it.
        String from = getIntent().getStringExtra("from");
        if (from.equals("log")) {
            mHeader.setVisibility(View.VISIBLE);
            mHeader.setTitleText("选择题库");
            recy_list_log.setVisibility(View.VISIBLE);
            relAnswerHome.setVisibility(View.GONE);
        } else if (from.equals("answer")) {
            mHeader.setVisibility(View.GONE);
            recy_list_log.setVisibility(View.GONE);
            relAnswerHome.setVisibility(View.VISIBLE);

        } else if (from.equals("question")) {
            mHeader.setVisibility(View.VISIBLE);
            mHeader.setTitleText("Questions and Answers");
            recy_list_log.setVisibility(View.VISIBLE);
            relAnswerHome.setVisibility(View.GONE);
            // Re-parses from a second asset and overwrites answerlist; this must happen before the
            // adapter is created further down, or the list would show the default bank.
            String questionJson = FileManager.getAssetsJson("answer_question.json", mContext);
            answerlist = JSON.parseObject(questionJson, AnswerAllInfo.class).getData().getList();
        }

        // Fills the card with the item at seleteNum, which is still 0 here, so the first question
        // is shown as "1. ...".
        if (from.equals("answer")) {
            AnswerAllInfo.DataBean.ListBean listBean = answerlist.get(seleteNum);
            tvAnswerTitle.setText((seleteNum + 1) + ". " +listBean.getTopic());
            tvAnswerA.setText(listBean.getAnswer1());
            tvAnswerB.setText(listBean.getAnswer2());
            tvAnswerC.setText(listBean.getAnswer3());

        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recy_list_log.setLayoutManager(manager);
        AnswerLogAdapter answerLogAdapter = new AnswerLogAdapter(R.layout.item_answer_log, answerlist, from);
        recy_list_log.setAdapter(answerLogAdapter);
        answerLogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The shown or hidden state lives on the row's view, not in the data; each tap
                // flips it between VISIBLE and GONE.
                View tv_item_log_answer = view.findViewById(R.id.tv_item_log_answer);
                if (tv_item_log_answer.getVisibility() == View.VISIBLE) {
                    tv_item_log_answer.setVisibility(View.GONE);
                } else {
                    tv_item_log_answer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initHeaderLayout() {
        mHeader = new BaseWhiteHeaderView(this);
        mHeader.setHeaderActions(new BaseDefaultHeaderWhiteActions(this));
        setHeaderLayout(mHeader);

    }

    @OnClick({R.id.img_answer_log_back, R.id.tv_answer_a, R.id.tv_answer_b, R.id.tv_answer_c, R.id.btn_tv_last, R.id.btn_tv_next})
    public void onViewClicked(View view) {

        // Read before the switch so the option cases can compare against the current item; the
        // back and navigation cases also run this lookup.
        AnswerAllInfo.DataBean.ListBean listBean = answerlist.get(seleteNum);
        switch (view.getId()) {
            case R.id.img_answer_log_back:
                this.finish();
                break;

            case R.id.tv_answer_a:
            case R.id.tv_answer_b:
            case R.id.tv_answer_c:
                // The stored answer text is compared with the options in the order C, B, A, and
                // the first match alone gets the selected drawable, whichever option was tapped.
                // If the answer equals no option text, the backgrounds stay as they were.
                if (listBean.getAnswer().equals(listBean.getAnswer3())) {
                    setTvBackground(R.drawable.drawable_home_tab, R.drawable.drawable_home_tab, R.drawable.drawable_home_select_tab);
                } else if (listBean.getAnswer().equals(listBean.getAnswer2())) {
                    setTvBackground(R.drawable.drawable_home_tab, R.drawable.drawable_home_select_tab, R.drawable.drawable_home_tab);
                } else if (listBean.getAnswer().equals(listBean.getAnswer1())) {
                    setTvBackground(R.drawable.drawable_home_select_tab, R.drawable.drawable_home_tab, R.drawable.drawable_home_tab);
                }
                break;
            case R.id.btn_tv_last:
                // At index 0 the toast is shown and the method returns without changing the card.
                if (seleteNum == 0) {
                    MyToastView.setCenter(mContext, "Already the first question");
                    return;
                }
                seleteNum--;
                AnswerAllInfo.DataBean.ListBean previousBean = answerlist.get(seleteNum );
                tvAnswerTitle.setText((seleteNum + 1) + ". " + previousBean.getTopic());
                tvAnswerA.setText(previousBean.getAnswer1());
                tvAnswerB.setText(previousBean.getAnswer2());
                tvAnswerC.setText(previousBean.getAnswer3());
                // Clears all three highlights so the previous question's marked option does not
                // carry over.
                setTvBackground(R.drawable.drawable_home_tab, R.drawable.drawable_home_tab, R.drawable.drawable_home_tab);

                break;
            case R.id.btn_tv_next:
                // With 10 items, next works while seleteNum is at most 8; at 9 the check 9 < 9
                // fails and the toast is shown instead.
                if (answerlist != null && seleteNum < answerlist.size() - 1) {
                    seleteNum++;
                    AnswerAllInfo.DataBean.ListBean nextBean = answerlist.get(seleteNum);
                    tvAnswerTitle.setText((seleteNum + 1) + ". " + nextBean.getTopic());
                    tvAnswerA.setText(nextBean.getAnswer1());
                    tvAnswerB.setText(nextBean.getAnswer2());
                    tvAnswerC.setText(nextBean.getAnswer3());
                    setTvBackground(R.drawable.drawable_home_tab, R.drawable.drawable_home_tab, R.drawable.drawable_home_tab);

                } else {
                    MyToastView.setCenter(mContext, "Already the last question");
                }
                break;
        }
    }

    /**
     * Takes drawable ids for options A, B and C in that order and applies them to the three option
     * views.
     */
    private void setTvBackground(int a, int b, int c) {
        tvAnswerA.setBackgroundResource(a);
        tvAnswerB.setBackgroundResource(b);
        tvAnswerC.setBackgroundResource(c);
    }
}
