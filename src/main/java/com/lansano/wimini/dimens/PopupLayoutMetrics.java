package com.lansano.wimini.dimens;

/**
 * The DIY popup: a four by four list of cells starting at margin, over a row of three buttons of
 * keyWidth by keyHeight. The shadow is inset by padding.
 */
public class PopupLayoutMetrics
{
  public static int width;
  public static int height;
  public static int padding;
  public static int offsetX;
  
  public static int margin;
  public static int cellWidth;
  public static int cellHeight;
  public static int keyWidth;
  public static int keyHeight;
  
  public static void update()
  {
    padding = KeyboardLayoutSizes.minSide / 40;
    margin = padding * 2;
    width = KeyboardLayoutSizes.keyboardWidth;
    cellWidth = (width - margin * 2) / 4;
    keyWidth = (width - margin * 2) / 3;
    cellHeight = (KeyboardLayoutSizes.keyboardHeight - margin * 2) / 5;
    keyHeight = cellHeight;
    height = margin * 2 + cellHeight * 4 + keyHeight;
    offsetX = 0;
  }
}
