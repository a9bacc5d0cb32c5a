/*
 * Shows a swipeable guide to four remote-control modes, where each page has a mode title, its
 * instructions and a looping GIF, and the user picks a mode by tapping its page. initData builds
 * the mode list and sizes and styles the rectangle indicator to match it. It then finds the page
 * of the mode saved in preferences and opens the pager there, and the indicator follows page
 * changes through a listener. SamplePagerAdapter inflates every page up front. On a tap it maps
 * the mode's string resource to a mode key, and only when ModuleVersionManager accepts that key
 * does it publish the choice to RemoteModeLiveData, save it and close the activity.
 */
package com.elmetra.play.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;
import com.elmetra.base.BaseActivity;
import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.dms.R;
import com.elmetra.play.liveData.RemoteModeLiveData;
import com.elmetra.play.manager.ModuleVersionManager;
import com.elmetra.play.modal.RemoteModeInfo;
import com.elmetra.play.util.SharePreferenceUtil;
import com.elmetra.play.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import me.devilsen.czxing.util.BarCodeUtil;

public class RemoteGuideActivity extends BaseActivity {

    private TitleView mTitleView;

    /**
     * Mode entries in page order; the pager, the indicator size and the saved-mode lookup all
     * index into this same list.
     */
    private List<RemoteModeInfo> list = new ArrayList<>();

    private RectangleIndicator mIndcator;

    private SamplePagerAdapter samplePagerAdapter;

    private ViewPager mViewPager;

    private FrameLayout mViewPagerFl;

    /**
     * Page to open on, the position of the saved mode in list; it stays 0, the key mode page, when
     * the saved value matches no entry.
     */
    private int modeIndex = 0;

