/*
 * A letter index bar beside the contacts list: touching a letter scrolls the list to the first
 * contact under that letter. Touches are shifted into bar-local coordinates and passed to a
 * LetterIndexBar. The bar's listener looks up the letter and its list position in the ContactIndex
 * singleton and moves the ContactsList component of the same popup panel. initAfterCreate must run
 * before touches or drawing, because it creates the bar.
 */
package com.lansano.wimini.imp.popup.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.popupname.ContactsPopupName;
import com.lansano.wimini.dimens.ContactsLayoutSizes;
import com.lansano.wimini.function.ContactIndex;
import com.lansano.wimini.imp.popup.PopupComponentTemplate;
import com.lansano.wimini.util.grid.IndexListener;
import com.lansano.wimini.util.grid.LetterIndexBar;

public class ContactsIndexList extends PopupComponentTemplate {
	private Rect mRect;
	private LetterIndexBar mView;

	public ContactsIndexList() {
		super();
		// Allocated once and updated in place with set, so getComponentRegion returns the same
		// object across size changes.
		mRect = new Rect();
	}

	@Override
	public void beforeShown() {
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
		mView.onTouchDown(pressX - mRect.left, pressY - mRect.top, nativeEvent);
	}

	@Override
	public void onActionMove(int pressX, int pressY, MotionEvent nativeEvent, SlideDirection direction) {
		mView.onTouchMove(pressX - mRect.left, pressY - mRect.top, nativeEvent);
	}

	@Override
	public void onActionUp(int pressX, int pressY, MotionEvent nativeEvent, SlideDirection direction) {
		mView.onTouchUp(pressX - mRect.left, pressY - mRect.top, nativeEvent);
	}

	@Override
	public void initAfterCreate() {
		// Starts where the list ends, at margin plus listWidth, and spans indexWidth by
		// indexHeight down from the top margin.
		mRect.set(ContactsLayoutSizes.margin + ContactsLayoutSizes.listWidth, ContactsLayoutSizes.margin, ContactsLayoutSizes.margin + ContactsLayoutSizes.listWidth
				+ ContactsLayoutSizes.indexWidth, ContactsLayoutSizes.margin + ContactsLayoutSizes.indexHeight);
		mView = new LetterIndexBar(ContactsLayoutSizes.indexWidth, ContactsLayoutSizes.indexHeight);
		mView.setListener(new IndexListener() {
			@Override
			public void onUpdateIndex(int index) {
				// Scroll the contact list to the first entry of the touched letter
				char letter = ContactIndex.getInstance().getLetter(index);
				int position = ContactIndex.getInstance().getLetterPosition(letter);
				// A position of -1 means no contact is listed under that letter, and the list
				// stays where it is.
				if (position != -1) {
					((ContactsList) getPopupPanel().getComponent(ContactsPopupName.LIST)).moveToIndex(position);
				}
			}
		});
	}

	@Override
	public void drawComponent(Canvas c) {
		// The translate moves the origin to the bar's corner so it draws in its own coordinates;
		// save and restore keep that shift from reaching components drawn later.
		c.save();
		c.translate(mRect.left, mRect.top);
		mView.draw(c);
		c.restore();
	}

	@Override
	public void resetInTouchStatus() {
		mView.resetSelection();
	}

	@Override
	public void refreshSize() {
		mRect.set(ContactsLayoutSizes.margin + ContactsLayoutSizes.listWidth, ContactsLayoutSizes.margin, ContactsLayoutSizes.margin + ContactsLayoutSizes.listWidth
				+ ContactsLayoutSizes.indexWidth, ContactsLayoutSizes.margin + ContactsLayoutSizes.indexHeight);
		// The existing bar is resized rather than rebuilt, so its index listener stays attached,
		// and then it is hidden.
		mView.setHeight(ContactsLayoutSizes.indexHeight);
		mView.setWidth(ContactsLayoutSizes.indexWidth);
		mView.hide();
	}
}
