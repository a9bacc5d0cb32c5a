/*
 * Placeholder shown when a screen has nothing to display, made of an icon and a tip text. Both
 * constructors read the XML attributes into fields first, then inflate the layout and apply those
 * fields, so that order matters. The set...Status methods later overwrite text, color, size, icon
 * and visibility in place to show one specific empty state.
 */
package com.elmetra.play.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elmetra.dms.R;

public class EmptyView extends RelativeLayout {
    private RelativeLayout itemRl;
    private String tipText;
    private int logoImg;
    private int tipTextColor;
    private ImageView logo;
    private TextView tip;

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
        viewInit(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
        viewInit(context);

    }


    private void initFromAttributes(Context context, AttributeSet attrs) {
        // When attrs is null these fields keep Java defaults: null text, resource id 0 and color
        // 0.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
            tipText = array.getString(R.styleable.EmptyView_EmptyView_tip);
            // Falls back to the no-equipment icon and the no-data tip color when the XML leaves
            // them out.
            logoImg = array.getResourceId(R.styleable.EmptyView_EmptyView_logo, R.mipmap.default_noequiment);
            tipTextColor = array.getColor(R.styleable.EmptyView_EmptyView_tip_color, ContextCompat.getColor(context, R.color.no_data_tip_color));
            array.recycle();

        }
    }


    private void viewInit(Context context) {
        // With attachToRoot set to true, the layout is added under this view, so findViewById in
        // initView can find logo and tip.
        LayoutInflater.from(context).inflate(R.layout.widget_empty_view, this, true);
        initView();
    }

    private void initView() {
        logo = findViewById(R.id.logo);
        tip = findViewById(R.id.tip);
        logo.setImageResource(logoImg);
        tip.setText(tipText);
        tip.setTextColor(tipTextColor);
    }

    /**
     * Each setter changes only what it sets. For example, this state keeps the previous text color
     * and size, so after setNoVideoStatus it still shows the grey color at size 24.
     */
    public void setNoNetworkStatus() {

        tip.setText(R.string.network_exception);
        logo.setVisibility(View.VISIBLE);
        logo.setImageResource(R.mipmap.default_nonewwork);
    }

    public void setNoDataStatus() {

        tip.setText(R.string.no_avaiable_device);
        tip.setTextColor(Color.parseColor("#36404d"));
        logo.setVisibility(View.VISIBLE);
        logo.setImageResource(R.mipmap.default_noequiment);
    }

    public void setNoVideoStatus() {

        tip.setText(R.string.no_video);
        tip.setTextColor(Color.parseColor("#7B809E"));
        // setTextSize(float) takes scaled pixels. No setter resets the size, so it stays for later
        // states.
        tip.setTextSize(24);
        // INVISIBLE keeps the logo's layout space. The no-data and no-network states set it back to VISIBLE.
        logo.setVisibility(View.INVISIBLE);
        logo.setImageResource(R.mipmap.default_novideo);
    }

    public void setNoAudioStatus() {

        tip.setText(R.string.no_audio);
        tip.setTextColor(Color.parseColor("#7B809E"));
        tip.setTextSize(24);
        logo.setVisibility(View.INVISIBLE);
        logo.setImageResource(R.mipmap.default_novideo);
    }

    public void setNoDocuStatus() {

        tip.setText(R.string.no_document);
        tip.setTextColor(Color.parseColor("#7B809E"));
        tip.setTextSize(24);
        // Unlike the other media states, this one leaves logo visibility alone, so the icon stays
        // visible or invisible as the previous state left it.
        logo.setImageResource(R.mipmap.default_no_docu);
    }

    public void setNoPhotoStatus() {

        tip.setText(R.string.no_photo);
        tip.setTextColor(Color.parseColor("#7B809E"));
        tip.setTextSize(24);
        logo.setVisibility(View.INVISIBLE);
        logo.setImageResource(R.mipmap.default_novideo);
    }


}
