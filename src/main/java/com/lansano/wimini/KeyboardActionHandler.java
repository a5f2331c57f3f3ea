/*
 * Implements TextEditor by turning editing commands into calls on the current InputConnection or
 * into key events sent through the SoftKeyboard service. Text removed by delete and deleteAllLeft
 * is appended to the TextBuffer singleton, and restoreDeletedCharacters commits whatever that
 * buffer hands back, so undo works only while both sides share that buffer. Each method fetches
 * the connection afresh and skips connection work when it is null, though some key events and
 * engine calls still go out without one. When the native engine reports status 2, a delete first
 * resets the engine mode to match the current Chinese keyboard inside a begin/end session pair.
 */
package com.lansano.wimini;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Toast;

import com.lansano.wi.jni.ImeNative;
import com.lansano.wimini.function.AutoInputSwitch;
import com.lansano.wimini.function.symbol.EncodedStrings;
import com.lansano.wimini.function.buffer.TextBuffer;
import com.lansano.wimini.input2.TextEditor;

class KeyboardActionHandler implements TextEditor {

    /**
     * Passed as the MIME type array of the ClipData built in commitTencentEmoji; it holds one
     * empty string.
     */
    private String[] clipLabels;

    final SoftKeyboard keyboard;

    /**
     * Keeps the service that owns the input connection, editor info, key sending and keyboard
     * components used by every method.
     */
    KeyboardActionHandler(SoftKeyboard keyboard) {
        this.keyboard = keyboard;

        this.clipLabels = new String[] { "" };
    }

