/*
 * Bridges key events to the native pinyin engine ImeNative and mirrors the engine's composition in
 * two forms: the segmented pinyin, which may contain apostrophes, and the same text without them,
 * each with its own cursor. An input method either calls the engine directly, or first sets
 * mCurrentMover to a CursorMover and then changes the composition. The engine's words-changed
 * callback hands the new pinyin to that mover once, or to MoveAfterResetPinYin when none is set.
 * It then redraws the popup and recomputes the cursor flags. Committed text goes out through the
 * TextEditor, and popup updates go to the KeyboardView attached by connect.
 */
package com.lansano.wimini.imp;

import com.lansano.wi.jni.ImeNative;
import com.lansano.wi.jni.WordsChangedListener;
import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.CandidatePanelName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.input2.KeyboardView;
import com.lansano.wimini.input2.TextEditor;
import com.lansano.wimini.function.SettingsFunction;
import com.lansano.wimini.imp.fake.FakeInputInterface;
import com.lansano.wimini.imp.fake.FakeViewInterface;
import com.lansano.wimini.util.ChineseCharUtil;

/**
 * Keeps the pinyin composition and its cursor in step with the native engine.
 */
public class MonkeyMachine
{
    /**
     * Source of the candidate manager and keyboard controller, used for candidate selection and
     * input-mode switching.
     */
    private KeyboardComponents mGlobal;

    /**
     * Starts as the fake editor, so any commit made before connect, or after disconnect, goes to
     * FakeInputInterface.
     */
    private TextEditor mInputInterface = FakeInputInterface.getInstance();
    /**
     * Assigned by connect and replaced by the fake view in disconnect; the words-changed callback
     * and cursorChanged draw the popup through it.
     */
    KeyboardView mViewInterface;
    /**
     * Segmented pinyin as last reported by ImeNative.getWords.
     */
    String mPinYin = "";
    int mCursor = 0; // 位置随着 “'” 变动的
    /**
     * Always mPinYin with every apostrophe removed; every mover and refreshPinYinYInfo rebuild it
     * from mPinYin.
     */
    String mWithoutSegmentPinYin = "";
    int mActualCursor = 0; // 实际位置，没有算“'”的位置
    /**
     * Set by updateCursorPositionType: true when the composition is non-empty and its first
     * character is not one that ChineseCharUtil counts as Chinese.
     */
    private boolean mHasChinese = false;
    /**
     * True when the unsegmented cursor is before the end of the text; inputBack and inputLetter
     * then rebuild the text around the cursor instead of letting the engine append or delete.
     */
    private boolean mIsInBetween = false;

    /**
     * One-shot mover that the next words-changed callback applies and then resets to null; it has
     * to be set before the ImeNative call that changes the composition.
     */
    CursorMover mCurrentMover = null;
    final MoveAfterClear mMoveAfterClear;
    private final MoveAfterDelete mMoveAfterDelete;
    private final MoveAfterInput mMoveAfterInput;
    private final MoveAfterInputWithClearFront mMoveAfterInputWithClearFront;
    private final MoveToEnd mMoveToEnd;
    final MoveAfterResetPinYin mMoveAfterResetPinYin;
    private final MoveWithEndOffsetSame mMoveWithEndOffsetSame;

