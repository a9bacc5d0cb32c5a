/*
 * Connects `RemoteFragment` to its layout. It looks up each view that has an id, checks its type,
 * stores it in the matching fragment field, and attaches debouncing click listeners that call the
 * fragment's device-list, shutdown and back handlers. `unbind` undoes all of this and may only be
 * called once.
 */
package com.elmetra.play.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.indicator.RectangleIndicator;
import com.elmetra.dms.R;
import com.elmetra.play.widget.TitleView;
import com.elmetra.play.widget.remotecontrolview.AirMouseControlView;
import com.elmetra.play.widget.remotecontrolview.KeyControlView;
import com.elmetra.play.widget.remotecontrolview.MouseControlView;
import com.elmetra.play.widget.remotecontrolview.TouchControlView;

public class RemoteFragment_ViewBinding implements Unbinder {
  private RemoteFragment target;

  /**
   * Kept only so that `unbind` can remove this view's click listener.
   */
  private View viewBtn;

  private View viewFlShutDown;

  private View viewIcBack;

  public RemoteFragment_ViewBinding(final RemoteFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails if the id is missing or the view has the wrong type. The
    // quoted name shows up in that error.
    target.noDeviceRl = Utils.findRequiredViewAsType(source, R.id.no_device, "field 'noDeviceRl'", RelativeLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", KeyControlView.class);
    target.mTouchView = Utils.findRequiredViewAsType(source, R.id.tcv_touch, "field 'mTouchView'", TouchControlView.class);
    target.mMouseView = Utils.findRequiredViewAsType(source, R.id.tcv_mouse, "field 'mMouseView'", MouseControlView.class);
    target.mAirMouseView = Utils.findRequiredViewAsType(source, R.id.tcv_air_mouse, "field 'mAirMouseView'", AirMouseControlView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RectangleIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn, "method 'showDeviceListPop'");
    viewBtn = view;
    // `DebouncingOnClickListener` discards clicks that come too close together, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDeviceListPop();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_shut_down, "method 'keycodeShutDown'");
    viewFlShutDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keycodeShutDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'keycodeBack'");
    viewIcBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keycodeBack();
      }
    });
  }

  @Override
  public void unbind() {
    RemoteFragment target = this.target;
    // A second `unbind` throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so that code running after unbind does not keep the old
    // views.
    target.noDeviceRl = null;
    target.mTitleView = null;
    target.mRcView = null;
    target.mTouchView = null;
    target.mMouseView = null;
    target.mAirMouseView = null;
    target.viewPager = null;
    target.indicator = null;

    // Clearing listeners drops their references to the fragment before the stored views are
    // released.
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewFlShutDown.setOnClickListener(null);
    viewFlShutDown = null;
    viewIcBack.setOnClickListener(null);
    viewIcBack = null;
  }
}
