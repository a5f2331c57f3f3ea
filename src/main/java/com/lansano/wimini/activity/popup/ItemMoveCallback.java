/*
 * Connects drag and swipe on the word list to the presenter: a swipe deletes the row and a
 * long-press drag swaps rows.
 */
package com.lansano.wimini.activity.popup;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

class ItemMoveCallback extends ItemTouchHelper.Callback {

    private StringPickerPresenter presenter;

    public ItemMoveCallback(StringPickerPresenter pt) {
        presenter = pt;
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags 3 are UP(1)|DOWN(2) and swipe flags 48 are START(16)|END(32), so rows swipe
        // away in either horizontal direction.
        return makeMovementFlags(3, 48);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        presenter.deleteWord(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }


    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int sourcePos = source.getAdapterPosition();
        int targetPos = target.getAdapterPosition();
        presenter.swapWords(sourcePos, targetPos);
        // The presenter swaps the list and notifies the adapter itself via moveItem; returning
        // false means ItemTouchHelper does not call onMoved.
        return false;
    }
}
