/*
 * Grid adapter that reads cell contents from the native engine's word list by index. The word
 * count gives the data size, and each word is drawn normal or pressed at the candidate text size.
 * A selection is passed to the MonkeyMachine's selectPinYinPrefix.
 */
package com.lansano.wimini.imp.keyimp.action;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.lansano.wi.jni.ImeNative;
import com.lansano.wimini.dimens.CandidateSettings;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.util.grid.GridAdapter;

/* package */class PinyinListGridAdapter implements GridAdapter {
        final DfltNKCHPinyinListAction action;

        PinyinListGridAdapter(final DfltNKCHPinyinListAction action) {
            this.action = action;
        }

        @Override
        public void drawNormalGrid(Canvas canvas, int index, Rect size) {
            KeyboardPainter.drawLabelKey(canvas, size, ImeNative.getWord(index),
                    CandidateSettings.candidateTextSize);
        }

        @Override
        public void drawNothing(Canvas canvas, Rect size) {
            KeyboardPainter.drawDefaultKey(canvas, size);
        }

        @Override
        public void drawPressedGrid(Canvas canvas, int index, Rect size) {
            KeyboardPainter.drawTextKeyAlt(canvas, size, ImeNative.getWord(index),
                    CandidateSettings.candidateTextSize);
        }

        /**
         * The word at index tempy is measured by the painter against the unit size to give the
         * number of cells it takes.
         */
        @Override
        public int evaluateGridTaken(int tempy, int unitx, int unitY) {
            return KeyboardPainter.cellsForText(ImeNative.getWord(tempy), unitx, unitY,
                    CandidateSettings.candidateTextSize);
        }

        @Override
        public int getDataSize() {
            return ImeNative.getWordCount();
        }

        @Override
        public int getSelectedIndex() {
            // Returns -1 on every call, since no selection is kept here.
            return -1;
        }

        @Override
        public void onSelect(int index) {
            action.getGlobal().getMonkeyMachine().selectPinYinPrefix(index);
        }
    }
