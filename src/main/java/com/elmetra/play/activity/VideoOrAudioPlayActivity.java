/*
 * Plays items from the device manager's current media list on a remote renderer through
 * DMSDeviceManager, and mirrors playback progress and state in a control view. onCreate runs
 * initView, then initData, then refreshPlayVideo. For video, refreshPlayVideo either reuses an
 * already transcoded LiTr file or starts a transformation whose callbacks later call
 * startDlnaPlay; audio calls startDlnaPlay directly. A main-looper handler polls position and
 * transport info once a second, and the needTransform flag suppresses those UI updates while
 * transcoding runs. index, list, currentItem, isPlay and isRestart are shared by the handler, the
 * control listener and the transformation callbacks, all on the main thread.
 */
package com.elmetra.play.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.linkedin.android.litr.demo.data.TransformationState;
import com.elmetra.base.BaseActivity;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.base.utils.ToastUtil;
import com.elmetra.dms.R;
import com.elmetra.play.litr.LitrManager;
import com.elmetra.play.litr.TargetConfig;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.manager.modal.LocalMediaInfo;
import com.elmetra.play.util.MediaUtil;
import com.elmetra.play.widget.PlayerControlView;
import com.elmetra.play.widget.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.TransportState;
import org.json.JSONObject;

public class VideoOrAudioPlayActivity extends BaseActivity {

    private static final int MSG_GET_PLAY_START = 0x002;
    private static final int MSG_GET_PLAY_PROGRESS_AND_STATUS = 0x003;
    private static final int MSG_STOP_PLAY = 0x004;

    private TitleView titleView;
    private DMSDeviceManager dmsDeviceManager;
    /**
     * Replaced in initData by the device manager's current list; index always refers to a position
     * in this list.
     */
    private List<LocalMediaInfo> list = new ArrayList<>();
    private String type = "video";
    private PlayerControlView playerControlView;
    private int index;
    private ProgressBar progressBar;
    private FrameLayout fl_progress;
    private TextView progressTv;
    private ImageView audioIv;
    private TextView mediaType;
    private TextView mediaTitle;
    private String from;

    /**
     * The list element being played; transformation callbacks mutate it in place, so the change is
     * also visible through list.
     */
    private LocalMediaInfo currentItem;

    private int volume = 0;

    /**
     * Tracks whether the renderer is believed to be playing; flipped locally on button taps and
     * corrected by each transport-state poll.
     */
    private boolean isPlay = true;
    /**
     * True while a transformation is in progress or its overlay is showing; while set, poll
     * replies do not touch the progress or play/pause UI.
     */
    private boolean needTransform = false;
    /**
     * Set only when the renderer reports STOPPED, so the next play tap reopens the file instead of
     * resuming.
     */
    private boolean isRestart = false;
    private RequestOptions options;