    public MonkeyMachine(final KeyboardComponents global)
    {
        super();
        mGlobal = global;

        mMoveAfterClear = new MoveAfterClear(this);
        mMoveAfterDelete = new MoveAfterDelete(this);
        mMoveAfterInput = new MoveAfterInput(this);
        mMoveAfterInputWithClearFront = new MoveAfterInputWithClearFront(this);
        mMoveToEnd = new MoveToEnd(this);
        mMoveAfterResetPinYin = new MoveAfterResetPinYin(this);
        mMoveWithEndOffsetSame = new MoveWithEndOffsetSame(this);

        // The movers are built before the listener is registered, so the callback can use them
        // from its first call.
        ImeNative.setWordsChangedListener(new WordsChangedListener()
        {

            @Override
            public void OnWordsChanged()
            {
                // Null or empty words mean the composition is gone, so all state is zeroed and the
                // popup removed.
                String point = ImeNative.getWords();
                if (point == null || point.length() <= 0)
                {
                    mMoveAfterClear.moveCursor("");
                    mViewInterface.removePinYinPopup();
                } else{
                    // The mover set by the last edit interprets the new pinyin; without one, the
                    // cursor goes to the end.
                    if (mCurrentMover != null){
                        mCurrentMover.moveCursor(point);
                        mCurrentMover = null;
                    } else {
                        mMoveAfterResetPinYin.moveCursor(point);
                    }
                    mViewInterface.tryShowPinYinPopup(false);
                    mViewInterface.redrawPinYinPopup(mPinYin, mCursor);
                }

                // Cleared on both branches so a mover never carries over to a later, unrelated
                // change; the cursor flags are then recomputed from the new state.
                mCurrentMover = null;
                updateCursorPositionType();
            }
        });
    }

    /**
     * Counts the non-apostrophe characters before a display index; e.g. "ni'hao" with index 3
     * keeps "ni'", which gives 2. The index must lie within 0..pinyin.length(), which
     * cursorChanged ensures by clamping.
     */
    private int calActualPosition(String pinyin, int cursorPosfix)
    {
        return pinyin.substring(0, cursorPosfix).replace("'", "").length();
    }

    /**
     * Maps an unsegmented position back to a display index by counting non-apostrophe characters.
     * For example, "ni'hao" with 3 counts n, i and then h at index 3, returning 4; with 2 it
     * returns 2, before the apostrophe. A position beyond the letter count returns the full
     * length.
     */
    final int calCursorShowPosition(String pinyin, int actualPos)
    {
        if (actualPos == 0)
        {
            return 0;
        }

        int count = 0;
        for (int i = 0; i < pinyin.length(); i++)
        {
            if (pinyin.charAt(i) != '\'')
            {
                count++;
                if (count == actualPos)
                {
                    return i + 1;
                }
            }
        }

        return pinyin.length();
    }

    /**
     * Index of the first character ChineseCharUtil counts as Chinese in the unsegmented text, its
     * length when there is none, and 0 when it is empty; inputBack and inputLetter commit the text
     * before this index.
     */
    private int getChineseEnd()
    {
        if (mWithoutSegmentPinYin == null || mWithoutSegmentPinYin.length() == 0)
        {
            return 0;
        }

        for (int i = 0; i < mWithoutSegmentPinYin.length(); i++)
        {
            if (ChineseCharUtil.isChinese(mWithoutSegmentPinYin.charAt(i)))
            {
                return i;
            }
        }

        return mWithoutSegmentPinYin.length();
    }

    final void updateCursorPositionType()
    {
        // mPinYin.charAt(0) below is reached only when the unsegmented text is non-empty, which
        // means mPinYin is non-empty too.
        if (mWithoutSegmentPinYin.length() == 0)
        {
            mHasChinese = false;
            mIsInBetween = false;
        } else
        {
            mHasChinese = !ChineseCharUtil.isChinese(mPinYin.charAt(0));
            // e.g. unsegmented length 5 with cursor 5 gives false, and cursor 3 gives true.
            mIsInBetween = (mActualCursor == mWithoutSegmentPinYin.length() ? false
                : true);
        }
    }

    /**
     * Commits the highlighted candidate when space-selection is on, an index is selected and the
     * engine returns a candidate; otherwise it commits the composed string. An empty composition
     * is only cleared.
     */
    public void commitCurrentAndClear()
    {
        if (ImeNative.getCompositionSize() <= 0)
        {
            ImeNative.clearComposition();
        } else
        {
            // The commit and the clear run inside one startBatch/endBatch pair.
            ImeNative.startBatch();

            if (SettingsFunction.getInstance().isSpaceSelection())
            {
                int selectIndex = mGlobal.getCandidateManager()
                    .getSelectIndex();
                if (selectIndex != -1)
                {
                    String temp = ImeNative.getCandidate(selectIndex);
                    if (temp != null)
                        mInputInterface.commitStringToScreen(temp);
                    else
                        mInputInterface.commitStringToScreen(ImeNative
                            .getComposedString());
                } else
                    mInputInterface.commitStringToScreen(ImeNative
                        .getComposedString());
            } else
                mInputInterface.commitStringToScreen(ImeNative
                    .getComposedString());

            ImeNative.clearComposition();
            ImeNative.endBatch();
        }
    }

