package com.elmetra.play.activity;

import android.os.Bundle;

import com.elmetra.base.BaseActivity;
import com.elmetra.dms.R;
import com.elmetra.play.widget.TitleView;

/**
 * Static page telling how to cast: same Wi-Fi, pick or scan the TV, then pick what to show.
 */
public class ProjectionTutorialActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projection_tutorial);
        TitleView titleView = findViewById(R.id.title_view);
        titleView.setTitleText(getResources().getString(R.string.title_tutorial));
    }
}
