/*
 * Callback contract for dialog buttons: negative, positive, or one single button.
 */
package com.elmetra.play.widget.dialog;

public interface DialogClickInterface {

    void onNegativeBtnClick();

    void onPositiveBtnClick();

    /**
     * 单按钮
     */
    void onSingleBtnClick();
}
