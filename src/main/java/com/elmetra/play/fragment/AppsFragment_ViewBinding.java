/*
 * Butter Knife binding for AppsFragment. The constructor looks up the four required views in the
 * inflated layout and routes clicks on the btn view to showDeviceListPop through a debouncing
 * listener; unbind reverses all of it.
 */
package com.elmetra.play.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmetra.dms.R;
import com.elmetra.play.widget.TitleView;

public class AppsFragment_ViewBinding implements Unbinder {
  private AppsFragment target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View btnView;

  public AppsFragment_ViewBinding(final AppsFragment target, View source) {
    this.target = target;

    View view;
    target.noDeviceRl = Utils.findRequiredViewAsType(source, R.id.no_device, "field 'noDeviceRl'", RelativeLayout.class);
    target.noAppRl = Utils.findRequiredViewAsType(source, R.id.no_app_rl, "field 'noAppRl'", RelativeLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'showDeviceListPop'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDeviceListPop();
      }
    });
  }

  @Override
  public void unbind() {
    AppsFragment target = this.target;
    // Clearing target before anything else makes a second unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDeviceRl = null;
    target.noAppRl = null;
    target.mTitleView = null;
    target.mRecyclerView = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
