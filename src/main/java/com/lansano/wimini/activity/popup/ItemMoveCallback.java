package com.lansano.wimini.activity.popup;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.fc;

class ItemMoveCallback extends android.support.v7.widget.a.g {

    private StringPickerPresenter presenter;

    public ItemMoveCallback(StringPickerPresenter pt) {
        presenter = pt;
    }


    @Override
    public int a(RecyclerView recyclerView, fc viewHolder) {
        return b(3, 48);
    }

    @Override
    public void a(fc viewHolder, int direction) {
        // Deletes the word at this holder's position through the presenter.
        presenter.deleteWord(viewHolder.d());
    }

    @Override
    public boolean a() {
        return true;
    }


    @Override
    public boolean b() {
        return true;
    }

    @Override
    public boolean b(RecyclerView recyclerView, fc source, fc target) {
        int sourcePos = source.d();
        int targetPos = target.d();
        presenter.swapWords(sourcePos, targetPos);
        // Returns false even though the presenter swapped the words. The adapter is told of the
        // move by view.moveItem, and only if preloadBitmaps succeeds.
        return false;
    }
}