    public void connect(final TextEditor inputInterface,
        final KeyboardView soft)
    {
        mInputInterface = inputInterface;
        mViewInterface = soft;
    }

    /**
     * Clamps the unsegmented cursor into 0..length of the unsegmented text, for instance after a
     * mover subtracts past zero or the text shrinks.
     */
    protected void correctActualCursor()
    {
        if (mActualCursor < 0)
        {
            mActualCursor = 0;
        }
        if (mActualCursor > mWithoutSegmentPinYin.length())
        {
            mActualCursor = mWithoutSegmentPinYin.length();
        }
    }

    public void cursorChanged(int cursorPosfix)
    {
        // Out-of-range targets are clamped first, so the substring in calActualPosition stays in
        // bounds.
        if (cursorPosfix > mPinYin.length())
        {
            cursorPosfix = mPinYin.length();
        }
        if (cursorPosfix < 0)
        {
            cursorPosfix = 0;
        }

        int actualPos = calActualPosition(mPinYin, cursorPosfix);

        // The move is accepted only at the end or just before a Chinese character, and the length
        // test comes first so charAt never reads past the end. A rejected target leaves both
        // cursors and the popup unchanged.
        if (actualPos == mWithoutSegmentPinYin.length()
            || ChineseCharUtil.isChinese(mWithoutSegmentPinYin
                .charAt(actualPos)))
        {
            mCursor = cursorPosfix;
            mActualCursor = actualPos;

            mViewInterface.redrawPinYinPopup(mPinYin, mCursor);

            updateCursorPositionType();
        }
    }

    public void disconnect()
    {
        mInputInterface = FakeInputInterface.getInstance();
        mViewInterface = FakeViewInterface.getInstance();
    }

    public void inputBack()
    {
        String py = mPinYin;

        // In mode 2 the engine input mode is reset from the current keyboard: QK_CHINESE gives 0,
        // NK_CHINESE gives 1, and any other keyboard is left as it is.
        if (ImeNative.getMode() == 2)
        {
            ImeNative.startBatch();
            KeyboardName kn = mGlobal.getKeyboardController()
                .getCurrentKeyboard().getKeyboardName();
            switch (kn)
            {
                case QK_CHINESE:
                    ImeNative.setInputMode(0);
                    break;
                case NK_CHINESE:
                    ImeNative.setInputMode(1);
                    break;
            }
            ImeNative.endBatch();
        }

        // With a composition the backspace edits it; otherwise it deletes in the editor.
        if (ImeNative.getCompositionSize() > 0 || py != null && py.length() > 0)
        {
            if (!mIsInBetween)
            {
                // Cursor at the end: no mover is set, so the callback's reset mover puts the
                // cursor back at the end after the engine's delete.
                ImeNative.deleteBackward();
            } else
            {
                if (mHasChinese)
                {
                    // The character before the cursor is not Chinese: the engine deletes it, and
                    // MoveWithEndOffsetSame keeps the cursor the same distance from the end.
                    if (!ChineseCharUtil.isChinese(mWithoutSegmentPinYin
                        .charAt(mActualCursor - 1)))
                    {
                        mCurrentMover = mMoveWithEndOffsetSame;
                        ImeNative.deleteBackward();
                    } else
                    {
                        // Otherwise the text before the first Chinese character is committed, and
                        // the rest is set as the new composition minus the character before the
                        // cursor. E.g. "ab中文" with cursor 3 commits "ab" and sets "文"; the end
                        // offset of 1 puts the cursor at 0.
                        int chineseEnd = getChineseEnd();
                        String chinese = mWithoutSegmentPinYin.substring(0,
                            chineseEnd);
                        String tailstr = mWithoutSegmentPinYin.substring(
                            chineseEnd, mActualCursor - 1)
                            + mWithoutSegmentPinYin.substring(mActualCursor,
                                mWithoutSegmentPinYin.length());
                        mInputInterface.commitStringToScreen(chinese);

                        mCurrentMover = mMoveWithEndOffsetSame;
                        ImeNative.startBatch();
                        ImeNative.clearComposition();
                        ImeNative.setComposition(tailstr);
                        ImeNative.endBatch();
                    }
                } else
                {
                    // First character is Chinese: the unsegmented character before the cursor is
                    // cut out and the cursor moves back one. E.g. "中ab" with cursor 2 becomes "中b"
                    // with cursor 1. At cursor 0 nothing is cut and the delete length of 0 keeps
                    // the cursor in place.
                    if (mCursor == 0)
                    {
                        mMoveAfterDelete.setDeleteLength(0);
                    } else
                    {
                        mMoveAfterDelete.setDeleteLength(1);
                    }
                    mCurrentMover = mMoveAfterDelete;
                    int byebyePos = mActualCursor == 0 ? 0 : mActualCursor - 1;
                    ImeNative.setComposition(mWithoutSegmentPinYin.substring(0,
                        byebyePos)
                        + mWithoutSegmentPinYin.substring(mActualCursor,
                            mWithoutSegmentPinYin.length()));
                }
            }
        } else
        {
            mInputInterface.delete();
        }
    }