    /**
     * Fraction of screen height used both for the pager height and for the GIF decode height, so
     * the two stay in step; on a 2000 px tall screen both are 1500 px.
     */
    private float diff = 0.75f;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_guide);
        // initView must run first, because initData uses the pager and indicator fields it looks
        // up.
        initView();
        initData();
    }

    private void initView() {
        mViewPagerFl = findViewById(R.id.view_pager_fl);
        mViewPager = findViewById(R.id.view_pager);
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        // The cast truncates, so a 2001 px screen gives 1500 px, not 1500.75.
        layoutParams.height = (int) (DeviceUtil.getScreenHeight(RemoteGuideActivity.this) * diff);
        mViewPager.setLayoutParams(layoutParams);
        mTitleView = findViewById(R.id.title_view);
        mIndcator = findViewById(R.id.indcator);
    }

    private void initData() {
        list.add(new RemoteModeInfo(R.string.remote_guide_key_mode, R.string.remote_guide_key_mode_instruct, R.mipmap.gif_guide_keyboard));
        list.add(new RemoteModeInfo(R.string.remote_guide_gesture_mode, R.string.remote_guide_gesture_mode_instruct, R.mipmap.gif_guide_touch));
        list.add(new RemoteModeInfo(R.string.remote_guide_mouse_mode, R.string.remote_guide_mouse_mode_instruct, R.mipmap.gif_guide_mouse));
        list.add(new RemoteModeInfo(R.string.remote_guide_air_mouse_mode, R.string.remote_guide_air_mouse_mode_instruct, R.mipmap.gif_guide_airmouse));

        IndicatorConfig indicatorConfig = mIndcator.getIndicatorConfig();
        // The indicator count must equal the page count; with the four entries above it draws four
        // rectangles.
        indicatorConfig.setIndicatorSize(list.size());
        indicatorConfig.setSelectedColor(getResources().getColor(R.color.dn_color1));
        indicatorConfig.setNormalColor(getResources().getColor(R.color.dn_color2));

        // The selected rectangle is drawn three times as wide as the others (30 dp against 10 dp),
        // with 5 dp rounded corners.
        indicatorConfig.setRadius(BannerUtils.dp2px(5));
        indicatorConfig.setNormalWidth(BannerUtils.dp2px(10));
        indicatorConfig.setHeight(BannerUtils.dp2px(10));
        indicatorConfig.setSelectedWidth(BannerUtils.dp2px(30));

        // The saved mode is stored as the mode's string resource id, so it is compared with
        // getModeName; if several entries matched, the last one would win.
        for (int i = 0; i < list.size(); i++) {
            int remoteMode = SharePreferenceUtil.getRemoteMode(this);
            if (list.get(i).getModeName() == remoteMode) {
                modeIndex = i;
            }
        }

        samplePagerAdapter = new SamplePagerAdapter(RemoteGuideActivity.this, list);
        // Passes the page count and the new position to the indicator so it follows swipes as well
        // as the initial setCurrentItem.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mIndcator.onPageChanged(list.size(), position);
            }
        });
        mViewPager.setAdapter(samplePagerAdapter);
        mViewPager.setCurrentItem(modeIndex);
        samplePagerAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter over a fixed set of pre-built pages, one per list entry; views and list share
     * indexes, so position p uses both views.get(p) and list.get(p).
     */
    class SamplePagerAdapter extends PagerAdapter {
        private List<RemoteModeInfo> list = new ArrayList<>();

        private List<View> views = new ArrayList<>();

        public SamplePagerAdapter(Context context, final List<RemoteModeInfo> list) {
            setList(list);
            for (int i = 0; i < list.size(); i++) {
                // Inflated with a null parent, so the root's layout params from the XML are not
                // applied here; the pager lays the view out when it adds it.
                View view = LayoutInflater.from(context).inflate(R.layout.item_remote_guide, null);
                TextView textMode = view.findViewById(R.id.tv_mode);
                TextView textInstruct = view.findViewById(R.id.tv_instruct);
                ImageView imageView = view.findViewById(R.id.iv_img);
                textMode.setText(list.get(i).getModeName());
                textInstruct.setText(list.get(i).getModeDes());
                // GIFs are decoded at screen width minus 20 dp by the pager height; a 1080 px wide
                // screen at density 3 gives 1020 px.
                int width = DeviceUtil.getScreenWidth(RemoteGuideActivity.this) - BarCodeUtil.dp2px(RemoteGuideActivity.this, 20);
                Glide.with(RemoteGuideActivity.this).asGif().load(list.get(i).getModeRes())
                        .override(width, (int) (DeviceUtil.getScreenHeight(RemoteGuideActivity.this) * diff)).addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Replaces the GIF's own loop count with 200; returning false in both
                        // callbacks lets Glide still put the result or error into the ImageView.
                        resource.setLoopCount(200);
                        return false;
                    }
                }).into(imageView);
                views.add(view);
            }
        }

        private void setList(List<RemoteModeInfo> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // Reports zero pages when no list is set.
            return list != null ? list.size() : 0;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Reuses the pre-built view for this position instead of inflating one; destroyItem
            // removes it from the container, so it can be added again later.
            final View view = views.get(position);

            // The listener is set again on every instantiation and captures this position, which
            // picks the matching list entry.
            view.setOnClickListener(v -> {
                int modeName = list.get(position).getModeName();
                // unknown modes fall back to the key mode
                String mode = "keyMode";
                if (modeName != R.string.remote_guide_key_mode) {
                    if (modeName == R.string.remote_guide_gesture_mode) {
                        mode = "gestureMode";
                    } else if (modeName == R.string.remote_guide_mouse_mode) {
                        mode = "mouseMode";
                    } else if (modeName == R.string.remote_guide_air_mouse_mode) {
                        mode = "airMouseMode";
                    }
                }
                // The choice is applied only when the version check accepts the mode key;
                // otherwise the tap does nothing and the guide stays open.
                if (ModuleVersionManager.getInstance(RemoteGuideActivity.this).compareRemoteControlVersion(mode)) {
                    // Observers are notified first, then the mode is saved for the next visit,
                    // then the guide closes.
                    RemoteModeLiveData.getInstance().setValue(list.get(position).getModeName());
                    SharePreferenceUtil.commitRemoteMode(RemoteGuideActivity.this, list.get(position).getModeName());
                    finish();
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is its own key, since instantiateItem returns the view itself, so an
            // identity check is enough.
            return view == object;
        }
    }


}
