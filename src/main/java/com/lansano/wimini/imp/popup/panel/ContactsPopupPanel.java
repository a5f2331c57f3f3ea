/*
 * Hosts the contacts popup. Before showing, it reloads the contact index and then lets the
 * template notify each component. On show it sets up a non-focusable, outside-touchable window
 * sized from ContactsLayoutSizes. Its background is a black rectangle inset by the padding, with a
 * shadow of the same width around it, and the shared popup background is drawn inside the inset
 * area.
 */
package com.lansano.wimini.imp.popup.panel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.lansano.wimini.R;
import com.lansano.wimini.SoftKeyboard;
import com.lansano.wimini.dimens.ContactsLayoutSizes;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.function.ContactIndex;

public class ContactsPopupPanel extends PopupPanelTemplate {

	private static final int mShadowColor = Color.parseColor("#616161");
	private final Rect mRect = new Rect();
	private final Paint mPaint = new Paint();
	private final ColorDrawable mBackground = new ColorDrawable(0);

	public View getParentView() {
		return null;
	}

	public PopupWindow getWindow() {
		return null;
	}

	@Override
	public int needCoverBackground() {
		return 2;
	}

	@Override
	protected void onDrawBackground(Canvas canvas) {
		// With width 400, height 300 and padding 10 the rectangle becomes (10, 10) to (390, 290),
		// leaving a 10-pixel band for the shadow, whose blur radius is also the padding.
		mRect.set(0, 0, ContactsLayoutSizes.width, ContactsLayoutSizes.height);
		mRect.inset(ContactsLayoutSizes.padding, ContactsLayoutSizes.padding);
		mPaint.setShadowLayer(ContactsLayoutSizes.padding, 0, 0, mShadowColor);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(Color.BLACK);
		canvas.drawRect(mRect, mPaint);
		// The save/restore pair confines the clip and translation to the content background, so
		// components drawn afterwards use untranslated coordinates.
		canvas.save();
		canvas.clipRect(mRect);
		canvas.translate(ContactsLayoutSizes.padding,
				ContactsLayoutSizes.padding);
        KeyboardPainter.drawPopupBackground(canvas,
                ContactsLayoutSizes.contentWidth,
				ContactsLayoutSizes.contentHeight);
		canvas.restore();
	}

	@Override
	public void beforeShown() {
		// Contacts are loaded every time before the list reads them.
		ContactIndex.getInstance().loadContacts();
		// The load comes before super.beforeShown so components already see the fresh contacts
		// when their own beforeShown runs.
		super.beforeShown();
	}

	@Override
	public void showPopupWindow(PopupWindow parentWindow, View view,
			SoftKeyboard ime) {
		parentWindow.update();
		parentWindow.setBackgroundDrawable(mBackground);
		// Not focusable, so the window does not take input focus, while touches outside it are
		// still reported to it.
		parentWindow.setFocusable(false);
		parentWindow.setOutsideTouchable(true);
		parentWindow.setWidth(ContactsLayoutSizes.width);
		parentWindow.setHeight(ContactsLayoutSizes.height);
		parentWindow.setAnimationStyle(R.style.FadeInFadeOut);
		// x stays 0; ContactsLayoutSizes.offsetX goes to computeWindowOffset along with the height
		// instead.
		parentWindow.showAtLocation(view, Gravity.TOP,
				0,
				ime.computeWindowOffset(Gravity.BOTTOM,
						ContactsLayoutSizes.offsetX,
						ContactsLayoutSizes.height));
	}

}
