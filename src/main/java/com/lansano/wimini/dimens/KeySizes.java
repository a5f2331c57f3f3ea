/*
 * Derives key sizes from KeySizeSettings and the screen, so loadKeySizes must follow
 * KeySizeSettings.loadSizes.
 */
package com.lansano.wimini.dimens;

public class KeySizes
{
  public static int keyWidth;
  public static int keyHeight;
  public static int keyGap;
  
  public static int keyRowHeight;

  public static int keyTextSize;
  
  public static void loadKeySizes()
  {
    keyHeight = KeySizeSettings.candidateHeight;
    // Because 17/20 and 3/20 add up to the whole, key width and gap split keyboardWidth; for
    // example, 1000 gives 850 and 150.
    keyWidth = KeySizeSettings.keyboardWidth * 17 / 20;
    keyRowHeight = KeySizeSettings.candidateHeight;
    keyGap = KeySizeSettings.keyboardWidth * 3 / 20;
    keyTextSize = ScreenInfo.shorterSide * 18 / 320;
  }
}
