/*
 * Recomputes shared sizes from KeySizeSettings and ScreenInfo; for example, shorterSide 720 gives
 * textSize 720*14/320 = 31.
 */
package com.lansano.wimini.dimens;

public class DerivedSizes
{
  public static int gap;
  public static int rowHeight;
  public static int textSize;
  
  public static void updateSizes()
  {
    rowHeight = KeySizeSettings.candidateHeight;
    gap = KeySizeSettings.keyboardWidth / 6;
    textSize = (ScreenInfo.shorterSide * 14 / 320);
  }
}
