/*
 * Home-screen panel of six buttons whose taps become action names for a listener: image, audio,
 * video, document, camera and remote. Each tap is first gated by a ModuleVersionManager check for
 * that feature. Document and camera are also refused with a toast when DMSDeviceManager reports a
 * Linux TV. With no listener set, taps do nothing.
 */
package com.elmetra.play.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.elmetra.base.utils.ToastUtil;
import com.elmetra.dms.R;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.ModuleVersionManager;

public class HomeMediaView extends RelativeLayout implements View.OnClickListener {
    private ButtonClickAnimView mBtnImage;
    private ButtonClickAnimView mBtnAudio;
    private ButtonClickAnimView mBtnVideo;
    private ButtonClickAnimView mBtnDocu;
    private ButtonClickAnimView mBtnCamera;
    private ButtonClickAnimView mBtnRemote;
    /**
     * Receives the action name and the tapped view. While it is null, onClick ignores every tap.
     */
    private OnItemClickListener onItemClickListener;
    private DMSDeviceManager dmsDeviceManager;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
        viewInit(context);
    }

    public HomeMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
        viewInit(context);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {

    }

    private void viewInit(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_home_medial_view, this, true);
        initView();
    }

    private void initView() {
        // The device manager is fetched once here and queried on each document or camera tap.
        dmsDeviceManager = DMSDeviceManager.getInstance(getContext());
        mBtnImage = findViewById(R.id.image_btn);
        mBtnAudio = findViewById(R.id.audio_btn);
        mBtnVideo = findViewById(R.id.video_btn);
        mBtnDocu = findViewById(R.id.docu_btn);
        mBtnCamera = findViewById(R.id.camera_btn);
        mBtnRemote = findViewById(R.id.remote_btn);
        // All six buttons share this view as their click listener, and onClick tells them apart by
        // id.
        mBtnImage.setOnClickListener(this);
        mBtnAudio.setOnClickListener(this);
        mBtnVideo.setOnClickListener(this);
        mBtnDocu.setOnClickListener(this);
        mBtnCamera.setOnClickListener(this);
        mBtnRemote.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (onItemClickListener != null) {
            // Each branch pairs one id with its feature check. If the check fails, no later branch
            // can match that id, so the tap is dropped with no toast.
            if (id == R.id.image_btn && ModuleVersionManager.getInstance(getContext()).compareDLNAVersion("image")) {
                onItemClickListener.onItemClick("image", v);
            } else if (id == R.id.audio_btn && ModuleVersionManager.getInstance(getContext()).compareDLNAVersion("audio")) {
                onItemClickListener.onItemClick("audio", v);
            } else if (id == R.id.video_btn && ModuleVersionManager.getInstance(getContext()).compareDLNAVersion("video")) {
                onItemClickListener.onItemClick("video", v);
            } else if (id == R.id.docu_btn && ModuleVersionManager.getInstance(getContext()).compareDLNAVersion("document")) {
                // The Linux TV test comes after the version check. So the toast appears only when
                // the version allows the feature but the device is a Linux TV.
                if (dmsDeviceManager.isLinuxTV()) {
                    ToastUtil.showToast(getContext(), getResources().getString(R.string.linux_not_open_tip));
                } else {
                    onItemClickListener.onItemClick("document", v);
                }
            } else if (id == R.id.camera_btn && ModuleVersionManager.getInstance(getContext()).compareMirrorVersion()) {
                if (dmsDeviceManager.isLinuxTV()) {
                    ToastUtil.showToast(getContext(), getResources().getString(R.string.linux_not_open_tip));
                } else {
                    onItemClickListener.onItemClick("camera", v);
                }
            } else if (id == R.id.remote_btn && ModuleVersionManager.getInstance(getContext()).compareRemoteControlVersion("keyMode")) {
                onItemClickListener.onItemClick("remote", v);
            }
        }
    }


    /**
     * action is always one of the six fixed strings passed from onClick.
     */
    public interface OnItemClickListener {
        void onItemClick(String action, View view);
    }
}
