/*
 * Edits the device name: setupView loads the saved name into the text field, the clear icon
 * empties it, and the title's right action saves a non-blank entry, shows a confirmation toast and
 * closes.
 */
package com.elmetra.play.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.elmetra.base.BaseActivity;
import com.elmetra.base.utils.ToastUtil;
import com.elmetra.dms.R;
import com.elmetra.play.util.SharePreferenceUtil;
import com.elmetra.play.widget.TitleView;

public class SetNameActivity extends BaseActivity {

    private ImageView deleteImg;
    private TitleView titleView;
    private EditText devName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_name);
        setupView();
        initData();
    }

    void setupView(){
        titleView=findViewById(R.id.title_view);
        devName=findViewById(R.id.dev_name);
        deleteImg=findViewById(R.id.delete_img);
        titleView.setTitleText(getResources().getString(R.string.title_edit_name));
        String devNameStr = SharePreferenceUtil.getDevName(SetNameActivity.this);
        devName.setText(devNameStr);
        // Left and center title clicks do nothing here.
        titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onCenterClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Concatenating with an empty string turns the Editable into a String. The name is
                // saved untrimmed, but one made only of whitespace is rejected: "  TV " is saved
                // as it is, while "   " does nothing.
                String toString = "" + devName.getText();
                if (TextUtils.isEmpty(toString.trim())) {
                    return;
                }
                SharePreferenceUtil.commitDevName(SetNameActivity.this, toString);
                ToastUtil.showToast(SetNameActivity.this, getResources().getString(R.string.setting_edit_tip));
                finish();
            }
        });

        // Clearing the field only empties it; nothing is saved until the right title action.
        deleteImg.setOnClickListener(v->devName.setText(""));
    }

    void initData(){

    }
}