    public void inputBackAll()
    {
        String py = mPinYin;

        if (ImeNative.getCompositionSize() > 0 || py != null && py.length() > 0)
        {
            ImeNative.clearComposition();
        } else
        {
            mInputInterface.deleteAllLeft();
        }
    }

    public void inputEnter()
    {
        if (ImeNative.getCompositionSize() > 0)
        {
            // A composition with no pinyin sends Enter to the editor and drops the composition.
            if (mPinYin.length() == 0)
            {
                mInputInterface.enter();
                ImeNative.clearComposition();
            } else
            {
                if (SettingsFunction.getInstance().isSpaceSelection())
                {
                    int selectIndex = mGlobal.getCandidateManager()
                        .getSelectIndex();
                    if (selectIndex == -1)
                    {
                        mInputInterface.commitStringToScreen(ImeNative
                            .getComposedString());
                        ImeNative.clearComposition();
                    } else
                    {
                        // A highlighted candidate is committed without clearing the composition
                        // here; the next engine change is read by MoveToEnd.
                        mCurrentMover = mMoveToEnd;
                        String temp = ImeNative.getCandidate(selectIndex);
                        if (temp != null)
                            mInputInterface.commitStringToScreen(temp);
                    }
                } else
                {
                    mInputInterface.commitStringToScreen(ImeNative
                        .getComposedString());
                    ImeNative.clearComposition();
                }
            }
        } else
        {
            mInputInterface.enter();
        }
    }

