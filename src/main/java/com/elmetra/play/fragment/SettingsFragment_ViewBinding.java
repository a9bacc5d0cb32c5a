/*
 * Fills the eight view fields of SettingsFragment from the inflated layout by id. Each lookup also
 * checks the view's type. unbind nulls those fields and throws if it is called a second time.
 */
package com.elmetra.play.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmetra.dms.R;
import com.elmetra.play.widget.SettingItemView;
import com.elmetra.play.widget.TitleView;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class,
    // naming the field in the error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.set_name, "field 'name'", SettingItemView.class);
    target.autoConnect = Utils.findRequiredViewAsType(source, R.id.auto_connect, "field 'autoConnect'", SettingItemView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", SettingItemView.class);
    target.suggest = Utils.findRequiredViewAsType(source, R.id.suggest, "field 'suggest'", SettingItemView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", SettingItemView.class);
    target.aboutUs = Utils.findRequiredViewAsType(source, R.id.about_us, "field 'aboutUs'", SettingItemView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, so this.target can be cleared before the fragment's
    // fields are reset.
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.deviceName = null;
    target.name = null;
    target.autoConnect = null;
    target.help = null;
    target.suggest = null;
    target.version = null;
    target.aboutUs = null;
  }
}
