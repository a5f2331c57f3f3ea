package com.lansano.wimini.dimens;

/**
 * The number popup: a shadowed box inset by padding, holding a grid of three columns and four
 * rows of buttons that starts at margin.
 */
public class LargeSizes
{
  public static int width;
  public static int height;
  public static int padding;
  public static int contentWidth;
  public static int contentHeight;
  public static int offsetX;
  
  public static int margin;
  public static int cellWidth;
  public static int cellHeight;
  
  public static int textSize;
  
  public static void update()
  {
    width = KeyboardLayoutSizes.keyboardWidth / 2;
    height = KeyboardLayoutSizes.keyboardHeight;
    padding = KeyboardLayoutSizes.minSide / 40;
    contentWidth = width - padding * 2;
    contentHeight = height - padding * 2;
    offsetX = 0;
    
    margin = padding * 2;
    cellWidth = (width - margin * 2) / 3;
    cellHeight = (height - margin * 2) / 4;
    
    textSize = ScreenInfo.shorterSide / 16;
  }
}