    public void inputLetter(String letter)
    {
        if (letter != null)
        {
            // Cursor at the end: the letter goes to the engine. With space-selection and a
            // highlighted candidate, that candidate is committed first in the same batch.
            if (!mIsInBetween)
            {
                if (SettingsFunction.getInstance().isSpaceSelection())
                {
                    int selectIndex = mGlobal.getCandidateManager()
                        .getSelectIndex();
                    if (selectIndex >= 0)
                    {
                        ImeNative.startBatch();
                        String temp = ImeNative.getCandidate(selectIndex);
                        if (temp != null)
                            mInputInterface.commitStringToScreen(temp);
                        ImeNative.inputString(letter);
                        ImeNative.endBatch();
                    } else
                        ImeNative.inputString(letter);
                } else
                    ImeNative.inputString(letter);
            } else if (mHasChinese)
            {
                // Cursor mid-text with a non-Chinese start: the text before the first Chinese
                // character is committed and the letter is inserted into what is left. E.g.
                // "ab中文", cursor 3, letter "x" commits "ab" and sets "中x文"; the mover gives 3 - 2
                // + 1 = 2, just after "x".
                int chineseEnd = getChineseEnd();
                String chinese = mWithoutSegmentPinYin.substring(0, chineseEnd);
                String leftstr = mWithoutSegmentPinYin.substring(chineseEnd,
                    mActualCursor);
                String tailstr = mWithoutSegmentPinYin.substring(mActualCursor,
                    mWithoutSegmentPinYin.length());
                mInputInterface.commitStringToScreen(chinese);

                mMoveAfterInputWithClearFront.setInputAndClearString(
                    chinese.length(), letter.length());
                mCurrentMover = mMoveAfterInputWithClearFront;

                ImeNative.setComposition(leftstr + letter + tailstr);
            } else
            {
                // Cursor mid-text otherwise: the letter is spliced in at the unsegmented cursor,
                // and the mover advances the cursor by the letter's length.
                mMoveAfterInput.setInputString(letter);
                mCurrentMover = mMoveAfterInput;
                ImeNative.setComposition(mWithoutSegmentPinYin.substring(0,
                    mActualCursor)
                    + letter
                    + mWithoutSegmentPinYin.substring(mActualCursor,
                        mWithoutSegmentPinYin.length()));
            }
        }
    }

    public void inputSpace()
    {
        if (ImeNative.getCompositionSize() > 0)
        {
            // A composition with no pinyin turns the space into a literal space and clears the
            // composition.
            if (mPinYin.length() == 0)
            {
                mInputInterface.commitStringToScreen(" ");
                ImeNative.clearComposition();
                return;
            } else
            {
                // With space-selection, space moves the highlight; otherwise the first candidate
                // is committed and MoveToEnd reads the next change.
                if (SettingsFunction.getInstance().isSpaceSelection())
                {
                    mGlobal.getCandidateManager().selectNext();
                } else
                {
                    mCurrentMover = mMoveToEnd;
                    String py = ImeNative.getCandidate(0);
                    mInputInterface.commitStringToScreen(py);
                }
            }
        } else
        {
            mInputInterface.commitStringToScreen(" ");
        }
    }

    /**
     * Like inputSpace but without the empty-pinyin case, so any composition makes space select or
     * commit.
     */
    public void inputSpaceWhileSelectNextAnyway()
    {
        if (ImeNative.getCompositionSize() > 0)
        {
            if (SettingsFunction.getInstance().isSpaceSelection())
            {
                mGlobal.getCandidateManager().selectNext();
            } else
            {
                mCurrentMover = mMoveToEnd;
                String py = ImeNative.getCandidate(0);
                mInputInterface.commitStringToScreen(py);
            }
        } else
        {
            mInputInterface.commitStringToScreen(" ");
        }
    }

    public void inputSymbol(String symbol)
    {
        if (symbol == null || symbol.length() == 0)
        {
            return;
        }
        if (ImeNative.getCompositionSize() > 0)
        {
            // Set before any branch, so it stays set on the early-return paths as well.
            mCurrentMover = mMoveToEnd;

            String py = mPinYin;

            if (SettingsFunction.getInstance().isSpaceSelection())
            {
                int selectIndex = mGlobal.getCandidateManager().getSelectIndex();
                if ((py == null || py.length() == 0) && selectIndex == -1)
                {
                    ImeNative.clearComposition();
                    mInputInterface.commitPairSymbolToScreen(symbol);
                    return;
                } else
                {
                    // No highlight means candidate 0; a null candidate returns without committing
                    // the symbol either.
                    if (selectIndex == -1)
                        selectIndex = 0;
                    String temp = ImeNative.getCandidate(selectIndex);
                    if (temp == null)
                        return;
                    mInputInterface.commitStringToScreen(temp);
                }
            } else
            {
                if (py == null || py.length() == 0)
                {
                    ImeNative.clearComposition();
                    mInputInterface.commitPairSymbolToScreen(symbol);
                    return;
                }

                String str = ImeNative.getCandidate(0);
                // A missing or empty first candidate drops the symbol as well.
                if (str == null || str.length() == 0)
                    return;
                mInputInterface.commitStringToScreen(str);
            }
        }
        // Reached with no composition or after a candidate commit, so the symbol follows the
        // committed word.
        mInputInterface.commitPairSymbolToScreen(symbol);
    }

