package com.lansano.wimini.activity.guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerAdapter extends FragmentPagerAdapter{
    // 界面列表
    private List fragments = new ArrayList();

    /**
     * Keeps the caller's list itself, so later changes to it show in getItem() and getCount(). Every element
     * must be a Fragment.
     */
    public GuidePagerAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments = fragments;
    }

    // 获取要滑动的控件
    @Override
    public Fragment getItem(int position) {
        // position must be in [0, size); the cast fails for non-Fragment elements.
        return (Fragment) fragments.get(position);
    }

    // 要滑动的控件的数量
    @Override
    public int getCount() {
        return fragments.size();
    }

}
