/*
 * Caches display metrics in statics for the size classes. init reads the default display's size
 * and density, then derives orientation, longer and shorter sides, a scale factor and a side
 * margin. hasScreenSizeChanged compares the current size with the cached one.
 */
package com.lansano.wimini.dimens;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenInfo
{
  public static float density;
  public static float dpScale;
  public static int sideMargin;
  public static boolean isPortrait;
  public static int screenHeight;
  public static int screenWidth;
  public static double RATIO = 0.885D;
  public static int longerSide;
  public static float uiScale;
  public static int shorterSide;
  
  public static void init(Context context)
  {
    WindowManager localWindowManager = (WindowManager)context.getSystemService("window");
    screenWidth = getScreenWidth(localWindowManager);
    screenHeight = getScreenHeight(localWindowManager);
    density = getDensity(localWindowManager);
    boolean bool;
    // Only a strictly taller screen counts as portrait; a square display counts as landscape.
    if (screenHeight > screenWidth) {
      bool = true;
    } else {
      bool = false;
    }
    isPortrait = bool;
    longerSide = Math.max(screenHeight, screenWidth);
    shorterSide = Math.min(screenHeight, screenWidth);
    // Shorter side divided by 720, floored at 1: 1080 gives 1.5 and 480 gives 1.0. dpScale is
    // computed the same way.
    uiScale = ((float)Math.max(shorterSide / 720.0D, 1.0D));
    dpScale = ((float)Math.max(shorterSide / 720.0D, 1.0D));
    // Width times (1 - RATIO), truncated: 1080 * 0.115 gives 124.
    sideMargin = ((int)(screenWidth * (1.0D - RATIO)));
  }
  
  public static boolean hasScreenSizeChanged(Context context)
  {
    WindowManager localWindowManager = (WindowManager)context.getSystemService("window");
    // A rotation swaps width and height, so it counts as a change.
    return (getScreenWidth(localWindowManager) != screenWidth) || (getScreenHeight(localWindowManager) != screenHeight);
  }
  
  private static int getScreenWidth(WindowManager windowManager)
  {
    Display display = windowManager.getDefaultDisplay();
    Point point = new Point();
    display.getSize(point);
    return point.x;
  }

  private static int getScreenHeight(WindowManager windowManager)
  {
    Display display = windowManager.getDefaultDisplay();
    Point point = new Point();
    display.getSize(point);
    return point.y;
  }
    
  private static float getDensity(WindowManager windowManager)
  {
    Display display = windowManager.getDefaultDisplay();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    display.getMetrics(displayMetrics);
    return displayMetrics.density;
  }
}
