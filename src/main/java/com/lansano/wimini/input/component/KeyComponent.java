/*
 * Declares one drawable, touchable element of a ComponentPanel, named by a ComponentSpec and
 * occupying a Rect region. It receives the shared KeyboardComponents and its owning panel through
 * setters, and gets lifecycle calls around showing and hiding. Touch arrives as down, move and up
 * calls, and the move and up calls also carry a SlideDirection.
 */
package com.lansano.wimini.input.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.component.ComponentSpec;

public interface KeyComponent {

    ComponentSpec getComponentName();

    void setComponentName(ComponentSpec componentName);


    Rect getComponentRegion();


    void resetInTouchStatus();

    void setGlobal(KeyboardComponents global);

    void setPanel(ComponentPanel panel);

    void refreshSize();


    void afterHidden();

    void beforeShown();


    void initAfterCreate();


    void drawComponent(Canvas canvas);


    void onActionDown(int realX, int realY, MotionEvent ev);

    void onActionMove(int realX, int realY, MotionEvent ev,
                      SlideDirection slideDirection);

    void onActionUp(int realX, int realY, MotionEvent ev,
                    SlideDirection slideDirection);
}
