/*
 * Template for the app's fragments. onCreateView inflates a shared container layout, adds the
 * subclass layout named by getSubId into its base_container frame, and binds the Butter Knife
 * fields. It then runs the initView, initListener and loadData hooks in that order. onAttach keeps
 * the host activity, onDestroyView runs release before unbinding the views, and onVibrate gives a
 * short haptic pulse.
 */
package com.elmetra.play.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elmetra.dms.R;

public abstract class BaseFragment extends Fragment {

    private View successView;
    private FrameLayout mBaseContainer;
    private Unbinder bind;
    protected Activity mActivity;
    private Vibrator mVibrator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = loadRootView(inflater, container);

        mBaseContainer = rootView.findViewById(R.id.base_container);

        loadStateView(inflater, container);

        // Binding comes after the subclass layout has been added, since its views can only be
        // found once they are in the root's tree.
        bind = ButterKnife.bind(this, rootView);

        initView(rootView);
        initListener();
        loadData();

        // Fetched after the hooks, so onVibrate does nothing if it is called from inside them.
        mVibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);

        return rootView;
    }

    protected void loadStateView(LayoutInflater inflater, ViewGroup container) {
        successView = loadSuccessView(inflater, container);

        mBaseContainer.addView(successView);
    }

    protected View loadSuccessView(LayoutInflater inflater, ViewGroup container) {
        View successView = inflater.inflate(getSubId(), container, false);
        return successView;
    }

    protected View loadRootView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_base_container, container, false);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the context is an Activity; the cast throws otherwise.
        mActivity = (Activity)context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // release runs while the bound fields are still set, so subclasses can still reach their
        // views there.
        release();

        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * give view inflate id
     */
    protected abstract int getSubId();

    /**
     * find view
     */
    protected void initView(View view) {

    }

    /**
     * listener
     */
    protected void initListener() {

    }

    /**
     * load data
     */
    protected void loadData() {

    }

    /**
     * recycle
     */
    protected void release() {

    }

    protected void onVibrate() {
        if (mVibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Vibrates for 100 ms at default strength; API 26 and up takes a VibrationEffect,
                // and older versions take the plain duration.
                mVibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                mVibrator.vibrate(100);
            }
        }
    }
}
