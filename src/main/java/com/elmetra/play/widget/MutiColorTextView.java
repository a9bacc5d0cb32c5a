/*
 * Builds one styled string from three text pieces set in the layout XML and shows it as this
 * view's text, with the centre piece in an emphasis style. Each constructor reads the attributes
 * first and then calls viewInit, which joins the pieces and applies the styles. The styled text is
 * therefore fixed at inflation, and any later setText replaces it completely.
 */
package com.elmetra.play.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elmetra.dms.R;

public class MutiColorTextView extends TextView {

    /**
     * The three pieces come from the layout attributes. Each may be null until viewInit turns a
     * missing one into an empty string.
     */
    private String leftText;
    private String centerText;
    private String rightText;

    public MutiColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
        viewInit(context);
    }

    public MutiColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
        viewInit(context);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The three strings are copied out of the TypedArray before recycle releases it.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MutiColorTextView);
            leftText = ta.getString(R.styleable.MutiColorTextView_MutiColorTextView_left_tv);
            centerText = ta.getString(R.styleable.MutiColorTextView_MutiColorTextView_center_tv);
            rightText = ta.getString(R.styleable.MutiColorTextView_MutiColorTextView_right_tv);
            ta.recycle();
        }
    }

    private void viewInit(Context context) {
        try {
            // Null pieces become empty so the joining and length() calls work. With all three
            // missing, the view shows empty text and both spans have zero length.
            if (leftText == null) leftText = "";
            if (centerText == null) centerText = "";
            if (rightText == null) rightText = "";
            String tv = leftText + centerText + rightText;
            // The emphasis starts right after leftText in the joined string. For
            // example, "Scan " + "code" + " now" gives position 5, length 4 and span 5 to 9.
            int position = leftText.length();
            int length = centerText.length();

            SpannableString spannableString = new SpannableString(tv);
            //设置正常文字style
            TextAppearanceSpan normalaSpan = new TextAppearanceSpan(context, R.style.mode_normal);
            // The normal style covers every character, including the centre piece, which also gets
            // the emphasis span below.
            spannableString.setSpan(normalaSpan, 0, tv.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置强调样式style
            TextAppearanceSpan colorSpan = new TextAppearanceSpan(context, R.style.mode_emphasize);
            // INCLUSIVE_INCLUSIVE lets the emphasis widen to text later inserted at either edge of
            // the centre range, unlike the exclusive base span.
            spannableString.setSpan(colorSpan, position , position + length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
