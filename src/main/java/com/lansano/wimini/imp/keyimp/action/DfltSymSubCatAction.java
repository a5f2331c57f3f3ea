/*
 * Shows the subtypes of the default symbol runtime's main type as a scrollable grid of name cells
 * inside one key. A tap makes the chosen subtype the runtime's custom source, reinitialises the
 * grid of the WITH_SUB_CAT_LIST key, and asks for a redraw. mSymbolRuntime is fetched in
 * initAfterCreate and must be set before any drawing or touch call. mSubtype caches the last
 * custom source seen, so the grid is reinitialised only when that source changes. Drawing and
 * touch both treat the key region inset by keyPadding as the grid's origin.
 */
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
import com.lansano.wimini.function.SymbolSource;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.SizeRefreshable;
import com.lansano.wimini.input.pin.StatusClearable;
import com.lansano.wimini.input.pin.ThemeListener;
import com.lansano.wimini.input.pin.TouchActionListener;
import com.lansano.wimini.util.grid.GridAdapter;
import com.lansano.wimini.util.grid.GridScroller;

public class DfltSymSubCatAction extends KeyComponentTemplate implements
		TouchActionListener, SizeRefreshable, StatusClearable, ThemeListener {

	/**
	 * Fetched in initAfterCreate; every adapter call reads the subtypes and the custom source from
	 * it live.
	 */
	DefaultSymbolFunction mSymbolRuntime;
	private GridScroller mSlideGrid;
	/**
	 * Last custom source seen, compared by reference, so initData and drawRightNow reinitialise
	 * the grid only when the runtime holds a different selection object.
	 */
	private SymbolSource mSubtype;
	/**
	 * Reused for the padded draw rectangle, so drawing allocates no Rect.
	 */
	private final Rect mTmpRect = new Rect();

	private class MySlideGrid extends GridScroller {

		public MySlideGrid() {
			super(GridMetrics.subCatWidth - GridMetrics.keyPadding,
					GridMetrics.topAreaHeight - GridMetrics.keyPadding, 1, 5);
		}

		/**
		 * Marks this key dirty and asks the view to redraw the keyboard layer, so scroll and press
		 * changes in the grid reach the screen.
		 */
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
					getTypeName(position), GridMetrics.typeNameTextSize);
		}

		@Override
		public void drawPressedGrid(Canvas canvas, int position,
				Rect drawRectInTarget) {
			KeyboardPainter.drawTextKeyAlt(canvas, drawRectInTarget,
					getTypeName(position), GridMetrics.typeNameTextSize);
		}

		@Override
		public void drawNothing(Canvas canvas, Rect drawRectInTarget) {
			KeyboardPainter.drawDefaultKey(canvas, drawRectInTarget);
		}

		/**
		 * A null subtype array counts as an empty grid; getTypeName and onSelect make the same
		 * null check.
		 */
		@Override
		public int getDataSize() {
			SymbolSource[] subtypeData = mSymbolRuntime.getMainType()
					.getSubtypes();
			return subtypeData == null ? 0 : subtypeData.length;
		}

		@Override
		public int evaluateGridTaken(int position, int eachRegionWidth,
				int eachRegionHeight) {
			return KeyboardPainter.cellsForText(getTypeName(position),
					eachRegionWidth, eachRegionHeight, GridMetrics.typeNameTextSize);
		}

		@Override
		public void onSelect(int position) {
			SymbolSource[] subtypeData = mSymbolRuntime.getMainType()
					.getSubtypes();
			if (subtypeData == null) {
				return;
			}
			// The runtime gets the new source before the list key's initData runs, so the list is
			// reinitialised with the new selection already in place.
			mSymbolRuntime.setCustomSource(subtypeData[position]);
			// The cast throws ClassCastException if the WITH_SUB_CAT_LIST key carries any other
			// action class.
			DfltSymWithSubListAction action = (DfltSymWithSubListAction) getKeyboard()
					.getKey(SymbolKeyName.WITH_SUB_CAT_LIST).getAction();
			action.initData();
			getKeyboard().markInvalidate(SymbolKeyName.WITH_SUB_CAT_LIST);
			markInvalidate();
			getContainer().getViewInterface().invalidateKeyboardLayer();
		}

		@Override
		public int getSelectedIndex() {
			// -1 when nothing is chosen; otherwise it is the chosen source's own getIndex(), which
			// must equal its position in the subtype array for the right cell to be reported as
			// selected.
			return mSymbolRuntime.getCustomSource() == null ? -1
					: mSymbolRuntime.getCustomSource().getIndex();
		}

		public String getTypeName(int position) {
			SymbolSource[] subtypeData = mSymbolRuntime.getMainType()
					.getSubtypes();
			return subtypeData == null ? "" : subtypeData[position]
					.getTypeName();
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
	}

	public void initData() {
		// If the source has changed to null, mSubtype becomes null and the grid is left as it was.
		if (mSubtype != mSymbolRuntime.getCustomSource()) {
			mSubtype = mSymbolRuntime.getCustomSource();
			if (mSubtype == null) {
				return;
			}
			mSlideGrid.initData();
		}
	}

	public void drawRightNow() {
		// Same check as initData; when the source has just become null nothing is drawn on this
		// call, but a later call with it still null does draw.
		if (mSubtype != mSymbolRuntime.getCustomSource()) {
			mSubtype = mSymbolRuntime.getCustomSource();
			if (mSubtype == null) {
				return;
			}
			mSlideGrid.initData();
		}
		Rect keyBox = getKey().getLayout().getKeyDrawRegion();
		mTmpRect.set(keyBox);
		// For example, a key region of 0,0 to 100,60 with keyPadding 4 gives a grid rectangle of
		// 4,4 to 96,56.
		mTmpRect.inset(GridMetrics.keyPadding, GridMetrics.keyPadding);
		Canvas canvas = getContainer().getKeyLayerBufferCanvas(getKeyboard());
		// The clip to the whole key is undone by restore, so later drawing on the shared buffer
		// canvas is not clipped to this key.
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
		// Converts keyboard coordinates to grid coordinates, whose origin is the padded
		// rectangle's corner: key left 100, padding 4 and x 130 give 26.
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
		// Resyncs the cache unconditionally, so the grid is reinitialised here even when the
		// source is null, then its pressed and scroll state is reset.
		mSubtype = mSymbolRuntime.getCustomSource();
		mSlideGrid.initData();
		mSlideGrid.resetStatus();
	}

	@Override
	public void refreshSize() {
		// The grid's size comes from GridMetrics only when it is built, so a new one is made to
		// pick up new metrics; scroll or press state in the old grid is lost.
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
