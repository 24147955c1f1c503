/*
 * Shows the second answer tab, using the fragment_answer2 layout through BaseLazyFragment, and
 * turns taps on three images into launches of AnswerLogActivity. onCreateView binds the views once
 * the base class has built the root view, and onDestroyView releases that binding. Each tap packs
 * a different "from" value into a Bundle for the activity that opens.
 */
package com.quamero.qingtian.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quamero.qingtian.R;
import com.quamero.qingtian.activity.AnswerLogActivity;
import com.quamero.qingtian.base.BaseLazyFragment;

public class HomeFragmentAnswer2 extends BaseLazyFragment {

    @BindView(R.id.tv_text_begin)
    TextView tv_text_begin;
    private Unbinder unbinder;


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The binding must follow super.onCreateView, because it looks up ids inside the root view
        // that call returns.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This relies on onCreateView having run, since unbinder is otherwise null; unbinding
        // clears tv_text_begin and the three listeners.
        unbinder.unbind();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_answer2;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.img_star_button, R.id.img_tab_log, R.id.img_tab_all})
    public void onViewClicked(View view) {
        Bundle bundle;
        // The log tab sends "log", the all tab sends "question" and the star button sends
        // "answer". Any other id falls through and opens nothing.
        switch (view.getId()) {
            case R.id.img_tab_log:
                // log
                bundle= new Bundle();
                bundle.putString("from","log");
                gotoActivity(AnswerLogActivity.class,bundle,false);
                break;
            case R.id.img_tab_all:
                // all
                bundle= new Bundle();
                bundle.putString("from","question");
                gotoActivity(AnswerLogActivity.class,bundle,false);
                break;
            case R.id.img_star_button:
                bundle= new Bundle();
                bundle.putString("from","answer");
                gotoActivity(AnswerLogActivity.class,bundle,false);
                break;
        }
    }
}
