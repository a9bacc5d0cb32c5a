/*
 * Stand-in for NewbieGuide's RelativeGuide (com.app.hubert.guide), which no registry here serves:
 * a layout placed on one side (Gravity.TOP/BOTTOM/LEFT/RIGHT) of a highlight, padding away.
 */
package com.app.hubert.guide.model;

public class RelativeGuide {

    public final int layout;
    public final int gravity;
    public final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
