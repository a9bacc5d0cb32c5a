/*
 * A remote-control screen that sends key names to the device through DMSDeviceManager. setupView
 * attaches the listeners: a directional pad (KeyControlView) for OK and the arrows, and image
 * buttons for mute, volume and back. initData then gets the manager; the listeners use it only
 * when clicked, so it is set before any key is sent.
 */
package com.elmetra.play.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elmetra.base.BaseActivity;
import com.elmetra.dms.R;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.widget.TitleView;
import com.elmetra.play.widget.remotecontrolview.KeyControlView;

@Deprecated
public class RemoteActivity extends BaseActivity implements View.OnClickListener {
    private TitleView titleView;
    private KeyControlView rcView;
    private ImageView muteIv,volumeUpIv,volumeDownIv,backIv;
    /**
     * Obtained in initData after the listeners are attached. Every handler below calls it with a
     * first argument of 0 and a key name.
     */
    DMSDeviceManager dmsDeviceManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote);
        setupView();
        initData();
    }

    void initData(){
        dmsDeviceManager = DMSDeviceManager.getInstance(this);
    }

    void setupView(){
        titleView = findViewById(R.id.title_view);
        rcView = findViewById(R.id.rc_view);
        muteIv = findViewById(R.id.mute_iv);
        volumeUpIv = findViewById(R.id.volume_up_iv);
        volumeDownIv = findViewById(R.id.volume_down_iv);
        backIv = findViewById(R.id.back_iv);

        muteIv.setOnClickListener(this);
        volumeUpIv.setOnClickListener(this);
        volumeDownIv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        // KeyControlView reports -1 for the center and 0 to 3 for right, bottom, left and top. Any
        // other index sends nothing.
        rcView.setOnMenuClickListener(keyIndex -> {
            switch (keyIndex){
                case -1:
                    //ok
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_OK");
                    break;
                case 0:
                    //right
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_RIGHT");
                    break;
                case 1:
                    //bottom
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_DOWN");
                    break;
                case 2:
                    //left
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_LEFT");
                    break;
                case 3:
                    //top
                    dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_UP");
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. The four image buttons map to mute, volume up, volume down and
        // back, and any other id sends nothing.
        int id = v.getId();
        if (id == R.id.mute_iv) {
            //静音
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_MUTE");
        } else if (id == R.id.volume_up_iv) {
            //音量
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_VOL_UP");
        } else if (id == R.id.volume_down_iv) {
            //减小
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_VOL_DOWN");
        } else if (id == R.id.back_iv) {
            //返回
            dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_BACK");
        }
    }
}
