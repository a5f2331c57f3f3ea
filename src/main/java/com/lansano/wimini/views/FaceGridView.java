/*
 * Creates the face grid scroller at the container's measured width and a quarter of the screen
 * height less 4 px, and repaints the container whenever the scroller invalidates.
 */
package com.lansano.wimini.views;

import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.util.grid.GridScroller;

class FaceGridView extends GridScroller {

    // The FaceContainerView that contains the face grid view.
    final FaceContainerView container;

    public FaceGridView(FaceContainerView cont) {
        super(cont.measuredWidth, ScreenInfo.screenHeight / 4 - 4, 5, 4);
        container = cont;

        setIsSlideOffFinger(true);
        setIsSlideOffLimits(true);
    }

    @Override
    protected void onInvalidate() {
        container.redraw();
    }

}
