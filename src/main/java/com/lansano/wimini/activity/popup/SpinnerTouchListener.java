/*
 * Marks a touch release on a trigger spinner as diyPending, so the next selection counts as
 * touch-made; returning false still lets the spinner open.
 */
package com.lansano.wimini.activity.popup;

import android.view.MotionEvent;
import android.view.View;

class SpinnerTouchListener implements View.OnTouchListener {

    final TriggerAdapter adapter;

    SpinnerTouchListener(TriggerAdapter ta) {
        adapter = ta;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            adapter.activity.diyPending = true;
        }
        return false;
    }
}
