/*
 * Shows contact names in a scrollable grid seven rows tall inside the contacts popup and commits a
 * tapped name to the input field. A GridScroller receives touches in grid-local coordinates. It
 * asks the adapter, backed by the ContactIndex singleton's name list, for the data size, each
 * name's cell span and drawing; onSelect commits a name from the same list by index. The index bar
 * scrolls the grid through moveToIndex. initAfterCreate builds the grid, and beforeShown reloads
 * its data each time the panel opens.
 */
package com.lansano.wimini.imp.popup.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.dimens.ContactsLayoutSizes;
import com.lansano.wimini.dimens.GridMetrics;
import com.lansano.wimini.dimens.KeyLayoutMetrics;
import com.lansano.wimini.draw.KeyRenderer;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.function.ContactIndex;
import com.lansano.wimini.imp.popup.PopupComponentTemplate;
import com.lansano.wimini.util.grid.GridAdapter;
import com.lansano.wimini.util.grid.GridScroller;

public class ContactsList extends PopupComponentTemplate {
	/**
	 * Panel-relative bounds: listWidth wide and seven rows of rowHeight tall below the top margin,
	 * so a rowHeight of 30 gives 210 pixels.
	 */
	private Rect mRect;
	private GridScroller mSlideGrid;
	private final GridAdapter mAdapter = new ContactsSlideGridAdapter();

	public ContactsList() {
		super();
		mRect = new Rect();
	}

	@Override
	public void beforeShown() {
		// Names are reloaded each time the panel is shown, so changes to the contact index appear
		// the next time it opens.
		mSlideGrid.initData();
	}

	@Override
	public void afterHidden() {
	}

	@Override
	public Rect getComponentRegion() {
		return mRect;
	}

	@Override
	public void onActionDown(int pressX, int pressY, MotionEvent nativeEvent) {
		// Subtracting the rect origin converts panel coordinates to grid coordinates: with a
		// margin of 8, a press at (20, 40) becomes (12, 32).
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
		mRect.set(ContactsLayoutSizes.margin, ContactsLayoutSizes.margin, ContactsLayoutSizes.margin + ContactsLayoutSizes.listWidth,
				ContactsLayoutSizes.margin + ContactsLayoutSizes.rowHeight * 7);
		mSlideGrid = new ContactsNoBufferSlideGrid(this);
		mSlideGrid.setAdapter(mAdapter);
	}

	public void moveToIndex(int index) {
		// Called by the index bar with a position from ContactIndex, which indexes the same name
		// list the adapter reads.
		mSlideGrid.moveViewPointToIndex(index);
	}

	@Override
	public void drawComponent(Canvas c) {
		mSlideGrid.drawOnTargetCanvas(c, mRect);
	}

	@Override
	public void resetInTouchStatus() {
		mSlideGrid.resetStatus();
	}

	@Override
	public void refreshSize() {
		mRect.set(ContactsLayoutSizes.margin, ContactsLayoutSizes.margin, ContactsLayoutSizes.margin + ContactsLayoutSizes.listWidth,
				ContactsLayoutSizes.margin + ContactsLayoutSizes.rowHeight * 7);
		// The grid takes its size in the constructor, so a size change builds a new one; initData
		// runs here so the new grid has data without waiting for beforeShown.
		mSlideGrid = new ContactsNoBufferSlideGrid(this);
		mSlideGrid.setAdapter(mAdapter);
		mSlideGrid.initData();
	}

	private class ContactsSlideGridAdapter implements GridAdapter {

		@Override
		public void drawNormalGrid(Canvas c, int dataIndex, Rect r) {
			// Each cell draws the name at its own data index in the shared list, so grid and list
			// indexes line up.
			KeyRenderer.drawBackgroundWithText(c, r, ContactIndex.getInstance().getContactNames().get(dataIndex), KeyLayoutMetrics.textSize);
		}

		@Override
		public void drawPressedGrid(Canvas c, int dataIndex, Rect r) {
			KeyRenderer.drawTextOverlay(c, r, ContactIndex.getInstance().getContactNames().get(dataIndex), KeyLayoutMetrics.textSize);
		}

		@Override
		public void drawNothing(Canvas c, Rect r) {
			KeyRenderer.drawBackground(c, r);
		}

		@Override
		public void onSelect(int index) {
			getGlobal().getKeyboardController().getInputInterface().commitStringToScreen(ContactIndex.getInstance().getContactNames().get(index));
		}

		@Override
		public int getDataSize() {
			return ContactIndex.getInstance().getContactNames().size();
		}

		@Override
		public int getSelectedIndex() {
			// Returns -1, which no valid data index matches, so no name is reported as selected.
			return -1;
		}

		@Override
		public int evaluateGridTaken(int dataIndex, int cellWidth, int cellHeight) {
			// Long names may span several cells; the span is measured at
			// GridMetrics.symbolTextSize.
			return KeyboardPainter.cellsForText(ContactIndex.getInstance().getContactNames().get(dataIndex), cellWidth, cellHeight, (float)GridMetrics.symbolTextSize);
		}
	}

	public static class ContactsNoBufferSlideGrid extends GridScroller {
		final ContactsList owner;

		public ContactsNoBufferSlideGrid(ContactsList owner) {
			super(ContactsLayoutSizes.listWidth, ContactsLayoutSizes.rowHeight * 7, 1, 7);
			this.owner = owner;
			setIsSlideOffFinger(true);
			setIsSlideOffLimits(true);
		}

		@Override
		protected void onInvalidate() {
			owner.getPopupPanel().invalidate();
		}
	}
}
