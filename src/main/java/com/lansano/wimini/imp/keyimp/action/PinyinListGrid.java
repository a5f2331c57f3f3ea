/*
 * Grid scroller for the pinyin list whose onInvalidate marks the owning key invalid and redraws
 * the keyboard layer.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.dimens.CandidateSettings;
import com.lansano.wimini.util.grid.GridScroller;

/**
     * 重写了onInvalidate的SlideGrid,当需要刷新grid绘图时，刷新按键图层
     */
    /* package */class PinyinListGrid extends GridScroller {
        final DfltNKCHPinyinListAction action;

        public PinyinListGrid(final DfltNKCHPinyinListAction action) {
            // Grid size is the pinyin list size less candidateSpacing on both sides, the same
            // inset the action uses for drawing and for touch coordinates.
            super(CandidateSettings.pinyinListWidth - CandidateSettings.candidateSpacing * 2,
                    CandidateSettings.pinyinListHeight - CandidateSettings.candidateSpacing * 2, 1, 5);
            this.action = action;
        }

        @Override
        protected void onInvalidate() {
            action.markInvalidate();
            action.getContainer().getViewInterface().invalidateKeyboardLayer();
        }
    }
