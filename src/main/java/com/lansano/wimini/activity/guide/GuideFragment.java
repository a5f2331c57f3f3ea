/*
 * Hosts a full-screen GuideView sized to the default display and refreshes its highlighted area
 * each time the fragment starts or resumes. The view is created with bitmap reloading turned off,
 * so it draws the background decoded in its own constructor. onDestroyView releases that bitmap's
 * memory.
 */
package com.lansano.wimini.activity.guide;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class GuideFragment extends Fragment {


    private GuideView guideView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        guideView = new GuideView(getActivity());
        // false means onDraw keeps using the constructor's background instead of decoding it
        // again.
        guideView.setIsFirstVisit(false);
        WindowManager windowManager = (WindowManager) getActivity()
                .getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        // The size must be set before updateGuideArea, because the rectangles it invalidates are
        // scaled from these dimensions.
        guideView.setScreenSize(screenWidth,screenHeight);
        guideView.updateGuideArea();


        return guideView;
    }

    public void refreshGuide() {
        // guideView is null after onDestroyView() clears it, so late refreshes are skipped.
        if (guideView != null)
            guideView.updateGuideArea();
    }

    @Override
    public void onDestroyView() {
        if (guideView != null){
            // The background is recycled and the view reference dropped only when a bitmap exists.
            if(guideView.getGuide_background()!= null){
                guideView.getGuide_background().recycle();
                guideView=null;}
        }
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        // Refreshing here means the highlight follows any input-method changes made while the
        // fragment was paused.
        refreshGuide();
        super.onResume();
    }

    @Override
    public void onStart() {
        // Same refresh as onResume(), also before the super call.
        refreshGuide();
        super.onStart();
    }

}
