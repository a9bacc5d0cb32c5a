/*
 * Compound player control bar inflated from a layout, with a seek bar, two time labels and image
 * buttons for volume down, volume up, play-pause, previous and next. Button taps and the end of a
 * seek-bar drag go to a single OnPlayerControlClickListener that the host sets; if none is set,
 * they are ignored. The host updates the display through setters for the time texts, seek
 * progress, play-state icon, and the visibility and enabled look of the previous and next buttons.
 * The child views are looked up once, during construction.
 */
package com.elmetra.play.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.dms.R;

public class PlayerControlView extends RelativeLayout implements View.OnClickListener {
    private SeekBar seek_bar;
    private TextView play_time_tv;
    private TextView total_time_tv;
    private ImageView volume_minus;
    private ImageView volume_add;
    private ImageView play_or_pause;
    private ImageView play_pre;
    private ImageView play_next;
    /**
     * This is the single receiver for all control events. It may be null, and then taps and seeks
     * do nothing.
     */
    private OnPlayerControlClickListener onPlayerControlClickListener;

    public void setOnPlayerControlClickListener(OnPlayerControlClickListener onPlayerControlClickListener) {
        this.onPlayerControlClickListener = onPlayerControlClickListener;
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
        viewInit(context);
    }

    /**
     * Reads nothing; this view defines no custom attributes.
     */
    private void initFromAttributes(Context context, AttributeSet attrs) {
    }

    public PlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
        viewInit(context);
    }

    private void viewInit(Context context) {
        // Inflating with this as parent and attachToRoot true makes the layout's views children of
        // this RelativeLayout, so findViewById in initView can reach them.
        LayoutInflater.from(context).inflate(R.layout.widget_player_control_view, this, true);
        initView();
    }


    private void initView() {
        seek_bar = findViewById(R.id.seek_bar);
        play_time_tv = findViewById(R.id.play_time_tv);
        total_time_tv = findViewById(R.id.total_time_tv);
        volume_minus = findViewById(R.id.volume_minus);
        volume_add = findViewById(R.id.volume_add);
        play_or_pause = findViewById(R.id.play_or_pause);
        play_pre = findViewById(R.id.play_pre);
        play_next = findViewById(R.id.play_next);
        volume_minus.setOnClickListener(this);
        volume_add.setOnClickListener(this);
        play_or_pause.setOnClickListener(this);
        play_pre.setOnClickListener(this);
        play_next.setOnClickListener(this);
        // Only the release of a drag is reported, so the listener gets one progress value per seek
        // gesture. Progress set through setSeekBarProgress lands in the empty onProgressChanged
        // and never reaches the listener.
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (onPlayerControlClickListener != null) {
                    onPlayerControlClickListener.onProgressChanged(progress);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id, and a click from any other view falls through every branch.
        int i = view.getId();
        if (onPlayerControlClickListener == null) {
            return;
        }
        if (i == R.id.volume_minus) {
            onPlayerControlClickListener.onVolumeMinus(view);

        } else if (i == R.id.volume_add) {
            onPlayerControlClickListener.onVolumeAdd(view);
        } else if (i == R.id.play_or_pause) {
            onPlayerControlClickListener.onPlayerStatus(view);

        } else if (i == R.id.play_pre) {
            onPlayerControlClickListener.onPlayerPre(view);

        } else if (i == R.id.play_next) {
            onPlayerControlClickListener.onPlayerNext(view);
        }
    }

    /**
     * Does nothing when the label was not found in the inflated layout.
     */
    public void setPlayerTimeText(String playerTime) {
        LogUtil.d("PlayerControlView", "setPlayerTimeText playerTime:" + playerTime);
        if (play_time_tv != null) {
            play_time_tv.setText(playerTime);
        }
    }

    public void setTotalTimeText(String totalTime) {
        LogUtil.d("PlayerControlView", "setTotalTimeText totalTime:" + totalTime);
        if (total_time_tv != null) {
            total_time_tv.setText(totalTime);
        }
    }

    /**
     * INVISIBLE, unlike GONE, keeps the buttons' space in the layout.
     */
    public void setIsShowNextOrPre(boolean isShow) {
        play_pre.setVisibility(isShow ? VISIBLE : INVISIBLE);
        play_next.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    /**
     * A disabled button stays visible but is dimmed to 30% opacity. It also stops taking taps, so
     * onPlayerPre is not reached. setNextClickable below does the same for the next button.
     */
    public void setPreClickable(boolean clickable) {
        play_pre.setClickable(clickable);
        play_pre.setAlpha(clickable ? 1.0f : 0.3f);
    }

    public void setNextClickable(boolean clickable) {
        play_next.setClickable(clickable);
        play_next.setAlpha(clickable ? 1.0f : 0.3f);

    }

    public void setPlayerStatusImg(int iconId) {
        if (play_or_pause != null) {
            play_or_pause.setImageResource(iconId);
        }
    }

    public void setSeekBarProgress(int progress) {
        if (seek_bar != null) {
            seek_bar.setProgress(progress);
        }
    }

    /**
     * The button callbacks receive the tapped view. onProgressChanged receives the seek bar's
     * progress at the moment the drag is released, in the seek bar's own range.
     */
    public interface OnPlayerControlClickListener {
        void onVolumeMinus(View view);

        void onVolumeAdd(View view);

        void onPlayerStatus(View view);

        void onPlayerPre(View view);

        void onPlayerNext(View view);

        void onProgressChanged(int progress);
    }
}
