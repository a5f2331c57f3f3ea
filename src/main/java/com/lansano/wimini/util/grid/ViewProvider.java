/*
 * Gives ScrollController the number of views and each view by index.
 */
package com.lansano.wimini.util.grid;

import com.lansano.wimini.keyboard.touch.TouchHandler;

public interface ViewProvider {

    TouchHandler getView(int index);

    int getViewNumber();

}
