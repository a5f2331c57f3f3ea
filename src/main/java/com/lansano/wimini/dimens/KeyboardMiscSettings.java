/*
 * Holds the keyboard_misc_func preference store. It contains a map from InputType to the item
 * naming that type's keyboard, plus Boolean and String items for space selection, theme, night
 * mode, pin preview, typeface, symbol locking and contacts. The constructor, run once by the
 * static block, fills every field, and the getters hand out those same objects.
 */
package com.lansano.wimini.dimens;

import android.support.v4.util.SimpleArrayMap;

import com.lansano.wimini.define.InputType;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.draw.ThemeType;
import com.lansano.wimini.util.prefs.PrefItem;
import com.lansano.wimini.util.prefs.PrefsStore;

public final class KeyboardMiscSettings extends PrefsStore
{
  public static KeyboardMiscSettings instance = null;
  private static String prefName = "keyboard_misc_func";
  private static SimpleArrayMap<InputType, PrefItem> keyboardNames = null;
  private static PrefItem spaceSelection = null;
  private static PrefItem theme = null;
  private static PrefItem nightMode = null;
  private static PrefItem pinPreview = null;
  private static PrefItem typeface = null;
  private static PrefItem symbolDefaultLocked = null;
  private static PrefItem contacts = null;
  
  private KeyboardMiscSettings()
  {
    instance = this;
    
    prefName = "keyboard_misc_func";
    // Only ENGLISH, CHINESE, SYMBOL and NUMBER get entries, so SimpleArrayMap.get returns null for
    // any InputType not among them.
    keyboardNames = new SimpleArrayMap<InputType, PrefItem>();
    // Each default is a KeyboardName constant converted to its string.
    keyboardNames.put(InputType.ENGLISH, createItem("ENGLISH_KEYBOARD",
          KeyboardName.QK_ENGLISH.toString()));
    keyboardNames.put(InputType.CHINESE, createItem("CHINESE_KEYBOARD",
          KeyboardName.QK_CHINESE.toString()));
    keyboardNames.put(InputType.SYMBOL, createItem("SYMBOL_KEYBOARD",
          KeyboardName.SYMBOL.toString()));
    keyboardNames.put(InputType.NUMBER, createItem("NUMBER_KEYBOARD",
          KeyboardName.QK_NUMBER.toString()));
    spaceSelection = createItem("SPACE_SELECTION",
          Boolean.valueOf(false));
    // The theme defaults to a ThemeType constant's string, and the typeface below defaults to a
    // font file name.
    theme = createItem("THEME",
          ThemeType.IOS_7.toString());
    nightMode = createItem("NIGHT_MODE",
          Boolean.valueOf(false));
    pinPreview = createItem("PIN_PREVIEW",
          Boolean.valueOf(true));
    typeface = createItem("TYPEFACE",
          "calibri.ttf");
    symbolDefaultLocked = createItem("SYMBOL_DFLT_LOCKED",
          Boolean.valueOf(false));
    contacts = createItem("CONTACTS",
          Boolean.valueOf(true));
  }
  
  @Override
  public String getFileName()
  {
    return prefName;
  }
  
  /**
   * Returns the live map, so a change made by one caller is seen by every other reader.
   */
  public final SimpleArrayMap<InputType, PrefItem> getKeyboardNames()
  {
    return keyboardNames;
  }
  
  public final PrefItem getSpaceSelection()
  {
    return spaceSelection;
  }
  
  public final PrefItem getTheme()
  {
    return theme;
  }
  
  public final PrefItem getNightMode()
  {
    return nightMode;
  }
  
  public final PrefItem getPinPreview()
  {
    return pinPreview;
  }
  
  public final PrefItem getTypeface()
  {
    return typeface;
  }
  
  public final PrefItem getSymbolDefaultLocked()
  {
    return symbolDefaultLocked;
  }
  
  public final PrefItem getContacts()
  {
    return contacts;
  }

  /**
   * Runs after the static initializers, so the constructor's values replace the nulls those
   * initializers assign.
   */
  static
  {
    // initialize this class
    new KeyboardMiscSettings();
  }
}
