package com.elmetra.play.widget.dialog;

/**
 * Dialog kinds, told apart by their buttons or by ongoing progress.
 */
public enum DialogType {

    SINGLE,//单按钮
    EXCUTE,//双按钮 一个按钮通过一个按钮取消
    PROGRESS//正在执行
}
