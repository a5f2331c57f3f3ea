/*
 * Shows the pager's remaining candidates in a scrollable grid inside a popup panel and selects the
 * one the user picks. The panel forwards touches to a GridScroller after shifting them into
 * grid-local coordinates. The grid asks the adapter for the data size, each word's cell span and
 * its drawing, and calls back onSelect; all candidate data comes from the CandidatePager
 * singleton. beforeShown makes this the pager's refresh listener, loads the grid and subscribes to
 * native word changes, and afterHidden undoes this. initAfterCreate has to run before refreshSize,
 * because refreshSize reuses the scroll bar painter created there.
 */
package com.lansano.wimini.imp.popup.component;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wi.jni.ImeNative;
import com.lansano.wi.jni.WordsChangedListener;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.KeyLayoutMetrics;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.function.CandidatePager;
import com.lansano.wimini.function.RefreshListener;
import com.lansano.wimini.imp.popup.PopupComponentTemplate;
import com.lansano.wimini.util.grid.GridAdapter;
import com.lansano.wimini.util.grid.GridScroller;
import com.lansano.wimini.util.grid.ScrollBarPainter;

public class CandidateExtendList extends PopupComponentTemplate implements RefreshListener {
	/**
	 * Panel-relative bounds of the grid, offset by the gap on the top and left; the same origin is
	 * subtracted from every touch point.
	 */
	private Rect mRect;
	/**
	 * Replaced by refreshSize, so other code should read this field rather than keep a reference
	 * to an earlier grid.
	 */
	private GridScroller mSlideGrid;
	/**
	 * Created once in initAfterCreate; beforeShown adds and afterHidden removes this same
	 * instance, so the removal matches the registration.
	 */
	private WordsChangedListener mListener;
	private final GridAdapter mAdapter = new MySlideGridAdapter();
	private ScrollBarPainter mScrollBarPainter;
	

	/**
	 * Grid whose repaint request invalidates the owning popup panel, because it draws onto the
	 * panel's canvas through drawOnTargetCanvas.
	 */
	public static class MyNoBufferSlideGrid extends GridScroller {
		final CandidateExtendList owner;

		public MyNoBufferSlideGrid(CandidateExtendList owner) {
			super(KeyLayoutMetrics.panelWidth, KeyLayoutMetrics.panelHeight, 4, 5);
			this.owner = owner;
			setIsSlideOffFinger(true);
			setIsSlideOffLimits(true);
		}

		@Override
		protected void onInvalidate() {
			owner.getPopupPanel().invalidate();
		}
	}

	/**
	 * Maps grid data indexes straight onto the pager's words, so index i is drawn, measured and
	 * selected as word i.
	 */
	private class MySlideGridAdapter implements GridAdapter {
		@Override
		public void drawNormalGrid(Canvas c, int dataIndex, Rect r) {
			KeyboardPainter.drawLabelKey(c, r, CandidatePager.getInstance().getWord(dataIndex), KeyLayoutMetrics.textSize);
		}

		@Override
		public void drawPressedGrid(Canvas c, int dataIndex, Rect r) {
			KeyboardPainter.drawTextKeyAlt(c, r, CandidatePager.getInstance().getWord(dataIndex), KeyLayoutMetrics.textSize);
		}

		@Override
		public void drawNothing(Canvas c, Rect r) {
			KeyboardPainter.drawDefaultKey(c, r);
		}

		@Override
		public void onSelect(int index) {
			CandidatePager.getInstance().selectCandidate(index);
		}

		@Override
		public int getDataSize() {
			return CandidatePager.getInstance().getRemainingCount();
		}

		@Override
		public int getSelectedIndex() {
			// The highlighted cell follows the candidate manager's selection index, not any state
			// held in the pager.
			return getGlobal().getCandidateManager().getSelectIndex();
		}

		@Override
		public int evaluateGridTaken(int dataIndex, int cellWidth, int cellHeight) {
			// Lets a long word span more than one cell; the count comes from measuring the word at
			// the same text size used to draw it.
			return KeyboardPainter.cellsForText(CandidatePager.getInstance().getWord(dataIndex), cellWidth, cellHeight, KeyLayoutMetrics.textSize);
		}
	}

