/*
 * Binds ProductFragment's view fields by id from the inflated layout and routes clicks on seven
 * views to its onViewClicked. Each clicked view is kept so that unbind can detach its listener.
 * findRequiredView and its typed variants throw if an id is missing or the view has the wrong
 * type, and the message names the field. unbind can run only once: it nulls the target fields,
 * clears the listeners and drops its own references, and a second call throws
 * IllegalStateException.
 */
package com.quamero.qingtian.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamero.qingtian.R;
import com.quamero.qingtian.view.head_viewpager.HeaderViewPager;

public class ProductFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind, which marks the bindings as
   * cleared.
   */
  private ProductFragment target;

  /**
   * These view references exist only so unbind can remove the click listeners added in the
   * constructor.
   */
  private View tvBbsQdView;
  private View tvBbsWriteView;
  private View tvBbsTabAllView;
  private View tvBbsTabGoodView;
  private View imgBackView;
  private View imgBbsNoticeView;
  private View imgBbsChatView;

  @SuppressWarnings("MissingPermission")
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so each such view is looked up
    // only once.
    View view;
    target.headpager_bbs = Utils.findRequiredViewAsType(source, R.id.headpager_bbs, "field 'headpager_bbs'", HeaderViewPager.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_bbs, "field 'viewpager'", ViewPager.class);
    target.viewBbs = Utils.findRequiredView(source, R.id.view_bbs, "field 'viewBbs'");
    target.tvBbsName = Utils.findRequiredViewAsType(source, R.id.tv_bbs_name, "field 'tvBbsName'", TextView.class);
    // The check-in view is looked up once, cast to TextView for the field, then given the shared
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_bbs_qd, "field 'tvBbsQd' and method 'onViewClicked'");
    target.tvBbsQd = Utils.castView(view, R.id.tv_bbs_qd, "field 'tvBbsQd'", TextView.class);
    tvBbsQdView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bbs_write, "field 'tvBbsWrite' and method 'onViewClicked'");
    target.tvBbsWrite = Utils.castView(view, R.id.tv_bbs_write, "field 'tvBbsWrite'", TextView.class);
    tvBbsWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bbs_tab_all, "field 'tvBbsTabAll' and method 'onViewClicked'");
    target.tvBbsTabAll = Utils.castView(view, R.id.tv_bbs_tab_all, "field 'tvBbsTabAll'", TextView.class);
    tvBbsTabAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bbs_tab_good, "field 'tvBbsTabGood' and method 'onViewClicked'");
    target.tvBbsTabGood = Utils.castView(view, R.id.tv_bbs_tab_good, "field 'tvBbsTabGood'", TextView.class);
    tvBbsTabGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_bbs_tab = Utils.findRequiredViewAsType(source, R.id.lin_bbs_tab, "field 'lin_bbs_tab'", LinearLayout.class);
    target.text_head_title = Utils.findRequiredViewAsType(source, R.id.text_head_title, "field 'text_head_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_head_left, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.lin_head_left, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The notice and chat icons have no field in the fragment, only a click listener.
    view = Utils.findRequiredView(source, R.id.img_bbs_notice, "method 'onViewClicked'");
    imgBbsNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bbs_chat, "method 'onViewClicked'");
    imgBbsChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    // The null check makes a second unbind fail fast instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headpager_bbs = null;
    target.viewpager = null;
    target.viewBbs = null;
    target.tvBbsName = null;
    target.tvBbsQd = null;
    target.tvBbsWrite = null;
    target.rlHead = null;
    target.tvBbsTabAll = null;
    target.tvBbsTabGood = null;
    target.lin_bbs_tab = null;
    target.text_head_title = null;
    target.img_back = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    tvBbsQdView.setOnClickListener(null);
    tvBbsQdView = null;
    tvBbsWriteView.setOnClickListener(null);
    tvBbsWriteView = null;
    tvBbsTabAllView.setOnClickListener(null);
    tvBbsTabAllView = null;
    tvBbsTabGoodView.setOnClickListener(null);
    tvBbsTabGoodView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgBbsNoticeView.setOnClickListener(null);
    imgBbsNoticeView = null;
    imgBbsChatView.setOnClickListener(null);
    imgBbsChatView = null;
  }
}
