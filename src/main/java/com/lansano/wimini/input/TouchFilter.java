/*
 * Decides for each touch-down, from its coordinates and the raw event, whether to accept it.
 */
package com.lansano.wimini.input;

import android.view.MotionEvent;

public interface TouchFilter {

    boolean isTouchDownAcceptable(int x, int y, MotionEvent ev);
}
