package com.lansano.wimini.dimens;

/**
 * Symbol keyboard layout: a top area holding the main category column and the symbol lists, over
 * a bottom row of five keys. update() recomputes it from KeyboardLayoutSizes, so it must run after
 * those are set.
 */
public class GridMetrics
{
  public static int topAreaHeight;
  public static int bottomKeyHeight;
  public static int bottomKeyWidth;
  
  /**
   * The main category column sits on the left. Right of it is either the plain list, or the list
   * with sub categories followed by the sub category column.
   */
  public static int mainCatAreaWidth;
  public static int listWidth;
  public static int subCatListWidth;
  public static int subCatWidth;
  
  public static int keyPadding;
  public static int textSize;
  public static int symbolTextSize;
  public static int typeNameTextSize;
  
  public static void update()
  {
    bottomKeyHeight = KeyboardLayoutSizes.keyboardHeight / 4;
    topAreaHeight = KeyboardLayoutSizes.keyboardHeight - bottomKeyHeight;
    bottomKeyWidth = KeyboardLayoutSizes.keyboardWidth / 5;
    
    mainCatAreaWidth = KeyboardLayoutSizes.keyboardWidth / 5;
    listWidth = KeyboardLayoutSizes.keyboardWidth - mainCatAreaWidth;
    subCatWidth = KeyboardLayoutSizes.keyboardWidth / 5;
    subCatListWidth = listWidth - subCatWidth;
    
    keyPadding = KeyboardLayoutSizes.minSide / 80;
    textSize = ScreenInfo.shorterSide / 16;
    symbolTextSize = ScreenInfo.shorterSide * 18 / 320;
    typeNameTextSize = ScreenInfo.shorterSide * 14 / 320;
  }
}
