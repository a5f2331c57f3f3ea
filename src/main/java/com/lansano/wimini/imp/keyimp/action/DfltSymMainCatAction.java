package com.lansano.wimini.imp.keyimp.action;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.keyname.SymbolKeyName;
import com.lansano.wimini.dimens.GridMetrics;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.function.DefaultSymbolFunction;
import com.lansano.wimini.function.SymbolFunction;
import com.lansano.wimini.function.SymbolMainType;
import com.lansano.wimini.imp.keyboard.SymbolOption;
import com.lansano.wimini.util.grid.GridAdapter;
import com.lansano.wimini.util.grid.GridScroller;

/**
 * Main category column of the symbol keyboard: every SymbolMainType in a slide grid. Picking one
 * makes it the runtime's main type, shows the key map that fits it and rebuilds both list keys.
 * Drawing, touch, status and theme handling are the list key's; only the grid and its data differ.
 */
public class DfltSymMainCatAction extends DfltSymWithSubListAction {

	private class MySlideGrid extends GridScroller {

		public MySlideGrid() {
			super(GridMetrics.mainCatAreaWidth - GridMetrics.keyPadding * 2,
					GridMetrics.topAreaHeight - GridMetrics.keyPadding * 2, 1, 5);
		}

		@Override
		protected void onInvalidate() {
			markInvalidate();
			getContainer().getViewInterface().invalidateKeyboardLayer();
		}
	}

	private class MySlideGridAdapter implements GridAdapter {

		@Override
		public void drawNormalGrid(Canvas canvas, int position,
				Rect drawRectInTarget) {
			KeyboardPainter.drawLabelKey(canvas, drawRectInTarget,
					SymbolMainType.valueOf(position).getTypeName(), GridMetrics.typeNameTextSize);
		}

		@Override
		public void drawPressedGrid(Canvas canvas, int position,
				Rect drawRectInTarget) {
			KeyboardPainter.drawTextKeyAlt(canvas, drawRectInTarget,
					SymbolMainType.valueOf(position).getTypeName(), GridMetrics.typeNameTextSize);
		}

		@Override
		public void drawNothing(Canvas canvas, Rect drawRectInTarget) {
			KeyboardPainter.drawDefaultKey(canvas, drawRectInTarget);
		}

		@Override
		public int getDataSize() {
			return SymbolMainType.getSize();
		}

		@Override
		public int evaluateGridTaken(int position, int eachRegionWidth,
				int eachRegionHeight) {
			return KeyboardPainter.cellsForText(SymbolMainType.valueOf(position).getTypeName(),
					eachRegionWidth, eachRegionHeight, GridMetrics.typeNameTextSize);
		}

		@Override
		public void onSelect(int position) {
			SymbolMainType type = SymbolMainType.valueOf(position);
			mSymbolRuntime.setMainType(type);
			// A custom source overrides the main type, so it is cleared; a type with subtypes
			// starts on its first one.
			mSymbolRuntime.setCustomSource(type.isWithSubType() ? type.getSubtypes()[0] : null);
			if (type == SymbolMainType.FREQUENT) {
				SymbolFunction.getInstance().refreshFrequent();
			}
			getKeyboard().gotoDefaultShowMap();
			SymbolOption.getInstance().applyOption(getKeyboard());
			((DfltSymListAction) getKeyboard().getKey(SymbolKeyName.LIST).getAction()).initData();
			((DfltSymWithSubListAction) getKeyboard().getKey(SymbolKeyName.WITH_SUB_CAT_LIST)
					.getAction()).initData();
			markInvalidate();
			getContainer().getViewInterface().invalidateKeyboardLayer();
		}

		@Override
		public int getSelectedIndex() {
			return mSymbolRuntime.getMainType().ordinal();
		}
	}

	@Override
	public void initAfterCreate() {
		mSymbolRuntime = (DefaultSymbolFunction) getKeyboard()
				.getFunctionRuntime(FunctionName.DEFAULT_SYMBOL);
		refreshSize();
	}

	@Override
	public void refreshSize() {
		// The grid reads GridMetrics only when built, so a size change needs a new one.
		mSlideGrid = new MySlideGrid();
		mSlideGrid.setIsSlideOffLimits(true);
		mSlideGrid.setIsSlideOffFinger(true);
		mSlideGrid.setAdapter(new MySlideGridAdapter());
		mSlideGrid.initData();
	}

}