    JSONObject jsonObject = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake for the whole time this activity is shown, since it acts as a
        // remote control during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_or_audio_player);
        initView();
        initData();
        // Starts the self-rescheduling one-second poll loop; onDestroy removes it.
        handler.sendEmptyMessage(MSG_GET_PLAY_PROGRESS_AND_STATUS);
    }

    private void initView() {
        titleView = findViewById(R.id.title_view);
        progressBar = findViewById(R.id.progress_horizontal);
        fl_progress = findViewById(R.id.fl_progress);
        progressTv = findViewById(R.id.progress_tv);
        audioIv = findViewById(R.id.audio_iv);
        mediaType = findViewById(R.id.media_type);
        mediaTitle = findViewById(R.id.media_title);
        
        playerControlView = findViewById(R.id.playerControlView);
        playerControlView.setOnPlayerControlClickListener(mPlayerControlClickListener);
    }

    private void setPreNextClickable() {
        // Example: with index 0 and a list of size 1, both buttons are disabled; with index 1 of
        // 3, both are enabled.
        playerControlView.setPreClickable(index > 0);
        playerControlView.setNextClickable(index < list.size() - 1);
    }

    private void initData() {
        dmsDeviceManager = DMSDeviceManager.getInstance(this);
        // INVISIBLE rather than GONE keeps the controls' layout space, so the rest of the screen
        // does not shift on a Linux TV.
        if (dmsDeviceManager.isLinuxTV()) {
            playerControlView.setVisibility(View.INVISIBLE);
        } else {
            playerControlView.setVisibility(View.VISIBLE);
        }
        Bundle bundle = getIntent().getExtras();
        index = bundle.getInt("index");
        from = bundle.getString("from");
        type = bundle.getString("type");
        list = dmsDeviceManager.getCurrentMediaList();
        // An index past the end of the shared list ends the activity with a toast before any item
        // is read.
        if(index >= list.size()) {
            ToastUtil.showToast(this, "Error,Please retry!");
            finish();
            return;
        }
        LocalMediaInfo item = list.get(index);

        // The "n/total" counter appears only when no "from" extra was given; e.g. index 2 in a
        // list of 10 shows "3/10".
        titleView.setTitleText(TextUtils.isEmpty(from) ? (index + 1) + "/" + (list.size() + "") : "");
        playerControlView.setTotalTimeText(MediaUtil.stringForTime(item.getDuration(),false));
        // Previous and next buttons are shown only when no "from" extra was given.
        playerControlView.setIsShowNextOrPre(TextUtils.isEmpty(from));
        setPreNextClickable();

        // refreshPlayVideo repeats this labelling, so both branches end up with the same screen
        // state; refreshPlayVideo is also what starts playback.
        if (type.equals("video"))
        {
            audioIv.setImageResource(R.mipmap.default_video);
            mediaType.setText(R.string.main_video_play);
            refreshPlayVideo();
        }
        else
        {
            mediaType.setText(R.string.main_audio_play);
            audioIv.setImageResource(R.mipmap.default_audio);
            refreshPlayVideo();
        }

        String fileName = item.getFileName();
        mediaTitle.setText(fileName);
        mediaTitle.setSelected(true);
    }

    private void refreshPlayVideo(){
        fl_progress.setVisibility(View.GONE);
        // Stops any transformation still running for a previously shown item before this item is
        // prepared.
        LitrManager.getInstance(VideoOrAudioPlayActivity.this).cancelTransformation();
        isPlay = true;
        playerControlView.setPlayerTimeText(MediaUtil.stringForTime(0L,false));
        if (type.equals("video"))
        {
            mediaType.setText(R.string.main_video_play);
            audioIv.setImageResource(R.mipmap.default_video);
        }
        else
        {
            mediaType.setText(R.string.main_audio_play);
            audioIv.setImageResource(R.mipmap.default_audio);
        }

        String fileName = list.get(index).getFileName();
        mediaTitle.setText(fileName);
        mediaTitle.setSelected(true);

        titleView.setTitleText(TextUtils.isEmpty(from) ? (index + 1) + "/" + (list.size() + "") : "");
        playerControlView.setTotalTimeText(MediaUtil.stringForTime(list.get(index).getDuration(),false));

        currentItem = list.get(index);

        if (type.equals("video")){
            String litrPath = LitrManager.getLitrTargetPath(VideoOrAudioPlayActivity.this, currentItem.getFileName());
            File litrFile = new File(litrPath);
            LogUtil.e("LITR_TAG","file.exists():"+litrFile.exists()+",getLocalPath:"+currentItem.getLocalPath());
            // A cached transcoded file is reused only if it exists and the item already carries a
            // compress file name; otherwise the file is transcoded again.
            if (litrFile.exists() && !TextUtils.isEmpty(currentItem.getCompressFileName())) {
                currentItem.setSoftlinkSuccess(false);
                currentItem.setCompressFileName(currentItem.getFileName());
                currentItem.setLocalCompressPath(litrPath);
                needTransform = false;
                startDlnaPlay();
            } else {
                // Rotation 0 is the only target setting applied here; other TargetConfig values
                // are left at their defaults.
                TargetConfig targetConfig = new TargetConfig();
                targetConfig.setRotation(0);
                needTransform = true;
                // Stops the renderer in 100 ms unless the transformation reaches completed, error
                // or no-compression first, since those cases remove this message; a cancel does
                // not remove it.
                handler.sendEmptyMessageDelayed(MSG_STOP_PLAY, 100);
                LitrManager.getInstance(VideoOrAudioPlayActivity.this).startTransformation(
                        Uri.parse(currentItem.getLocalPath()),
                        currentItem.getFileName(),
                        targetConfig,
                        new TransformationState() {

                            @Override
                            public void setState(int state) {
                                // State codes are matched as plain integers; any code not listed
                                // is ignored.
                                switch (state) {
                                    case 3: // completed
                                        // setProgress sets needTransform to true, so the false
                                        // assignment below must come after it.
                                        setProgress(100);
                                        String litrTargetPath = LitrManager.getLitrTargetPath(VideoOrAudioPlayActivity.this, currentItem.getFileName());
                                        LogUtil.e("LITR_TAG","setState STATE_COMPLETED:"+litrTargetPath);
                                        currentItem.setSoftlinkSuccess(false);
                                        currentItem.setCompressFileName(currentItem.getFileName());
                                        currentItem.setLocalCompressPath(litrTargetPath);
                                        needTransform = false;
                                        // From here on, the item's local path points at the
                                        // transcoded output rather than the source file.
                                        currentItem.setLocalPath(litrTargetPath);
                                        handler.removeMessages(MSG_STOP_PLAY);
                                        startDlnaPlay();
                                        break;
                                    case 4: // cancelled
                                        LogUtil.e("LITR_TAG","setState STATE_CANCELLED:");
                                        fl_progress.setVisibility(View.GONE);
                                        needTransform = false;
                                        break;
                                    case 6: // no compression needed
                                        LogUtil.e("LITR_TAG","setState STATE_NOT_COMPRESS:");
                                        handler.removeMessages(MSG_STOP_PLAY);
                                        startDlnaPlay();
                                        break;
                                    // Playback still starts with the item's current paths, so the
                                    // untranscoded file is sent.
                                    case 5: // error: play the original file
                                        setProgress(100);
                                        currentItem.setSoftlinkSuccess(false);
                                        handler.removeMessages(MSG_STOP_PLAY);
                                        startDlnaPlay();
                                        break;
                                }
                            }

                            @Override
                            public void setProgress(int progress) {
                                // The first progress callback reveals the overlay; later calls
                                // only update the bar and the text, e.g. 42 shows "42 %".
                                if (fl_progress.getVisibility() != View.VISIBLE) {
                                    fl_progress.setVisibility(View.VISIBLE);
                                }
                                progressBar.setProgress(progress);
                                progressTv.setText(progress + " %");
                                // Keeps poll updates suppressed while transcoding progress is
                                // displayed.
                                needTransform = true;
                            }
                        });
            }
        }else if (type.equals("audio")){
            startDlnaPlay();
        }
    }

    private void startDlnaPlay(){
        // MSG_GET_PLAY_START fires 100 ms later, clears needTransform and hides the overlay, so
        // poll replies update the UI again.
        handler.sendEmptyMessageDelayed(MSG_GET_PLAY_START, 100);
        LogUtil.e("MediaRenderRroxy","startDlnaPlay currentItem:"+currentItem+",index:"+index);
        // 3 = audio, 2 = video
        dmsDeviceManager.openDeviceFile(type.equals("audio") ? 3 : 2, currentItem);
    }
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case MSG_GET_PLAY_START:
                    needTransform = false;
                    fl_progress.setVisibility(View.GONE);
                    break;
                // Handled only when needTransform is false; msg.obj is expected to be a
                // PositionInfo.
                case 100: // position info from the device
                    if (!needTransform) {
                        PositionInfo info = (PositionInfo) msg.obj;

                        // The index bound check keeps a changed list from throwing here; it falls
                        // back to a zero total time.
                        playerControlView.setTotalTimeText(MediaUtil.stringForTime(index < list.size() ? list.get(index).getDuration() : 0,false));
                        playerControlView.setPlayerTimeText(MediaUtil.stringForTime(info.getRelTime()));
                        int progress = info.getElapsedPercent();
                        playerControlView.setSeekBarProgress(progress);
                        // For audio, reaching 100 percent advances to the next item; on the last
                        // item onPlayerNext changes nothing but button clickability.
                        if(progress == 100 && type.equals("audio")) {
                            mPlayerControlClickListener.onPlayerNext(null);
                        }

                    }
                    break;
                // msg.obj is expected to be a TransportState; any state other than paused, playing
                // or stopped leaves isPlay and the icon unchanged.
                case 101: // transport state from the device
                    if (!needTransform) {
                        TransportState state = (TransportState) msg.obj;
                        // Cleared on every state reply so that only a current STOPPED report
                        // enables restart.
                        isRestart = false;
                        if (state.equals(TransportState.PAUSED_PLAYBACK)) {
                            isPlay = false;
                            playerControlView.setPlayerStatusImg(R.mipmap.ic_play);
                        } else if (state.equals(TransportState.PLAYING)) {
                            isPlay = true;
                            playerControlView.setPlayerStatusImg(R.mipmap.ic_pause);
                        } else if (state.equals(TransportState.STOPPED)) {
                            isPlay = false;
                            isRestart = true;
                            playerControlView.setPlayerStatusImg(R.mipmap.ic_play);
                        }
                    }
                    break;
                // The same stop sequence that onDestroy runs, including the back key sent first on
                // a Linux TV.
                case MSG_STOP_PLAY:
                    if (dmsDeviceManager != null){
                        if (dmsDeviceManager.isLinuxTV())
                            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_WHALEPLAY_BACK");
                        dmsDeviceManager.onStop();
                    }
                    break;
                // This handler is passed to both queries, and their replies come back here as
                // cases 100 and 101.
                case MSG_GET_PLAY_PROGRESS_AND_STATUS:
                    dmsDeviceManager.onGetPositionInfo(handler);
                    dmsDeviceManager.getTransportInfo(handler);
                    // Removing before re-posting keeps at most one poll pending, so the loop runs
                    // once per second even if this case is triggered again.
                    handler.removeMessages(MSG_GET_PLAY_PROGRESS_AND_STATUS);
                    handler.sendEmptyMessageDelayed(MSG_GET_PLAY_PROGRESS_AND_STATUS, 1000);
            }
            super.handleMessage(msg);
        }
    };
    private final PlayerControlView.OnPlayerControlClickListener mPlayerControlClickListener = new PlayerControlView.OnPlayerControlClickListener() {


        @Override
        public void onVolumeMinus(View view) {
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_VOL_DOWN");
        }

        @Override
        public void onVolumeAdd(View view) {
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_VOL_UP");
        }

        @Override
        public void onPlayerStatus(View view) {
            // A stopped renderer is restarted by reopening the current item; pause and play are
            // only toggled when it is not stopped.
            if (isRestart) {
                currentItem = list.get(index);
                startDlnaPlay();
                isPlay = true;
                playerControlView.setPlayerStatusImg(R.mipmap.ic_pause);
            } else if (isPlay) {
                dmsDeviceManager.onPause();
                isPlay = false;
                playerControlView.setPlayerStatusImg(R.mipmap.ic_play);
            } else {
                dmsDeviceManager.onPlay();
                isPlay = true;
                playerControlView.setPlayerStatusImg(R.mipmap.ic_pause);
            }
        }

        @Override
        public void onPlayerPre(View view) {
            // Moves back only when not on the first item; refreshPlayVideo then cancels any
            // transformation and prepares the new item.
            if(index > 0) {
                index--;
                index = index < 0 ? list.size() - 1 : index;
                refreshPlayVideo();
            }
            setPreNextClickable();
        }

        @Override
        public void onPlayerNext(View view) {
            // Moves forward only when not on the last item, so a tap at the end only refreshes
            // button state.
            if(index < list.size() - 1) {
                index++;
                index = index >= list.size() ? 0 : index;
                refreshPlayVideo();
            }
            setPreNextClickable();
        }

        @Override
        public void onProgressChanged(int progress) {
            // Seeking while paused resumes playback first, so the seek takes effect on a playing
            // renderer.
            if (!isPlay) {
                dmsDeviceManager.onPlay();
                isPlay = true;
                playerControlView.setPlayerStatusImg(R.mipmap.ic_pause);
            }
            // Multiplies before dividing to keep integer precision; e.g. duration 200000 at
            // progress 25 gives 50000.
            long currentPlayerTime = list.get(index).getDuration() * progress / 100;
            String playerTime = MediaUtil.stringForTime(currentPlayerTime,false);
            playerControlView.setPlayerTimeText(playerTime);
            // The seek target uses stringForTime1, while the label above uses stringForTime.
            dmsDeviceManager.onSeek(MediaUtil.stringForTime1(currentPlayerTime));
        }
    };


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the renderer before stopping the poll loop and releasing the LiTr manager.
        if(dmsDeviceManager != null){
            if (dmsDeviceManager.isLinuxTV())
                dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_WHALEPLAY_BACK");
            dmsDeviceManager.onStop();
        }
        handler.removeMessages(MSG_GET_PLAY_PROGRESS_AND_STATUS);
        LogUtil.e("MediaRenderRroxy","onDestroy:");
        LitrManager.getInstance(VideoOrAudioPlayActivity.this).release();

        super.onDestroy();
    }

}
