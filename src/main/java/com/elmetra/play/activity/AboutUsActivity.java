/*
 * Shows the app title and installed version as soon as the screen is created, then asks
 * ApiServices for the policy list and builds the rows only when that answer comes back. The
 * successful answer goes to showPolicies, which turns each usable entry into a clickable TextView
 * and appends it to ll_policy in the order the response lists them. A failed request is only
 * logged, so the policy area simply stays empty.
 */
package com.elmetra.play.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetra.base.BaseActivity;
import com.elmetra.base.utils.AppUtil;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.dms.R;
import com.elmetra.play.modal.response.PolicyResponse;
import com.elmetra.play.network.ApiServices;
import com.elmetra.play.network.IRequestResultCallback;
import com.elmetra.play.widget.TitleView;

/**
 * About page: app name, installed version, and one row per policy document (terms of use,
 * privacy) that the backend lists; a row opens its document in the browser.
 */
public class AboutUsActivity extends BaseActivity {
    private static final String TAG = "AboutUsActivity";
    private LinearLayout policyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        TitleView titleView = findViewById(R.id.title_view);
        titleView.setTitleText(getResources().getString(R.string.title_about_us));
        TextView version = findViewById(R.id.tv_version);
        version.setText(getString(R.string.about_us_version, AppUtil.getVersionName(this)));
        policyLayout = findViewById(R.id.ll_policy);

        // The answer can come after the user has left the screen, which is why showPolicies checks
        // the activity state before touching views.
        ApiServices.getPolicy(new IRequestResultCallback<PolicyResponse>() {
            @Override
            public void onSuccess(PolicyResponse response) {
                showPolicies(response);
            }

            @Override
            public void onFail(String e) {
                LogUtil.e(TAG, "getPolicy: " + e);
            }
        });
    }

    private void showPolicies(PolicyResponse response) {
        // Adding views to a finishing or destroyed activity is pointless. A null response or a
        // null datas list adds no rows at all.
        if (isFinishing() || isDestroyed() || response == null || response.datas == null) {
            return;
        }
        // Sixteen dp is converted to pixels once for every row. At a density of 2.0 this gives 32
        // px of padding on each side; the float result is truncated by the cast.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (PolicyResponse.BodyBean bean : response.datas) {
            // Entries that are null or have no url are skipped, because their row would have
            // nothing to open.
            if (bean == null || TextUtils.isEmpty(bean.url)) {
                continue;
            }
            TextView row = new TextView(this);
            // An entry with no title shows its url as the row's text.
            row.setText(TextUtils.isEmpty(bean.title) ? bean.url : bean.title);
            row.setTextColor(Color.parseColor("#1E88E5"));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setBackgroundColor(Color.WHITE);
            row.setPadding(padding, padding, padding, padding);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margin is 2 raw pixels, not dp, and leaves a thin gap below each row.
            params.bottomMargin = 2;
            // The lambda captures this iteration's bean, so each row opens its own url.
            row.setOnClickListener(v -> {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.url)));
                } catch (Exception e) {
                    LogUtil.e(TAG, "open " + bean.url + ": " + e.getMessage());
                }
            });
            policyLayout.addView(row, params);
        }
    }
}
