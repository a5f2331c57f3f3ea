package com.lansano.wimini.dimens;

/**
 * The contacts popup: a shadowed box inset by padding, holding a seven-row name list and a letter
 * index column, both starting at margin.
 */
public class ContactsLayoutSizes
{
  public static int width;
  public static int height;
  public static int padding;
  public static int contentWidth;
  public static int contentHeight;
  public static int offsetX;
  
  public static int margin;
  public static int listWidth;
  public static int rowHeight;
  public static int indexWidth;
  public static int indexHeight;
  
  public static int textSize;
  
  public static void update()
  {
    width = KeyboardLayoutSizes.keyboardWidth * 3 / 5;
    height = KeyboardLayoutSizes.keyboardHeight;
    padding = KeyboardLayoutSizes.minSide / 40;
    contentWidth = width - padding * 2;
    contentHeight = height - padding * 2;
    offsetX = 0;
    
    margin = padding * 2;
    // 27 letters, each as tall as its text, fill the index column
    indexWidth = (height - margin * 2) / 18;
    listWidth = width - margin * 2 - indexWidth;
    rowHeight = (height - margin * 2) / 7;
    indexHeight = rowHeight * 7;
    
    textSize = ScreenInfo.shorterSide * 14 / 320;
  }
}
