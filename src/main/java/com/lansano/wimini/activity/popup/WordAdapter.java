/*
 * Shows the presenter's word list, read through activity.words, one row per word. Words starting
 * with \{q show as an emoji bitmap from QQEmojiFunction with empty text; other words show as text
 * with no image.
 */
package com.lansano.wimini.activity.popup;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lansano.wimini.R;
import com.lansano.wimini.function.QQEmojiFunction;

class WordAdapter extends RecyclerView.Adapter {

    final StringPickerActivity activity;

    WordAdapter(StringPickerActivity act) {
        activity = act;
    }

    @Override
    public int getItemCount() {
        return activity.words.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWord((WordViewHolder) holder,position);
    }

    public void bindWord(WordViewHolder holder, int position) {
        String item = (String) activity.words.get(position);
        if (item.startsWith("\\{q")) {
            holder.faceImage.setImageBitmap(QQEmojiFunction.getInstance().getBitmap(item));
            // Both views are set in each branch because holders are recycled and may still hold
            // the other kind of word.
            holder.titleText.setText("");
        } else {
            holder.titleText.setText(item);
            holder.faceImage.setImageBitmap(null);
        }
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WordViewHolder(activity.inflater.inflate(R.layout.manstr_list_item, parent, false), this);
    }


    /**
     * A row tap passes its position to editWord, which opens the edit dialog.
     */
    public void onEditClicked(int d) {
        activity.presenter.editWord(d);
    }


}
