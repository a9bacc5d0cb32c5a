/*
 * Connects the views of one remote-control key page to its fragment. The constructor looks up each
 * view in the given root, stores four of them in the fragment's fields, and gives nine of them
 * debounced click listeners that call the fragment's key methods. Those nine views are also kept
 * here so that unbind can detach their listeners. Unbind clears the fragment's view fields and
 * every listener, and a second call throws.
 */
package com.elmetra.play.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmetra.dms.R;

public class RemoteKeyPage1Fragment_ViewBinding implements Unbinder {
  /**
   * Unbind sets this to null, and that null is how a repeated unbind is detected.
   */
  private RemoteKeyPage1Fragment target;

  /**
   * These hold only the clickable views so that unbind can remove their listeners. Apart from
   * fl_number, the fragment gets no reference to them.
   */
  private View flNumberView;
  private View flTextView;
  private View flSettingView;
  private View btnVolAddView;
  private View btnVolSubView;
  private View flMenuView;
  private View flMuteView;
  private View btnChlPreView;
  private View btnChlNextView;

  public RemoteKeyPage1Fragment_ViewBinding(final RemoteKeyPage1Fragment target, View source) {
    this.target = target;
    View view;
      // findRequiredView throws if the id is missing under source. The description string names
      // the field and method in that error. fl_number is the only view here that is both stored on
      // the fragment and made clickable.
      view = Utils.findRequiredView(source, R.id.fl_number, "field 'mFlNumber' and method 'keycodeNumberBoard'");
      target.mFlNumber = Utils.castView(view, R.id.fl_number, "field 'mFlNumber'", FrameLayout.class);
      flNumberView = view;
      // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a fast
      // double tap sends one key action.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.keycodeNumberBoard();
          }
      });
      // These three views are only looked up and cast, throwing if the type differs. They get no
      // listener, so unbind only nulls them.
      target.mFlVol = Utils.findRequiredViewAsType(source, R.id.fl_vol, "field 'mFlVol'", FrameLayout.class);
      target.mIvMute = Utils.findRequiredViewAsType(source, R.id.iv_mute, "field 'mIvMute'", ImageView.class);
      target.mFlChl = Utils.findRequiredViewAsType(source, R.id.fl_chl, "field 'mFlChl'", FrameLayout.class);
      view = Utils.findRequiredView(source, R.id.fl_text, "method 'keycodeTextKeyboard'");
      flTextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.keycodeTextKeyboard();
          }
      });
      view = Utils.findRequiredView(source, R.id.fl_setting, "method 'keycodeSetting'");
      flSettingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.keycodeSetting();
          }
      });
      view = Utils.findRequiredView(source, R.id.btn_vol_add, "method 'keycodeVolumeUp'");
      btnVolAddView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.keycodeVolumeUp();
          }
      });
      view = Utils.findRequiredView(source, R.id.btn_vol_sub, "method 'keycodeVolumeDown'");
      btnVolSubView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.keycodeVolumeDown();
          }
      });
      view = Utils.findRequiredView(source, R.id.fl_menu, "method 'keycodeMenu'");
      flMenuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.keycodeMenu();
          }
      });
      // The mute frame forwards to keycodeMetu.
      view = Utils.findRequiredView(source, R.id.fl_mute, "method 'keycodeMetu'");
      flMuteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.keycodeMetu();
          }
      });
      // The pre button calls keycodeChannelUp and the next button calls keycodeChannelDown.
      view = Utils.findRequiredView(source, R.id.btn_chl_pre, "method 'keycodeChannelUp'");
      btnChlPreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.keycodeChannelUp();
          }
      });
      view = Utils.findRequiredView(source, R.id.btn_chl_next, "method 'keycodeChannelDown'");
      btnChlNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.keycodeChannelDown();
          }
      });
  }

  @Override
  public void unbind() {
    // The field is copied and then nulled before any cleanup, so a second call fails at the check
    // instead of clearing again.
    RemoteKeyPage1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlNumber = null;
    target.mFlVol = null;
    target.mIvMute = null;
    target.mFlChl = null;

    // Removing each listener first means a view that outlives the binding can no longer call into
    // the fragment.
    flNumberView.setOnClickListener(null);
    flNumberView = null;
    flTextView.setOnClickListener(null);
    flTextView = null;
    flSettingView.setOnClickListener(null);
    flSettingView = null;
    btnVolAddView.setOnClickListener(null);
    btnVolAddView = null;
    btnVolSubView.setOnClickListener(null);
    btnVolSubView = null;
    flMenuView.setOnClickListener(null);
    flMenuView = null;
    flMuteView.setOnClickListener(null);
    flMuteView = null;
    btnChlPreView.setOnClickListener(null);
    btnChlPreView = null;
    btnChlNextView.setOnClickListener(null);
    btnChlNextView = null;
  }
}
