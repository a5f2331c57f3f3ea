/*
 * Holds the size_setting preference store. It has integer items for per-orientation padding, text
 * size, keyboard height and candidate metrics, six Process integers, and a String item for the
 * one-handed type. Every integer item defaults to 0, and the hand type defaults to NORMAL's
 * string. The static block builds the only instance, whose constructor fills all the fields, and
 * the getters return those item objects.
 */
package com.lansano.wimini.dimens;

import com.lansano.wimini.define.SingleHandType;
import com.lansano.wimini.util.prefs.PrefItem;
import com.lansano.wimini.util.prefs.PrefsStore;

public final class SizeSettings extends PrefsStore
{
  /**
   * Declared before instance but, like the rest, given its item by the constructor. Its null
   * initializer runs first because all field initializers run before the static block.
   */
  private static PrefItem singleHandType = null;
  public static SizeSettings instance = null;
  private static String prefName = "size_setting";
  private static PrefItem portraitQkPaddingVertical = null;
  private static PrefItem portraitQkPaddingHorizontal = null;
  private static PrefItem portraitQkTextSize = null;
  private static PrefItem portraitNkPaddingVertical = null;
  private static PrefItem portraitNkPaddingHorizontal = null;
  private static PrefItem portraitNkTextSize = null;
  private static PrefItem portraitKeyboardHeight = null;
  private static PrefItem portraitCandidateHeight = null;
  private static PrefItem portraitCandidateTextSize = null;
  private static PrefItem landscapeQkPaddingVertical = null;
  private static PrefItem landscapeQkPaddingHorizontal = null;
  private static PrefItem landscapeQkTextSize = null;
  private static PrefItem landscapeNkPaddingVertical = null;
  private static PrefItem landscapeNkPaddingHorizontal = null;
  private static PrefItem landscapeNkTextSize = null;
  private static PrefItem landscapeKeyboardHeight = null;
  private static PrefItem landscapeCandidateHeight = null;
  private static PrefItem landscapeCandidateTextSize = null;
  private static PrefItem keyWidthProcess = null;
  private static PrefItem keyHeightProcess = null;
  private static PrefItem keyFontSizeProcess = null;
  private static PrefItem candFontSizeProcess = null;
  private static PrefItem candHeightProcess = null;
  private static PrefItem keyboardHeightProcess = null;
  
  /**
   * The constructor is private, so the static block below is the only place an instance is
   * created. Each createItem call pairs a key string with a boxed default.
   */
  private SizeSettings()
  {
    instance = this;
    prefName = "size_setting";
    // Portrait Qk group: vertical padding, horizontal padding and text size, each defaulting to 0.
    portraitQkPaddingVertical = createItem("PORTRAIT_QK_KEY_PADDING_VERTICAL",
          Integer.valueOf(0));
    portraitQkPaddingHorizontal = createItem("PORTRAIT_QK_KEY_PADDING_HORIZONTAL",
          Integer.valueOf(0));
    portraitQkTextSize = createItem("PORTRAIT_QK_TEXT_SIZE_FONT",
          Integer.valueOf(0));
    // Portrait Nk group, with the same three settings and the same default as the Qk group above.
    portraitNkPaddingVertical = createItem("PORTRAIT_NK_KEY_PADDING_VERTICAL",
          Integer.valueOf(0));
    portraitNkPaddingHorizontal = createItem("PORTRAIT_NK_KEY_PADDING_HORIZONTAL",
          Integer.valueOf(0));
    portraitNkTextSize = createItem("PORTRAIT_NK_TEXT_SIZE_FONT",
          Integer.valueOf(0));
    // Portrait keyboard height, candidate height and candidate text size, each defaulting to 0.
    portraitKeyboardHeight = createItem("PORTRAIT_KEYBOARD_HEIGHT",
          Integer.valueOf(0));
    portraitCandidateHeight = createItem("PORTRAIT_CANDIDATE_HEIGHT",
          Integer.valueOf(0));
    portraitCandidateTextSize = createItem("PORTRAIT_CANDIDATE_TEXT_SIZE",
          Integer.valueOf(0));
    // The landscape items repeat the portrait set key for key, with LANDSCAPE in place of
    // PORTRAIT.
    landscapeQkPaddingVertical = createItem("LANDSCAPE_QK_KEY_PADDING_VERTICAL",
          Integer.valueOf(0));
    landscapeQkPaddingHorizontal = createItem("LANDSCAPE_QK_KEY_PADDING_HORIZONTAL",
          Integer.valueOf(0));
    landscapeQkTextSize = createItem("LANDSCAPE_QK_TEXT_SIZE_FONT",
          Integer.valueOf(0));
    landscapeNkPaddingVertical = createItem("LANDSCAPE_NK_KEY_PADDING_VERTICAL",
          Integer.valueOf(0));
    landscapeNkPaddingHorizontal = createItem("LANDSCAPE_NK_KEY_PADDING_HORIZONTAL",
          Integer.valueOf(0));
    landscapeNkTextSize = createItem("LANDSCAPE_NK_TEXT_SIZE_FONT",
          Integer.valueOf(0));
    landscapeKeyboardHeight = createItem("LANDSCAPE_KEYBOARD_HEIGHT",
          Integer.valueOf(0));
    landscapeCandidateHeight = createItem("LANDSCAPE_CANDIDATE_HEIGHT",
          Integer.valueOf(0));
    landscapeCandidateTextSize = createItem("LANDSCAPE_CANDIDATE_TEXT_SIZE",
          Integer.valueOf(0));
    // Six Process integers, for key width, key height, key font size, candidate font size,
    // candidate height and keyboard height, each starting at 0.
    keyWidthProcess = createItem("KEY_WIDTH_PROCESS",
          Integer.valueOf(0));
    keyHeightProcess = createItem("KEY_HEIGHT_PROCESS",
          Integer.valueOf(0));
    keyFontSizeProcess = createItem("KEY_FONT_SIZE_PROCESS",
          Integer.valueOf(0));
    candFontSizeProcess = createItem("CAND_FONT_SIZE_PROCESS",
          Integer.valueOf(0));
    candHeightProcess = createItem("CAND_HEIGHT_PROCESS",
          Integer.valueOf(0));
    keyboardHeightProcess = createItem("KEYBOARD_HEIGHT_PROCESS",
          Integer.valueOf(0));
    // Created last, with NORMAL's string as its default; the key text is SINGLE_HANG_TYPE as
    // written.
    singleHandType = createItem("SINGLE_HANG_TYPE",
          SingleHandType.NORMAL.toString());
    }
  
