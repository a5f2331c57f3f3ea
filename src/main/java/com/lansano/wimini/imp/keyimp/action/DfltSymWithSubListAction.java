/*
 * Shows the default symbol runtime's current symbols as a scrollable grid with a scroll bar inside
 * one key, and commits the tapped symbol to the input. After a commit it switches back to the
 * current main input type unless the runtime is locked. DfltSymSubCatAction calls initData here
 * after it sets a new custom source. Subclasses can change the grid's width and column count
 * through gridWidth and gridColumns, which are read each time the grid is built.
 */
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

public class DfltSymWithSubListAction extends KeyComponentTemplate implements
		TouchActionListener, SizeRefreshable, StatusClearable, ThemeListener {

	DefaultSymbolFunction mSymbolRuntime;
	/**
	 * Replaced on every refreshSize, so a reference kept elsewhere would point at the old grid.
	 */
	GridScroller mSlideGrid;
	private final Rect mTmpRect = new Rect();

	private class MySlideGrid extends GridScroller {

		public MySlideGrid() {
			// Padding is subtracted twice because drawRightNow insets the key rectangle by
			// keyPadding on each side: a 200-wide key with padding 4 leaves 192.
			super(gridWidth() - GridMetrics.keyPadding * 2,
					GridMetrics.topAreaHeight - GridMetrics.keyPadding * 2, gridColumns(), 4);
		}

		@Override
		protected void onInvalidate() {
			// Marks this key dirty and asks the view to redraw the keyboard layer, so grid changes
			// reach the screen.
			markInvalidate();
			getContainer().getViewInterface().invalidateKeyboardLayer();
		}
	}

	private class MySlideGridAdapter implements GridAdapter {

		@Override
		public void drawNormalGrid(Canvas canvas, int position,
				Rect drawRectInTarget) {
			// Symbols are read from the runtime on every call, so the grid shows whatever array
			// the runtime holds at draw time.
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
			// The runtime's pair flag is passed along with the symbol.
			SymbolFunction.getInstance().commitSymbolWithPair(
					mSymbolRuntime.getSymbols()[position],
					getContainer().getInputInterface(),
					mSymbolRuntime.isPair());
			// When the symbol keyboard is not locked, a single commit returns to the current main
			// input type.
			if (!mSymbolRuntime.isLocked()) {
				getContainer().switchToInputType(
						getContainer().getCurrentMainInputType(), null);
			}
		}

		@Override
		public int getSelectedIndex() {
			// No cell is ever reported as selected; this grid only commits.
			return -1;
		}

	}

	private final ScrollBarPainter painter = new ScrollBarPainter() {

		@Override
		public int getScrollBarColor() {
			// Keeps the RGB of the first letter key style's primary text colour with alpha 127,
			// about half opacity: opaque white 0xFFFFFFFF becomes 0x7FFFFFFF. It is read on every
			// call, so theme changes are picked up without a new painter.
			int color = KeyboardPainter.keyboardStyle.letterKeyStyles[0].textColor.primary;
			return Color.argb(127, Color.red(color), Color.green(color),
					Color.blue(color));
		}
	};

	/** Width of the key the grid fills; read on every build, as sizes change. */
	protected int gridWidth() {
		return GridMetrics.subCatListWidth;
	}

	/**
	 * Passed to the grid when it is built; subclasses override it to change the column count.
	 */
	protected int gridColumns() {
		return 4;
	}

	@Override
	public void initAfterCreate() {
		mSymbolRuntime = (DefaultSymbolFunction) getKeyboard()
				.getFunctionRuntime(FunctionName.DEFAULT_SYMBOL);
		mSlideGrid = new MySlideGrid();
		mSlideGrid.setIsSlideOffLimits(true);
		mSlideGrid.setIsSlideOffFinger(true);
		mSlideGrid.setAdapter(new MySlideGridAdapter());
		mSlideGrid.setShowScrollBar(true, painter);
		// The grid is initialised at once, so it can draw before any subtype is picked.
		mSlideGrid.initData();
	}

	/**
	 * Called by DfltSymSubCatAction after it sets a new custom source; marks this key dirty so the
	 * new symbols get painted.
	 */
	public void initData() {
		mSlideGrid.initData();
		markInvalidate();
	}

	/**
	 * Same padded drawing as the sub-category key, without a source check, since the adapter reads
	 * symbols live.
	 */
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
		// Converts keyboard coordinates to grid coordinates by removing the key's origin and the
		// same padding used as the drawing inset.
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
		// Only touch and scroll state is reset; unlike the sub-category key, the grid is not
		// reinitialised.
		mSlideGrid.resetStatus();
	}

	@Override
	public void refreshSize() {
		// Rebuilt so the constructor reads the current gridWidth() and GridMetrics; the scroll bar
		// painter has to be set again on the new grid.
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
