package com.lansano.wimini.dimens;

/**
 * The setting popup: a list of width by height starting at margin. The window is extraHeight
 * taller than the list and sits yOffset above the bottom of the keyboard.
 */
public class PopupLayout
{
  public static int width;
  public static int height;
  public static int margin;
  public static int extraHeight;
  public static int yOffset;
  
  public static void update()
  {
    margin = KeyboardLayoutSizes.minSide / 40;
    width = KeyboardLayoutSizes.keyboardWidth - margin * 2;
    height = KeyboardLayoutSizes.keyboardHeight - margin * 2;
    extraHeight = margin * 2;
    yOffset = 0;
  }
}
