/*
 * Butter Knife binding for HomeFragment. The constructor assigns fourteen view fields from the
 * inflated layout. Five of those views get debouncing click listeners that call changeDevice,
 * showMoreDevice, startMirror, gotoProjectionTutorial and refreshDevices on the fragment. Each
 * clickable view is also kept in a field of its own, so unbind can remove its listener after
 * clearing the fragment's fields.
 */
package com.elmetra.play.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmetra.dms.R;
import com.elmetra.play.widget.HomeMediaView;
import com.elmetra.play.widget.TitleView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Holds the view whose listener unbind must clear; the four fields below do the same for their
   * views.
   */
  private View changeView;

  private View moreLlView;

  private View mirrorRlView;

  private View tutorialRlView;

  private View ivRefreshView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tv_device_wifi = Utils.findRequiredViewAsType(source, R.id.tv_device_wifi, "field 'tv_device_wifi'", TextView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    // A single lookup serves both the iv_change field and its click method; castView then checks
    // the view's type, and the description string names both uses in any error.
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'iv_change' and method 'changeDevice'");
    target.iv_change = Utils.castView(view, R.id.iv_change, "field 'iv_change'", ImageView.class);
    changeView = view;
    // The debouncing base class calls doClick, which forwards to the fragment, so this listener
    // holds a reference to the fragment until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDevice();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.wifiLl = Utils.findRequiredViewAsType(source, R.id.wifi_ll, "field 'wifiLl'", LinearLayout.class);
    target.wifiStatus = Utils.findRequiredViewAsType(source, R.id.wifi_status, "field 'wifiStatus'", TextView.class);
    target.homeMediaView = Utils.findRequiredViewAsType(source, R.id.home_media_view, "field 'homeMediaView'", HomeMediaView.class);
    target.rv_device_list = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'rv_device_list'", RecyclerView.class);
    target.ll_no_mirror = Utils.findRequiredViewAsType(source, R.id.ll_no_mirror, "field 'll_no_mirror'", LinearLayout.class);
    // The same lookup-then-cast pattern; clicks on more_ll go to showMoreDevice.
    view = Utils.findRequiredView(source, R.id.more_ll, "field 'more_ll' and method 'showMoreDevice'");
    target.more_ll = Utils.castView(view, R.id.more_ll, "field 'more_ll'", LinearLayout.class);
    moreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMoreDevice();
      }
    });
    // Clicks on mirror_rl go to startMirror.
    view = Utils.findRequiredView(source, R.id.mirror_rl, "field 'mirror_rl' and method 'startMirror'");
    target.mirror_rl = Utils.castView(view, R.id.mirror_rl, "field 'mirror_rl'", RelativeLayout.class);
    mirrorRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startMirror();
      }
    });
    target.rv_device_rl = Utils.findRequiredViewAsType(source, R.id.rv_device_rl, "field 'rv_device_rl'", RelativeLayout.class);
    // Clicks on tutorial_rl go to gotoProjectionTutorial.
    view = Utils.findRequiredView(source, R.id.tutorial_rl, "field 'tutorial_rl' and method 'gotoProjectionTutorial'");
    target.tutorial_rl = Utils.castView(view, R.id.tutorial_rl, "field 'tutorial_rl'", RelativeLayout.class);
    tutorialRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoProjectionTutorial();
      }
    });
    // Clicks on iv_refresh go to refreshDevices.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'refreshDevices'");
    target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshDevices();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first, then each listener is removed, and the held views
    // are set to null so the binding keeps no view.
    target.tv_device_wifi = null;
    target.iv_search = null;
    target.iv_change = null;
    target.titleView = null;
    target.wifiLl = null;
    target.wifiStatus = null;
    target.homeMediaView = null;
    target.rv_device_list = null;
    target.ll_no_mirror = null;
    target.more_ll = null;
    target.mirror_rl = null;
    target.rv_device_rl = null;
    target.tutorial_rl = null;
    target.iv_refresh = null;

    changeView.setOnClickListener(null);
    changeView = null;
    moreLlView.setOnClickListener(null);
    moreLlView = null;
    mirrorRlView.setOnClickListener(null);
    mirrorRlView = null;
    tutorialRlView.setOnClickListener(null);
    tutorialRlView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
