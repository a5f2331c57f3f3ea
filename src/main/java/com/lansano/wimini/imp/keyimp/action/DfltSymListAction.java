package com.lansano.wimini.imp.keyimp.action;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.GridMetrics;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.function.DefaultSymbolFunction;
import com.lansano.wimini.function.SymbolFunction;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.SizeRefreshable;
import com.lansano.wimini.input.pin.StatusClearable;
import com.lansano.wimini.input.pin.ThemeListener;
import com.lansano.wimini.input.pin.TouchActionListener;
import com.lansano.wimini.util.grid.GridAdapter;
import com.lansano.wimini.util.grid.GridScroller;
import com.lansano.wimini.util.grid.ScrollBarPainter;

/**
 * Symbol list key of a main type without subtypes: the runtime's symbols in a scrollable grid
 * over the whole width right of the main categories. Tapping a symbol commits it.
 */
public class DfltSymListAction extends KeyComponentTemplate implements
		TouchActionListener, SizeRefreshable, StatusClearable, ThemeListener {

	DefaultSymbolFunction mSymbolRuntime;
	private GridScroller mSlideGrid;
	private final Rect mTmpRect = new Rect();

	private class MySlideGrid extends GridScroller {

		public MySlideGrid() {
			super(GridMetrics.listWidth - GridMetrics.keyPadding * 2,
					GridMetrics.topAreaHeight - GridMetrics.keyPadding * 2, 5, 4);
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
					mSymbolRuntime.getSymbols()[position], GridMetrics.symbolTextSize);
		}

		@Override
		public void drawPressedGrid(Canvas canvas, int position,
				Rect drawRectInTarget) {
			KeyboardPainter.drawTextKeyAlt(canvas, drawRectInTarget,
					mSymbolRuntime.getSymbols()[position], GridMetrics.symbolTextSize);
		}

		@Override
		public void drawNothing(Canvas canvas, Rect drawRectInTarget) {
			KeyboardPainter.drawDefaultKey(canvas, drawRectInTarget);
		}

		@Override
		public int getDataSize() {
			return mSymbolRuntime.getSymbols().length;
		}

		@Override
		public int evaluateGridTaken(int position, int eachRegionWidth,
				int eachRegionHeight) {
			return KeyboardPainter.cellsForText(
					mSymbolRuntime.getSymbols()[position], eachRegionWidth,
					eachRegionHeight, GridMetrics.symbolTextSize);
		}

		@Override
		public void onSelect(int position) {
			SymbolFunction.getInstance().commitSymbolWithPair(
					mSymbolRuntime.getSymbols()[position],
					getContainer().getInputInterface(),
					mSymbolRuntime.isPair());
			// Unless the lock key holds the symbol keyboard, one commit returns to the main type.
			if (!mSymbolRuntime.isEnabled()) {
				getContainer().switchToInputType(
						getContainer().getCurrentMainInputType(), null);
			}
		}

		@Override
		public int getSelectedIndex() {
			return -1;
		}
	}

	private final ScrollBarPainter painter = new ScrollBarPainter() {

		@Override
		public int getScrollBarColor() {
			int color = KeyboardPainter.keyboardStyle.keyStylesPressed[0].textColor.primary;
			return Color.argb(127, Color.red(color), Color.green(color),
					Color.blue(color));
		}
	};

	@Override
	public void initAfterCreate() {
		mSymbolRuntime = (DefaultSymbolFunction) getKeyboard()
				.getFunctionRuntime(FunctionName.DEFAULT_SYMBOL);
		mSlideGrid = new MySlideGrid();
		mSlideGrid.setIsSlideOffLimits(true);
		mSlideGrid.setIsSlideOffFinger(true);
		mSlideGrid.setAdapter(new MySlideGridAdapter());
		mSlideGrid.setShowScrollBar(true, painter);
		mSlideGrid.initData();
	}

	/**
	 * Called by the main category key after it changes the main type.
	 */
	public void initData() {
		mSlideGrid.initData();
		markInvalidate();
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
		// Runs when the symbol keyboard is left, so the recent list shows what was just committed
		// the next time it opens.
		SymbolFunction.getInstance().refreshFrequent();
		mSlideGrid.initData();
		mSlideGrid.resetStatus();
	}

	@Override
	public void refreshSize() {
		mSlideGrid = new MySlideGrid();
		mSlideGrid.setIsSlideOffLimits(true);
		mSlideGrid.setIsSlideOffFinger(true);
		mSlideGrid.setAdapter(new MySlideGridAdapter());
		mSlideGrid.setShowScrollBar(true, painter);
		mSlideGrid.initData();
	}

	@Override
	public void onThemeUpdated() {
		mSlideGrid.initData();
	}

}
