/*
 * Base for fragments hosted by a BaseActivity. onCreateView inflates the layout id from
 * setLayoutId. onViewCreated then calls initView and loadData, which by default calls initData at
 * once. Only after those does it register with EventBus, and only when isRegisterEventBus returns
 * true. Registration is undone in onDestroyView before the view goes away. MyEvent posts, plain
 * and sticky, arrive on the main thread and are passed on to receiveEvent and receiveStickyEvent,
 * which subclasses override. The gotoActivity calls are handed to the host activity kept in
 * mContext.
 */
package com.quamero.qingtian.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quamero.qingtian.event.MyEvent;
import com.quamero.qingtian.event.MyEventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment base: inflates setLayoutId(); initView and initData run in onViewCreated, after the
 * subclass's onCreateView has bound its views.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach and never cleared; gotoActivity dereferences it, so the fragment must have
     * been attached first.
     */
    protected BaseActivity mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, otherwise this cast throws ClassCastException.
        mContext = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(setLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadData();
        // 注册在数据初始化之后，粘性事件到达时界面已就绪
        if (isRegisterEventBus()) {
            MyEventBusUtil.register(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (isRegisterEventBus()) {
            MyEventBusUtil.unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * When initData runs once the view is made; BaseLazyFragment defers it.
     */
    protected void loadData() {
        initData();
    }

    protected abstract int setLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Subclasses return true to opt in. Both onViewCreated and onDestroyView call this, so it
     * should return the same value each time or unregistering is skipped.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MyEvent event) {
        receiveEvent(event);
    }

    /**
     * Sticky delivery means the last MyEvent posted with sendStickyEvent also arrives at
     * registration time, not only later posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(MyEvent event) {
        receiveStickyEvent(event);
    }

    protected void receiveEvent(MyEvent event) {
    }

    protected void receiveStickyEvent(MyEvent event) {
    }

    public void gotoActivity(Class<?> clz, boolean isCloseCurrentActivity) {
        mContext.gotoActivity(clz, isCloseCurrentActivity);
    }

    public void gotoActivity(Class<?> clz, Bundle ex, boolean isCloseCurrentActivity) {
        mContext.gotoActivity(clz, ex, isCloseCurrentActivity);
    }
}
