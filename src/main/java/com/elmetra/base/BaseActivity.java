/*
 * Base activity for screens: on creation it passes the window to StatusBarUtil.setTransparent, and
 * the back key pops one fragment back-stack entry, finishing the activity only when that stack is
 * empty.
 */
package com.elmetra.base;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.elmetra.base.interfaces.MarkAble;
import com.elmetra.base.utils.StatusBarUtil;

public class BaseActivity extends AppCompatActivity implements MarkAble {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(getWindow());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                finish();
            } else {
                // Any exception from the immediate pop is dropped, so the back key still counts as
                // handled.
                try {
                    getSupportFragmentManager().popBackStackImmediate();
                } catch (Exception e) {

                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getInstanceTag() {
        return null;
    }
}
