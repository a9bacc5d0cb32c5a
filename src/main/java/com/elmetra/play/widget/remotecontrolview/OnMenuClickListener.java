/*
 * Callback that receives the int position of a menu click.
 */
package com.elmetra.play.widget.remotecontrolview;

public interface OnMenuClickListener {
    void OnMenuClick(int position);
}
