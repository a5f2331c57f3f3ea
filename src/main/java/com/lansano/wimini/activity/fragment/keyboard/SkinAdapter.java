/*
 * Feeds the skin grid with one cell per ThemeType; the position is also the theme index, and
 * getItem returns it. getView inflates a cell and its SkinViewHolder only when no view is
 * recycled. bindView then shows the pick overlay on the cell matching currentSkinIndex, and
 * reloads title and preview only when the holder was bound to another position.
 */
package com.lansano.wimini.activity.fragment.keyboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansano.wimini.R;
import com.lansano.wimini.draw.ThemeType;

final class SkinAdapter extends BaseAdapter {

    final SkinPickerActivity activity;

    SkinAdapter(SkinPickerActivity act) {
        activity = act;
    }

    private void bindView(SkinViewHolder holder, int position) {
        if (position != activity.currentSkinIndex) {
            holder.pickLayer.setVisibility(View.INVISIBLE);
        } else {
            holder.pickLayer.setVisibility(View.VISIBLE);
        }
        // After a selection, notifyDataSetChanged rebinds every cell, but this check keeps
        // unchanged cells from reloading their bitmaps, so only the overlay flips.
        if (holder.boundIndex != position) {
            holder.titleView.setText(ThemeType.valueOf(position).getMessage());
            activity.loadBitmap(ThemeType.valueOf(position).getPreviewResId(), holder.imageView);
            holder.boundIndex = position;
        }
    }

    @Override
    public int getCount() {
        return ThemeType.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SkinViewHolder holder;
        if (convertView == null) {
            convertView = activity.inflater.inflate(R.layout.skin_grid_item, parent, false);
            holder = new SkinViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.pickLayer = (ImageView) convertView.findViewById(R.id.picklayer);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_item);
            // The overlay bitmap is set once per inflated view, and recycled views keep it.
            holder.pickLayer.setImageBitmap(activity.pickedBitmap);
            convertView.setTag(holder);
            bindView(holder, position);
        } else {
            holder = (SkinViewHolder) convertView.getTag();
            bindView(holder, position);
        }
        return convertView;
    }
}
