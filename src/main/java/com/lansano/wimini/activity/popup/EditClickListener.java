package com.lansano.wimini.activity.popup;

import android.view.View;

class EditClickListener implements View.OnClickListener {
    final WordViewHolder holder;
    final WordAdapter adapter;

    EditClickListener(WordViewHolder vh, WordAdapter wa) {
        holder = vh;
        adapter = wa;
    }

    @Override
    public void onClick(View v) {
        // Reads holder.getAdapterPosition() on each click instead of keeping a position from bind time.
        adapter.onEditClicked(holder.getAdapterPosition());
    }
}
