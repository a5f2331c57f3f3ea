/*
 * Holds a word row's text and image views and makes the whole row clickable, so a tap edits the
 * word at the holder's current adapter position.
 */
package com.lansano.wimini.activity.popup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansano.wimini.R;

class WordViewHolder extends RecyclerView.ViewHolder {


    TextView titleText;
    ImageView faceImage;

    public WordViewHolder(View itemView, WordAdapter adapter) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.textView);
        faceImage = (ImageView) itemView.findViewById(R.id.imageView);
        itemView.setOnClickListener(new EditClickListener(this,adapter));
    }


}
