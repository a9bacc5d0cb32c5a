/*
 * Image orientations, each with an int code from value(): HORIZONTAL 0, VERTICAL 1, SQUARE 2.
 */
package com.elmetra.saasapi.bean.enu;

public enum ImgStyle {
    /**
     * 横版
     */
    HORIZONTAL(0),

    /**
     * 竖版
     */
    VERTICAL(1),

    /**
     * 方版
     */
    SQUARE(2);

    private final int value;

    ImgStyle(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
