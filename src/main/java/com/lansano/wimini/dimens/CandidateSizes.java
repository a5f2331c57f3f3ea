/*
 * Computes candidate sizes from the screen and KeyboardLayoutSizes. For example, shorterSide 1080
 * gives candidateHeight 67 and candidateInnerHeight 268/5 = 53, and the width equals
 * keyboardWidth.
 */
package com.lansano.wimini.dimens;

public class CandidateSizes
{
  public static int candidateHeight;
  public static int candidateWidth;
  public static int candidateInnerHeight;

  public static void loadCandidateSizes()
  {
    candidateHeight = ScreenInfo.shorterSide / 16;
    candidateWidth = KeyboardLayoutSizes.keyboardWidth;
    candidateInnerHeight = candidateHeight * 4 / 5;
  }
}
