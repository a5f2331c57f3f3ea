/*
 * On a tap, records the cell as the current skin, rebinds the grid so the pick overlay moves, and
 * applies the ThemeType at that position through the theme manager.
 */
package com.lansano.wimini.activity.fragment.keyboard;

import android.view.View;
import android.widget.AdapterView;

import com.lansano.wimini.draw.ThemeType;

class SkinItemClickListener implements AdapterView.OnItemClickListener {

    final SkinPickerActivity activity;

    SkinItemClickListener(SkinPickerActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(final AdapterView av, View v, int i, long id) {
        activity.currentSkinIndex = i;
        activity.adapter.notifyDataSetChanged();
        activity.skinManager.getThemeManager().setTheme(ThemeType.valueOf(i));
    }
}
