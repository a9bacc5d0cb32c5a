/*
 * A two-choice dialog. Tapping the shut-down view reports true, tapping the other reports false,
 * to a listener given through the constructor, and either tap then closes the dialog.
 */
package com.elmetra.play.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.elmetra.dms.R;

public class ShutDownDialogFragment extends DialogFragment implements View.OnClickListener {
    private TextView mTvShutDown;
    private TextView mTvNotShutDown;
    private TextDialogClickListener textDialogClickListener;

    /**
     * Used when the framework recreates the fragment; the listener is then null, so taps only
     * close the dialog.
     */
    public ShutDownDialogFragment() {
    }

    public ShutDownDialogFragment(TextDialogClickListener textDialogClickListener) {
        this.textDialogClickListener = textDialogClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.AppExcuteDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.dialog_shut_down, container, false);
        initView(rootView);
        return rootView;
    }

    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, "ShutDownDialogFragment");
    }

    private void initView(ViewGroup rootView) {
        mTvShutDown = rootView.findViewById(R.id.tv_shut_down);
        mTvNotShutDown = rootView.findViewById(R.id.tv_not_shut_down);

        // Both options share one click handler and are told apart by view id.
        mTvShutDown.setOnClickListener(this);
        mTvNotShutDown.setOnClickListener(this);
    }

    /**
     * The dialog closes on every click, whether or not a listener is set.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(textDialogClickListener!=null){
            if (id == R.id.tv_shut_down) {
                textDialogClickListener.onClick(true);
            } else if (id == R.id.tv_not_shut_down) {
                textDialogClickListener.onClick(false);
            }
        }
        dismiss();
    }

    public interface TextDialogClickListener {
        void onClick(boolean isShutDown);
    }
}