  /**
   * Returns prefName, size_setting.
   */
  @Override
  public String getFileName()
  {
    return prefName;
  }
  
  /**
   * The portrait getters return the items created in the constructor, and each one has a landscape
   * counterpart below.
   */
  public final PrefItem getPortraitQkPaddingVertical()
  {
    return portraitQkPaddingVertical;
  }
  
  public final PrefItem getPortraitQkPaddingHorizontal()
  {
    return portraitQkPaddingHorizontal;
  }
  
  public final PrefItem getPortraitQkTextSize()
  {
    return portraitQkTextSize;
  }
  
  public final PrefItem getPortraitNkPaddingVertical()
  {
    return portraitNkPaddingVertical;
  }
  
  public final PrefItem getPortraitNkPaddingHorizontal()
  {
    return portraitNkPaddingHorizontal;
  }
  
  public final PrefItem getPortraitNkTextSize()
  {
    return portraitNkTextSize;
  }
  
  public final PrefItem getPortraitKeyboardHeight()
  {
    return portraitKeyboardHeight;
  }
  
  public final PrefItem getPortraitCandidateHeight()
  {
    return portraitCandidateHeight;
  }
  
  public final PrefItem getPortraitCandidateTextSize()
  {
    return portraitCandidateTextSize;
  }
  
  /**
   * Landscape getters, one for each portrait getter above.
   */
  public final PrefItem getLandscapeQkPaddingVertical()
  {
    return landscapeQkPaddingVertical;
  }
  
  public final PrefItem getLandscapeQkPaddingHorizontal()
  {
    return landscapeQkPaddingHorizontal;
  }
  
  public final PrefItem getLandscapeQkTextSize()
  {
    return landscapeQkTextSize;
  }
  
  public final PrefItem getLandscapeNkPaddingVertical()
  {
    return landscapeNkPaddingVertical;
  }
  
  public final PrefItem getLandscapeNkPaddingHorizontal()
  {
    return landscapeNkPaddingHorizontal;
  }
  
  public final PrefItem getLandscapeNkTextSize()
  {
    return landscapeNkTextSize;
  }
  
  public final PrefItem getLandscapeKeyboardHeight()
  {
    return landscapeKeyboardHeight;
  }
  
  public final PrefItem getLandscapeCandidateHeight()
  {
    return landscapeCandidateHeight;
  }
  
  public final PrefItem getLandscapeCandidateTextSize()
  {
    return landscapeCandidateTextSize;
  }
  
  /**
   * The Process getters return the six integers created near the end of the constructor, before
   * singleHandType.
   */
  public final PrefItem getKeyWidthProcess()
  {
    return keyWidthProcess;
  }
  
  public final PrefItem getKeyHeightProcess()
  {
    return keyHeightProcess;
  }
  
  public final PrefItem getKeyFontSizeProcess()
  {
    return keyFontSizeProcess;
  }
  
  public final PrefItem getCandFontSizeProcess()
  {
    return candFontSizeProcess;
  }
  
  public final PrefItem getCandHeightProcess()
  {
    return candHeightProcess;
  }
  
  public final PrefItem getKeyboardHeightProcess()
  {
    return keyboardHeightProcess;
  }
  
  /**
   * Returns the hand-type item, whose default is a SingleHandType name stored as a String rather
   * than the enum itself.
   */
  public final PrefItem getSingleHandType()
  {
    return singleHandType;
  }

  /**
   * Runs once when the class loads and, coming after the field declarations, leaves instance and
   * the items as the constructor assigned them.
   */
  static
  {
    // initialize this class
    new SizeSettings();
  }
}
