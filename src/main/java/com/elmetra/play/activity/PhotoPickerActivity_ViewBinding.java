/*
 * Wires PhotoPickerActivity's annotated fields to views in its layout and routes clicks on the
 * send view to send(). Binding looks each view up by id from a root view. unbind clears those
 * fields and the click listener, and it may be called only once.
 */
package com.elmetra.play.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmetra.dms.R;
import com.elmetra.play.widget.EmptyView;
import com.elmetra.play.widget.TitleView;

public class PhotoPickerActivity_ViewBinding implements Unbinder {
  private PhotoPickerActivity target;

  private View sendView;

  /**
   * Uses the activity's decor view as the root for every id lookup.
   */
  public PhotoPickerActivity_ViewBinding(PhotoPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoPickerActivity_ViewBinding(final PhotoPickerActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view has a different
    // type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'photoRv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    View view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'send'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    // DebouncingOnClickListener drops a repeated click that arrives right after the first, so a
    // quick double tap calls send() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoPickerActivity target = this.target;
    // A second unbind fails fast, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.photoRv = null;
    target.emptyView = null;
    target.send = null;

    // The send view reference is kept only so its listener can be removed here.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
