/*
 * Caches a skin cell's views; boundIndex starts at -1, which matches no position, so the first
 * bind always loads title and preview.
 */
package com.lansano.wimini.activity.fragment.keyboard;

import android.widget.ImageView;
import android.widget.TextView;

public class SkinViewHolder {


    final SkinAdapter adapter;

    public SkinViewHolder(SkinAdapter getAdapter) {
        adapter = getAdapter;
        boundIndex = -1;
    }

    public ImageView imageView;
    public ImageView pickLayer;
    public TextView titleView;
    public int boundIndex;
}
