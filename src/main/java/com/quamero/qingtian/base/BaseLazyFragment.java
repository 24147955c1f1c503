package com.quamero.qingtian.base;

/**
 * Pager page that loads its data (initData) when it first becomes visible after its view is made.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * True once initData has run for the current view; cleared in onDestroyView so a recreated
     * view loads again.
     */
    private boolean mLoaded;

    @Override
    protected void loadData() {
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // Needs a visible page and a made view; whichever comes last triggers the single load.
        if (!mLoaded && getUserVisibleHint() && getView() != null) {
            mLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLoaded = false;
    }
}