    public boolean isInputPinYin()
    {
        return mPinYin.length() > 0;
    }

    /**
     * Skips an apostrophe: in "ni'hao" with cursor 4, the character at index 2 is an apostrophe,
     * so the target is 2. cursorChanged may still reject the target.
     */
    public void moveCursorLeft(boolean sendKeyEvent)
    {
        if (mPinYin.length() > 0)
        {
            if (mCursor >= 2 && mPinYin.charAt(mCursor - 2) == '\'')
            {
                cursorChanged(mCursor - 2);
            } else
            {
                cursorChanged(mCursor - 1);
            }
        } else
        {
            mInputInterface.moveCursorLeft(sendKeyEvent);
        }
    }

    /**
     * Mirror of moveCursorLeft: in "ni'hao" with cursor 2, the apostrophe at index 2 makes the
     * target 4.
     */
    public void moveCursorRight(boolean sendKeyEvent)
    {
        if (mPinYin.length() > 0)
        {
            if (mCursor < mPinYin.length() && mPinYin.charAt(mCursor) == '\'')
            {
                cursorChanged(mCursor + 2);
            } else
            {
                cursorChanged(mCursor + 1);
            }
        } else
        {
            mInputInterface.moveCursorRight(sendKeyEvent);
        }
    }

    public boolean needHandleCapital()
    {
        final String py = mPinYin;
        return py != null && py.length() != 0;
    }

    public boolean needHandlePartition()
    {
        final String py = mPinYin;
        return py != null && py.length() > 0;
    }

    /**
     * Based on the engine's composition size, not on mPinYin.
     */
    public boolean needHandleSpace()
    {
        return ImeNative.getCompositionSize() > 0;
    }

    /**
     * Movers call this after setting mPinYin and mActualCursor. The unsegmented text is rebuilt
     * first so clamping uses its new length, and then the display cursor is derived.
     */
    protected void refreshPinYinYInfo()
    {
        mWithoutSegmentPinYin = mPinYin.replace("'", "");
        correctActualCursor();
        mCursor = calCursorShowPosition(mPinYin, mActualCursor);
    }

    public void selectPinYinPrefix(int index)
    {
        // MoveToEnd is set before selectPrefix, so the resulting change places the cursor at the
        // end.
        mCurrentMover = mMoveToEnd;
        ImeNative.selectPrefix(index);
    }

    public void selectWord(final int index)
    {
        mCurrentMover = mMoveToEnd;

        // In mode 2 the word comes from getWordAt, followed by the panel switch and the same
        // input-mode reset as inputBack; otherwise an ordinary candidate is committed.
        if (ImeNative.getMode() == 2)
        {
            final String committed = ImeNative.getWordAt(index);
            if (committed != null)
            {
                mInputInterface.commitStringToScreen(committed);
            }
            mGlobal.getCandidateManager().switchToCandidatePanel(
                CandidatePanelName.FUNCTION_PANEL);

            ImeNative.startBatch();
            KeyboardName kn = mGlobal.getKeyboardController()
                .getCurrentKeyboard().getKeyboardName();
            switch (kn)
            {
                case QK_CHINESE:
                    ImeNative.setInputMode(0);
                    break;
                case NK_CHINESE:
                    ImeNative.setInputMode(1);
                    break;
            }
            ImeNative.endBatch();

        } else
        {
            final String committed = ImeNative.getCandidate(index);
            if (committed != null)
            {
                mInputInterface.commitStringToScreen(committed);
            }
        }
    }
}
