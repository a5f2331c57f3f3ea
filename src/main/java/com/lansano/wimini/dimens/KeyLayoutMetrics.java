package com.lansano.wimini.dimens;

/**
 * The extended candidate panel, which covers the keyboard and the candidate bar: a candidate grid
 * on the left and a column of five button rows on the right. It reads KeySizeSettings, so update()
 * must run after loadSizes.
 */
public class KeyLayoutMetrics
{
  public static int width;
  public static int height;
  public static int gap;
  
  public static int panelWidth;
  public static int panelHeight;
  
  /**
   * The button column starts at panelWidth + 2 * gap and ends gap before the right edge.
   */
  public static int cellWidth;
  public static int cellHeight;
  
  public static int textSize;
  
  public static void update()
  {
    width = KeyboardLayoutSizes.keyboardWidth;
    height = KeyboardLayoutSizes.keyboardHeight + KeySizeSettings.candidateHeight;
    gap = KeyboardLayoutSizes.minSide / 80;
    
    cellWidth = width / 6;
    cellHeight = height / 5;
    panelWidth = width - cellWidth - gap * 3;
    panelHeight = height - gap * 2;
    
    textSize = KeySizeSettings.candidateTextSize;
  }
}
