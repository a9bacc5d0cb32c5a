/*
 * Callback that receives the int position of a menu long click.
 */
package com.elmetra.play.widget.remotecontrolview;

public interface OnMenuLongClickListener {
    void OnMenuLongClick(int position);
}
