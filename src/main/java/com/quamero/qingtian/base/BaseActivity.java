/*
 * Gives each subclass a header stacked above its content. setContentView asks the subclass for a
 * header, then wraps both in a vertical LinearLayout, or uses the layout alone when no header was
 * set. It also keeps the activity in mContext and offers gotoActivity for starting activities.
 */
package com.quamero.qingtian.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base: the header set in initHeaderLayout sits above the content of setContentView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set right after super.onCreate, so it is null until onCreate has run.
     */
    protected BaseActivity mContext;
    private View mHeaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * Called from setContentView, so the header exists when setContentView returns; an activity
     * that calls setHeaderLayout nowhere gets no header.
     */
    public abstract void initHeaderLayout();

    public void setHeaderLayout(View header) {
        mHeaderView = header;
    }

    @Override
    public void setContentView(int layoutResID) {
        initHeaderLayout();
        if (mHeaderView == null) {
            super.setContentView(layoutResID);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mHeaderView);
        // 内容占满标题栏下面的剩余高度
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
    }

    public void gotoActivity(Class<?> clz, boolean isCloseCurrentActivity) {
        gotoActivity(clz, null, isCloseCurrentActivity);
    }

    public void gotoActivity(Class<?> clz, Bundle ex, boolean isCloseCurrentActivity) {
        Intent intent = new Intent(this, clz);
        if (ex != null) {
            intent.putExtras(ex);
        }
        startActivity(intent);
        // The new activity starts before this one finishes; with true, back does not return here.
        if (isCloseCurrentActivity) {
            finish();
        }
    }
}
