package com.lansano.wimini.activity.guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.ab;
import android.support.v4.app.an;

import java.util.ArrayList;
import java.util.List;

public class GuidePagerAdapter extends an{
    // 界面列表
    private List fragments = new ArrayList();

    /**
     * Keeps the caller's list itself, so later changes to it show in a() and b(). Every element
     * must be a Fragment.
     */
    public GuidePagerAdapter(ab fm, List fragments) {
        super(fm);
        this.fragments = fragments;
    }

    // 获取要滑动的控件
    @Override
    public Fragment a(int position) {
        // position must be in [0, size); the cast fails for non-Fragment elements.
        return (Fragment) fragments.get(position);
    }

    // 要滑动的控件的数量
    @Override
    public int b() {
        return fragments.size();
    }

}
