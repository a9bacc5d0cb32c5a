package com.elmetra.play.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elmetra.play.fragment.BaseFragment;
import com.elmetra.play.fragment.RemoteKeyPage1Fragment;
import com.elmetra.play.fragment.RemoteKeyPage2Fragment;

/**
 * Two fixed pages. Each fragment is kept in a field, so createFragment returns the same instance
 * for the same position.
 */
public class RemotePagerAdapter extends FragmentStateAdapter {
    BaseFragment fragment1, fragment2;

    public RemotePagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    /**
     * Does nothing until page 2 has been created. The cast holds because fragment2 is only ever
     * assigned a RemoteKeyPage2Fragment.
     */
    public void setFragmentVisi(boolean isHidden) {
        if (fragment2 != null)
            ((RemoteKeyPage2Fragment) fragment2).setHidden(isHidden);
    }

    @Override
    public Fragment createFragment(int position) {
        BaseFragment fragment = null;
        // Any position other than 0 or 1 returns null. getItemCount keeps positions within that
        // range.
        switch (position) {
            case 0:
                if (fragment1 == null) {
                    fragment = RemoteKeyPage1Fragment.newInstance();
                    fragment1 = fragment;
                } else {
                    fragment = fragment1;
                }
                break;
            case 1:
                if (fragment2 == null) {
                    fragment = RemoteKeyPage2Fragment.newInstance();
                    fragment2 = fragment;
                } else {
                    fragment = fragment2;
                }
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