	@Override
	public void refresh() {
		// The pager is adjusted before initData, so the grid rebuilds from the pager's updated
		// state and remaining count.
		CandidatePager.getInstance().skipSingleChars();
		mSlideGrid.initData();
	}

	protected void setSize() {
		mRect = new Rect(
				KeyLayoutMetrics.gap,
				KeyLayoutMetrics.gap,
				KeyLayoutMetrics.gap + KeyLayoutMetrics.panelWidth,
				KeyLayoutMetrics.gap + KeyLayoutMetrics.panelHeight);
	}

	@Override
	public Rect getComponentRegion() {
		return mRect;
	}

	@Override
	public void onActionDown(int pressX, int pressY, MotionEvent nativeEvent) {
		// Touch points arrive in panel coordinates and subtracting the rect origin makes them
		// grid-local: with a gap of 10, a press at (50, 30) reaches the grid as (40, 20).
		mSlideGrid.onKeyDown(pressX - mRect.left, pressY - mRect.top, nativeEvent);
	}

	@Override
	public void onActionMove(int pressX, int pressY, MotionEvent nativeEvent, SlideDirection direction) {
		mSlideGrid.onKeyMove(pressX - mRect.left, pressY - mRect.top, nativeEvent);
	}

	@Override
	public void onActionUp(int pressX, int pressY, MotionEvent nativeEvent, SlideDirection direction) {
		mSlideGrid.onKeyUp(pressX - mRect.left, pressY - mRect.top, nativeEvent);
	}

	@Override
	public void initAfterCreate() {
		setSize();
		mListener = new WordsChangedListener() {
			@Override
			public void OnWordsChanged() {
				String masterComposingText = ImeNative.getComposingText();
				// Nothing left to compose: close the extended candidate panel
				if (null == masterComposingText || masterComposingText.length() == 0) {
					getGlobal().getPopupManager().hideCurrentPanel();
				} else {
					refresh();
				}
			}
		};
		// Grid, adapter and scroll bar are wired together once here; refreshSize repeats the grid
		// part with fresh metrics.
		mSlideGrid = new MyNoBufferSlideGrid(this);
		mSlideGrid.setAdapter(mAdapter);
		mSlideGrid.setShowScrollBar(true, mScrollBarPainter = new ScrollBarPainter() {
			@Override
			public int getScrollBarColor() {
				int baseColor = KeyboardPainter.keyboardStyle.gridStyle.gridInPressed.primary;
				// An alpha of 127 out of 255 draws the scroll bar in the grid's pressed colour at about
				// half opacity.
				int alpha = 127;
				return Color.argb(alpha, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
			}
		});
	}

	@Override
	public void drawComponent(Canvas c) {
		mSlideGrid.drawOnTargetCanvas(c, mRect);
	}

	@Override
	public void beforeShown() {
		// The pager listener is set and the grid refreshed before subscribing, so the grid holds
		// current data before any native change can trigger refresh.
		CandidatePager.getInstance().setListener(this);
		refresh();
		ImeNative.addWordsChangedListener(mListener);
	}

	@Override
	public void afterHidden() {
		// Unsubscribing comes before the pager reset, so this panel's listener cannot refresh the
		// grid against the reset pager.
		ImeNative.removeWordsChangedListener(mListener);
		CandidatePager.getInstance().reset();
	}

	@Override
	public void resetInTouchStatus() {
		mSlideGrid.resetStatus();
	}

	@Override
	public void refreshSize() {
		setSize();
		CandidatePager.getInstance().skipSingleChars();
		// The grid takes its size at construction, so a new one is built from the current metrics,
		// and the same adapter and painter are attached again; refresh then reloads the data, and
		// scroll and touch state start over.
		mSlideGrid = new MyNoBufferSlideGrid(this);
		mSlideGrid.setAdapter(mAdapter);
		mSlideGrid.setShowScrollBar(true, mScrollBarPainter);
		refresh();
	}
}
