/*
 * Serves the two remote-key pages to a ViewPager2 and lets the host pass a hidden flag to the
 * second page.
 */
package com.elmetra.play.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elmetra.play.fragment.BaseFragment;
import com.elmetra.play.fragment.RemoteKeyPage1Fragment;
import com.elmetra.play.fragment.RemoteKeyPage2Fragment;

/**
 * Two fixed pages. createFragment returns a new instance each time and keeps the latest page 2 in
 * a field.
 */
public class RemotePagerAdapter extends FragmentStateAdapter {
    /**
     * Stays null until createFragment builds page 2 in this adapter instance. This can happen when
     * ViewPager2 restores saved fragments instead of creating them, which is why findPage2 exists.
     */
    BaseFragment fragment2;
    private final Fragment host;

    public RemotePagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        host = fragment;
    }

    /**
     * Uses the cached page 2 first and falls back to searching the host's child fragments. When
     * neither yields a page, the flag is dropped.
     */
    public void setFragmentVisi(boolean isHidden) {
        BaseFragment page = fragment2 != null ? fragment2 : findPage2();
        if (page != null)
            ((RemoteKeyPage2Fragment) page).setHidden(isHidden);
    }

    private BaseFragment findPage2() {
        // getChildFragmentManager throws IllegalStateException on a fragment that is not attached,
        // so the search stops early when the host has no host.
        if (host.getHost() == null) return null;
        for (Fragment f : host.getChildFragmentManager().getFragments())
            if (f instanceof RemoteKeyPage2Fragment) return (BaseFragment) f;
        return null;
    }

    @Override
    public Fragment createFragment(int position) {
        BaseFragment fragment = null;
        // Only positions 0 and 1 create a page; any other position returns null, and getItemCount
        // of 2 keeps ViewPager2 within that range.
        switch (position) {
            case 0:
                fragment = RemoteKeyPage1Fragment.newInstance();
                break;
            case 1:
                fragment = RemoteKeyPage2Fragment.newInstance();
                fragment2 = fragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
