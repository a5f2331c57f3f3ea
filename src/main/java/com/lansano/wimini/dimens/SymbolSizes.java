/*
 * Computes symbol width from the shorter screen side (1080 gives 94) and symbol height as 20 times
 * ScreenInfo.density, truncated.
 */
package com.lansano.wimini.dimens;

public class SymbolSizes
{
  public static int symbolWidth;
  public static int symbolHeight;
  
  public static void loadSymbolSizes()
  {
    symbolWidth = ScreenInfo.shorterSide * 28 / 320;
    symbolHeight = (int) (20.0 * ScreenInfo.density);
  }
}