    @Override
    public void commitPairSymbolToScreen(String symbol) {
        if (symbol != null) {
            InputConnection ic = this.keyboard.getCurrentInputConnection();
            if (ic != null) {
                // Cursor goes after the whole symbol. For a pair such as "()", one DPAD_LEFT
                // then puts it between the two halves. Longer symbols still move back only one
                // character.
                ic.commitText(symbol, 1);
                if (symbol.length() > 1) {
                    this.keyboard.sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_LEFT);
                }
            }
        }
    }

    /**
     * When the auto input switch is ready and suppressed, it is marked restored before the text is
     * committed, even if no connection is available.
     */
    @Override
    public void commitStringToScreen(String text) {
        if (text != null) {
            AutoInputSwitch autoInputSwitch = AutoInputSwitch.getInstance();
            if (autoInputSwitch.isReady() && autoInputSwitch.isSuppressed()) {
                autoInputSwitch.setRestored(true);
            }
            InputConnection ic = this.keyboard.getCurrentInputConnection();
            if (ic != null) {    
                ic.commitText(text, 1);
            }
        }
    }

    @Override
    public void commitTencentEmoji(int group, int index) {
        // Both arguments arrive 1-based: group 1, index 21 becomes 0 and 20 and is accepted, while
        // index 22 becomes 21 and nothing happens.
        group = group - 1;
        index = index - 1;
        if (index <= 20 && index >= 0) {
            if (group >= 0 && group <= 7) {
                InputConnection ic = this.keyboard.getCurrentInputConnection();
                EditorInfo ei = this.keyboard.getCurrentInputEditorInfo();
                if (ic != null) {
                    // The editor's package name picks the path: one package takes the encoded
                    // string as committed text, another gets it through the clipboard, and any
                    // other package gets only a toast.
                    if ("com.tencent.mobileqq".equals(ei.packageName)) {
                        ic.commitText(EncodedStrings.groups[group][index], 1);
                    } else if ("com.tencent.mm".equals(ei.packageName)) {
                        ClipboardManager cb = (ClipboardManager) this.keyboard
                                .getSystemService("clipboard");
                        // Groups 6 and 7 (inputs 7 and 8) are refused on the clipboard path with a
                        // toast.
                        if (group > 5) {
                            Toast.makeText(this.keyboard, "此qq表情仅可在手机qq中使用", 0)
                                    .show();
                        } else {
                            String encoded = EncodedStrings.groups[group][index];
                            // The encoded string replaces the user's primary clip and is then
                            // pasted through the editor's context menu, so the previous clipboard
                            // content is lost.
                            ClipData clip = new ClipData("", this.clipLabels, new ClipData.Item(
                                    encoded));
                            cb.setPrimaryClip(clip);

                            ic.performContextMenuAction(android.R.id.paste);
                        }
                    } else {
                        Toast.makeText(this.keyboard, "qq表情仅可在微信和qq中使用", 0).show();
                    }
                }
            }
        }
    }

    @Override
    public void copy() {
        InputConnection ic = this.keyboard.getCurrentInputConnection();
        if (ic != null) {
            ic.performContextMenuAction(android.R.id.copy);
        }
    }

    @Override
    public void cut() {
        InputConnection ic = this.keyboard.getCurrentInputConnection();
        if (ic != null) {
            ic.performContextMenuAction(android.R.id.cut);
        }
    }

    @Override
    public void delete() {
        InputConnection ic = this.keyboard.getCurrentInputConnection();
        if (ic != null) {
            TextBuffer buffer = TextBuffer.getInstance();
            // Deleted text must be captured before the DEL event goes out, or it is gone. A
            // selection wins over the single character before the cursor.
            CharSequence selectedText = ic.getSelectedText(0);
            // Both reads happen before any choice is made; the single character before the cursor
            // is kept only when there is no selection.
            CharSequence textBeforeCursor = ic.getTextBeforeCursor(1, 0);

            if (selectedText != null && selectedText.length() > 0) {
                buffer.append(selectedText);
            } else if (textBeforeCursor != null && textBeforeCursor.length() > 0) {
                buffer.append(textBeforeCursor);
            }
        }
        // In engine status 2, reset the engine mode for the current Chinese keyboard
        if(ImeNative.getStatus() == 2){
            ImeNative.beginSession();
            switch (this.keyboard.components.getKeyboardController().getCurrentKeyboard().getKeyboardName()) {
                case NK_CHINESE:
                {
                    ImeNative.setMode(1);
                }
                break;
                case QK_CHINESE:
                {
                    ImeNative.setMode(0);
                }
                break;
                default:
                    break;
            }
            ImeNative.endSession();
        }
        // The editor handles the actual removal through DEL, whether it removes a selection or one
        // character.
        this.keyboard.sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
    }

    /**
     * Unlike delete, this removes text directly through the connection with no key event, and the
     * engine reset comes before the text is captured.
     */
    @Override
    public void deleteAllLeft() {
        // In engine status 2, reset the engine mode for the current Chinese keyboard
        if(ImeNative.getStatus() == 2){
            ImeNative.beginSession();
            switch (this.keyboard.components.getKeyboardController().getCurrentKeyboard().getKeyboardName()) {
                case NK_CHINESE:
                {
                    ImeNative.setMode(1);
                }
                break;
                case QK_CHINESE:
                {
                    ImeNative.setMode(0);
                }
                break;
                default:
                    break;
            }
            ImeNative.endSession();
        }
        InputConnection ic = this.keyboard.getCurrentInputConnection();
        if (ic != null) {
            TextBuffer buffer = TextBuffer.getInstance();
            // An editor may return less than the requested length, and only what it returns is
            // saved for restore before everything before the cursor is deleted.
            CharSequence textBeforeCursor = ic.getTextBeforeCursor(Integer.MAX_VALUE, 0);
            if (textBeforeCursor != null && textBeforeCursor.length() > 0) {
                buffer.append(textBeforeCursor);
            }
            ic.deleteSurroundingText(Integer.MAX_VALUE, 0);
        }
    }

    @Override
    public void enter() {
        InputConnection ic = this.keyboard.getCurrentInputConnection();
        EditorInfo ei = this.keyboard.getCurrentInputEditorInfo();
        if (ic != null && ei != null) {
            // The mask keeps the no-enter-action flag, so such fields fall through to a plain enter key
            int content = ei.imeOptions & 0x400000ff;
            switch (content) {
                // Actions 2..6 (go, search, send, next, done) go to the editor. Anything else,
                // including 0, 1 and 7, falls through to ENTER.
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    ic.performEditorAction(content);
                    return;
            }
        }
        this.keyboard.sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER);
    }

    @Override
    public void moveCursorDown() {
        InputConnection ic = this.keyboard.getCurrentInputConnection();
        if (ic != null) {
            CharSequence textAfterCursor = ic.getTextAfterCursor(1, 0);
            // Only the very end of the text blocks DOWN. On the last line with text after the
            // cursor, the key is still sent.
            if (textAfterCursor != null && textAfterCursor.length() != 0) {
                this.keyboard.sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_DOWN);
            }
        }
    }

    /**
     * With hasShift, the DPAD event is wrapped in shift down and up so the editor extends the
     * selection; at the start of text nothing is sent, so shift is never left pressed.
     */
    @Override
    public void moveCursorLeft(boolean hasShift) {
        InputConnection ic = this.keyboard.getCurrentInputConnection();
        if (ic != null) {
            CharSequence textBeforeCursor = ic.getTextBeforeCursor(1, 0);
            if (textBeforeCursor != null && textBeforeCursor.length() != 0) {
                if (hasShift) {
                    ic.sendKeyEvent(SoftKeyboard.SHIFT_DOWN_EVENT);
                }
                this.keyboard.sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_LEFT);
                if (hasShift) {
                    ic.sendKeyEvent(SoftKeyboard.SHIFT_UP_EVENT);
                }
            }
        }
    }

    /**
     * Mirrors moveCursorLeft, but checks for a character after the cursor and sends DPAD_RIGHT.
     */
    @Override
    public void moveCursorRight(boolean hasShift) {
        InputConnection ic = this.keyboard.getCurrentInputConnection();
        if (ic != null) {
            CharSequence textAfterCursor = ic.getTextAfterCursor(1, 0);
            if (textAfterCursor != null && textAfterCursor.length() != 0) {
                if (hasShift) {
                    ic.sendKeyEvent(SoftKeyboard.SHIFT_DOWN_EVENT);
                }
                this.keyboard.sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_RIGHT);
                if (hasShift) {
                    ic.sendKeyEvent(SoftKeyboard.SHIFT_UP_EVENT);
                }
            }
        }
    }

    @Override
    public void moveCursorToHead() {
        // MOVE_HOME. MOVE_END below is sent without checking for a connection.
        this.keyboard.sendDownUpKeyEvents(KeyEvent.KEYCODE_MOVE_HOME);
    }

    @Override
    public void moveCursorToTail() {
        this.keyboard.sendDownUpKeyEvents(KeyEvent.KEYCODE_MOVE_END);
    }

    /**
     * Only the very start of the text blocks UP; on the first line with text before the cursor the
     * key is still sent.
     */
    @Override
    public void moveCursorUp() {
        InputConnection ic = this.keyboard.getCurrentInputConnection();
        if (ic != null) {
            CharSequence textBeforeCursor = ic.getTextBeforeCursor(1, 0);
            if (textBeforeCursor != null && textBeforeCursor.length() != 0) {
                this.keyboard.sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_UP);
            }
        }
    }

    @Override
    public void paste() {
        InputConnection ic = this.keyboard.getCurrentInputConnection();
        if (ic != null) {
            ic.performContextMenuAction(android.R.id.paste);
        }
    }

    /**
     * Deletes paramText.length() characters before the cursor without checking they match, then
     * commits the replacement; paramText must be non-null. Example: "ni" replaced by a
     * one-character string removes two characters and inserts one. The batch edit makes the editor
     * see both steps as a single change.
     */
    @Override
    public void replaceLastTextWith(String paramText, String replacement) {
        InputConnection ic = this.keyboard.getCurrentInputConnection();
        if (ic != null) {
            ic.beginBatchEdit();
            ic.deleteSurroundingText(paramText.length(), 0);
            ic.commitText(replacement, 1);
            ic.endBatchEdit();
        }
    }

    @Override
    public final void restoreDeletedCharacters() {
        InputConnection ic = this.keyboard.getCurrentInputConnection();
        if (ic != null) {
            TextBuffer buffer = TextBuffer.getInstance();
            CharSequence deletedText = buffer.consume();
            if (deletedText != null) {
                ic.commitText(deletedText, 1);
            }
        }
    }

    @Override
    public void selectAll() {
        InputConnection ic = this.keyboard.getCurrentInputConnection();
        if (ic != null) {
            ic.performContextMenuAction(android.R.id.selectAll);
        }
    }

    /**
     * Sends only the shift press; a matching shiftUp call is needed to release it.
     */
    @Override
    public void shiftDown() {
        InputConnection ic = this.keyboard.getCurrentInputConnection();
        if (ic != null) {
            ic.sendKeyEvent(SoftKeyboard.SHIFT_DOWN_EVENT);
        }
    }

    @Override
    public void shiftUp() {
        InputConnection ic = this.keyboard.getCurrentInputConnection();
        if (ic != null)
            ic.sendKeyEvent(SoftKeyboard.SHIFT_UP_EVENT);
    }
}
