package com.lansano.wimini.imp.keyimp.action;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.keyname.SymbolKeyName;
import com.lansano.wimini.dimens.GridMetrics;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.function.DefaultSymbolFunction;
import com.lansano.wimini.function.SymbolFunction;
import com.lansano.wimini.function.SymbolMainType;
import com.lansano.wimini.imp.keyboard.SymbolOption;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.SizeRefreshable;
import com.lansano.wimini.input.pin.StatusClearable;
import com.lansano.wimini.input.pin.ThemeListener;
import com.lansano.wimini.input.pin.TouchActionListener;
import com.lansano.wimini.util.grid.GridAdapter;
import com.lansano.wimini.util.grid.GridScroller;

/**
 * Main category column of the symbol keyboard: every SymbolMainType in a slide grid. Picking one
 * makes it the runtime's main type, shows the key map that fits it and rebuilds both list keys.
 */
public class DfltSymMainCatAction extends KeyComponentTemplate implements
		TouchActionListener, SizeRefreshable, StatusClearable, ThemeListener {

	DefaultSymbolFunction mSymbolRuntime;
	private GridScroller mSlideGrid;
	private final Rect mTmpRect = new Rect();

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
					eachRegionWidth, eachRegionHeight, GridMetrics.symbolTextSize);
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
		mSlideGrid = new MySlideGrid();
		mSlideGrid.setIsSlideOffLimits(true);
		mSlideGrid.setIsSlideOffFinger(true);
		mSlideGrid.setAdapter(new MySlideGridAdapter());
		mSlideGrid.initData();
	}

	public void drawRightNow() {
		Rect keyBox = getKey().getLayout().getKeyDrawRegion();
		mTmpRect.set(keyBox);
		mTmpRect.inset(GridMetrics.keyPadding, GridMetrics.keyPadding);
		Canvas canvas = getContainer().getKeyLayerBufferCanvas(getKeyboard());
		canvas.save();
		canvas.clipRect(keyBox);
		KeyboardPainter.drawClearRect(canvas, keyBox);
		KeyboardPainter.drawKeyShadow(canvas, mTmpRect);
		mSlideGrid.drawOnTargetCanvas(canvas, mTmpRect);
		canvas.restore();
	}

	@Override
	public void resetInTouchStatus() {
	}

	@Override
	public void onActionDown(int x, int y, MotionEvent me) {
		Rect keyBox = getKey().getLayout().getKeyDrawRegion();
		mSlideGrid.onKeyDown(x - keyBox.left - GridMetrics.keyPadding,
				y - keyBox.top - GridMetrics.keyPadding, me);
	}

	@Override
	public void onActionMove(int x, int y, SlideDirection direction,
			MotionEvent me) {
		Rect keyBox = getKey().getLayout().getKeyDrawRegion();
		mSlideGrid.onKeyMove(x - keyBox.left - GridMetrics.keyPadding,
				y - keyBox.top - GridMetrics.keyPadding, me);
	}

	@Override
	public void onActionUp(int x, int y, SlideDirection direction, MotionEvent me) {
		Rect keyBox = getKey().getLayout().getKeyDrawRegion();
		mSlideGrid.onKeyUp(x - keyBox.left - GridMetrics.keyPadding,
				y - keyBox.top - GridMetrics.keyPadding, me);
	}

	@Override
	public void clearStatus() {
		mSlideGrid.resetStatus();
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

	@Override
	public void onThemeUpdated() {
		mSlideGrid.initData();
	}

}
