/*
 * Declares a panel that holds KeyComponent instances, looked up by ComponentSpec and added through
 * addComponent. It passes size, show, hide, draw and touch calls through the same set of lifecycle
 * methods. A panel carries a CandidatePanelName and a shared KeyboardComponents reference, and is
 * notified of configuration changes by FunctionName.
 */
package com.lansano.wimini.input.component;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.CandidatePanelName;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.component.ComponentSpec;

public interface ComponentPanel {

    KeyComponent getComponent(ComponentSpec componentName);


    void refreshSize();

    void beforeShown();

    void afterHidden();

    void onDraw(Canvas canvas);

    void onTouchEvent(int action, int realX, int realY, MotionEvent ev);

    void invalidate();

    void notifyConfigChanged(FunctionName func);

    CandidatePanelName getPanelName();

    void setPanelName(CandidatePanelName name);

    void setGlobal(KeyboardComponents global);

    void addComponent(KeyComponent keyComponent);

    void initAfterCreate();
}
