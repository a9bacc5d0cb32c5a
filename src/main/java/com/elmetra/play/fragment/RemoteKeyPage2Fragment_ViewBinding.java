/*
 * Connects nine frame views in a remote-key page layout to handler methods on the fragment. The
 * constructor finds each view by id, stores it in a field and attaches its listeners. The three
 * top frames get only a debounced click listener. The six add frames also get a long-click
 * listener: frames 1–3 share longClickExtent and frames 4–6 share longClickExtentApp. unbind,
 * which may run once, removes every listener it attached and drops the stored views and the
 * target.
 */
package com.elmetra.play.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmetra.dms.R;

public class RemoteKeyPage2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to detect a second call.
   */
  private RemoteKeyPage2Fragment target;

  /**
   * The views are kept here because the fragment has no fields for them, and unbind needs them to
   * detach the listeners.
   */
  private View flTop1;

  private View flTop2;

  private View flTop3;

  private View flAdd1;

  private View flAdd2;

  private View flAdd3;

  private View flAdd4;

  private View flAdd5;

  private View flAdd6;

  public RemoteKeyPage2Fragment_ViewBinding(final RemoteKeyPage2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time with an error naming the bound method if the layout
    // lacks this id, so a missing frame is found at once, not on the first tap.
    view = Utils.findRequiredView(source, R.id.fl_top1, "method 'keycodeTopFL1'");
    flTop1 = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the current
    // one's debounce resets, so a fast double tap calls keycodeTopFL1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keycodeTopFL1();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_top2, "method 'keycodeTopFL2'");
    flTop2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keycodeTopFL2();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_top3, "method 'keycodeTopFL3'");
    flTop3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keycodeTopFL3();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add1, "method 'keycodeExtent1' and method 'longClickExtent'");
    flAdd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keycodeExtent1();
      }
    });
    // Returning true consumes the long press, so releasing the finger does not also fire
    // keycodeExtent1.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.longClickExtent();
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add2, "method 'keycodeExtent2' and method 'longClickExtent'");
    flAdd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keycodeExtent2();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.longClickExtent();
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add3, "method 'keycodeExtent3' and method 'longClickExtent'");
    flAdd3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keycodeExtent3();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.longClickExtent();
        return true;
      }
    });
    // From here the long press goes to longClickExtentApp, while the short clicks use the
    // keycodeExtentApp1–3 methods.
    view = Utils.findRequiredView(source, R.id.fl_add4, "method 'keycodeExtentApp1' and method 'longClickExtentApp'");
    flAdd4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keycodeExtentApp1();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.longClickExtentApp();
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add5, "method 'keycodeExtentApp2' and method 'longClickExtentApp'");
    flAdd5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keycodeExtentApp2();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.longClickExtentApp();
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add6, "method 'keycodeExtentApp3' and method 'longClickExtentApp'");
    flAdd6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keycodeExtentApp3();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.longClickExtentApp();
        return true;
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws rather than hitting the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The top frames only had a click listener set, so there is no long-click listener to clear.
    flTop1.setOnClickListener(null);
    flTop1 = null;
    flTop2.setOnClickListener(null);
    flTop2 = null;
    flTop3.setOnClickListener(null);
    flTop3 = null;
    // The add frames had both listeners set, so both are cleared before the reference is dropped.
    flAdd1.setOnClickListener(null);
    flAdd1.setOnLongClickListener(null);
    flAdd1 = null;
    flAdd2.setOnClickListener(null);
    flAdd2.setOnLongClickListener(null);
    flAdd2 = null;
    flAdd3.setOnClickListener(null);
    flAdd3.setOnLongClickListener(null);
    flAdd3 = null;
    flAdd4.setOnClickListener(null);
    flAdd4.setOnLongClickListener(null);
    flAdd4 = null;
    flAdd5.setOnClickListener(null);
    flAdd5.setOnLongClickListener(null);
    flAdd5 = null;
    flAdd6.setOnClickListener(null);
    flAdd6.setOnLongClickListener(null);
    flAdd6 = null;
  }
}
