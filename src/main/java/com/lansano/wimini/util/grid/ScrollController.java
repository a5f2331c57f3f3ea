package com.lansano.wimini.util.grid;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.keyboard.touch.Invalidatable;
import com.lansano.wimini.keyboard.touch.TouchHandler;
import com.lansano.wimini.util.datastruct.IntArrayList;

import java.util.ArrayList;

/**
 * Stacks the provider's views vertically, keeps the viewport offset and routes touches to the view
 * under the finger. Content y is viewport y plus scrollOffset. When elastic, overscroll past
 * either end is damped by elasticDivisor, and a settle animation pulls it back.
 */
public class ScrollController {

	private int viewHeight; // horizontal extent used to place the scrollbar

	int scrollOffset; // current y offset of the top of the viewport

	int dragOffset; // requested y offset before elastic adjustment

	private boolean elastic = true; // is elastic or not

	private boolean flingEnabled = false; // is fling-enabled or not

	private boolean showScrollbar = false; // is scrollbar shown or not

	private ColorProvider colorProvider = null; // color provider

	private int downOffset; // scrollOffset when touched down

	private int downEnd; // visibleEnd when touched down

	private int touchY; // y position when touched down

	private int touchX; // x position when touched down

	private int startY; // y position when touched down

	private int touchSlop = 3; // touch moving threshold for active view

	private int elasticDivisor = 4; // divisor used for elasticity

	float velocity; // velocity for fling motion

	int flingDirection = 1; // fling direction, 1 for down, -1 for up

	private int touchedIndex; // index of the view at touch down point

	private int activeIndex = -1; // index of the view last touch down on

	private TouchHandler activeView = null; // the view last touch down on

	private ScrollListener scrollListener = null;

	int contentHeight; // height of the whole content

	int viewportHeight; // height of the viewport

	int visibleEnd; // current y offset of the bottom of the viewport

	private final IntArrayList viewEnds = new IntArrayList(); // end y offset list of the items

	private final ArrayList views = new ArrayList(); // list of views

	private final Rect tempRect = new Rect(); // temporary rect

	private final RectF arcRect = new RectF(); // arc bounds for drawing scrollbar

	private final Path path = new Path(); // path for drawing scrollbar

	private final Paint paint = new Paint(); // paint used for drawing the scrollbar

	private ViewProvider viewProvider;

	Handler handler;

	int step;

	private float minVelocity;

	private float maxVelocity;

	final float friction;

	private Invalidatable hostView; // current view

	private long downTime;

	{
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);

		// Message 0 is a fling step and message 1 is a settle step. ScrollHandler reposts each one
		// every 10 ms.
		handler = new Handler(new ScrollHandler(this));
	}

	public ScrollController(int viewHeight, int viewportHeight, Invalidatable view) {

		this.viewHeight = viewHeight;
		this.hostView = view;
		this.viewportHeight = viewportHeight;

		// Example with viewportHeight 800: step 50, minVelocity 2.0, maxVelocity 800, friction 0.4
		// per tick.
		this.step = viewportHeight / 16;
		this.minVelocity = ((float) viewportHeight) / 40 / 10;
		this.maxVelocity = ((float) viewportHeight * 10) / 10;
		this.friction = ((float) viewportHeight) / 200 / 10;

		// Replaces the initial value of 3 so the slop scales with the screen. A shorter side of
		// 1080 gives 27 px.
		touchSlop = ScreenInfo.shorterSide/40;
	}

	/**
	 * Returns the index of the view that contains the y position specified.
	 * Returns -1 for a negative position and the item count + 1 past the end.
	 */
	private int indexAt(int yPos) {
		// Ends ascend, so the first end beyond yPos wins. A y exactly on a boundary belongs to the
		// lower view. Callers only accept 0 to size-1, so both -1 and len+1 mean no view.
		if (yPos >= 0) {
			int len = viewEnds.size();
			for (int i = 0; i < len; i++) {
				if (viewEnds.get(i) > yPos) return i;
			}
			return len + 1;
		} else
			return -1;

	}

	/**
	 * Draws the view specified by the index to the canvas.
	 */
	private void drawView(int index, Canvas canvas) {
		TouchHandler view = (TouchHandler) views.get(index);

		view.draw(canvas);
	}

	/**
	 * Draws the scrollbar.
	 */
	private void drawScrollbar(Canvas canvas) {
		// The thumb length is the visible fraction of the viewport. With viewport 800, content
		// 3200 and scrollOffset 1600, the thumb is 200 px long with its top at 400.
		float scaleRatio = contentHeight <= viewportHeight ? 1 : ((float) viewportHeight) / contentHeight;
		float offsetRatio = (float) this.scrollOffset / contentHeight;

		int scrollbarWidth = (int) (6 * ScreenInfo.uiScale);
		int scrollbarMargin = (int) (3 * ScreenInfo.uiScale);
		int scrollbarRadius = scrollbarWidth / 2;
		int left = viewHeight - scrollbarWidth - scrollbarMargin;
		int right = left + scrollbarWidth;
		int top = (int) (offsetRatio * viewportHeight);
		int height = (int) (scaleRatio * viewportHeight);

		// colorProvider must be non-null whenever showScrollbar is true.
		int color = colorProvider.getColor();

		// draw scrollbar
		Path path = this.path;
		path.reset();
		// Traces the top semicircle left to right, the right side down, then the bottom
		// semicircle, and close() returns up the left side. This assumes height is at least
		// scrollbarWidth.
		path.moveTo(left, top + scrollbarRadius);
		arcRect.set(left, top, right, top + 2 * scrollbarRadius);
		path.arcTo(arcRect, 180, 180, false);
		path.lineTo(right, top + height - scrollbarRadius);
		arcRect.offset(0, height - 2 * scrollbarRadius);
		path.arcTo(arcRect, 0, 180, false);
		path.close();
		paint.setColor(color);
		canvas.drawPath(path, paint);

	}

	/**
	 * Dispatches a touch-move event to the current active item if any.
	 */
	private void dispatchTouchMove(int x, int y, MotionEvent e) {
		if (touchedIndex >= 0 && touchedIndex < views.size()) {
			if (activeView != null) {
				//if touch slop is too large, cancel the click event
				if (Math.abs(touchX-x) > touchSlop || Math.abs(touchY-y) > touchSlop) {
					activeView.onTouchCancel(x, scrollOffset + y - getTouchedViewTop(), e);
					activeView = null;
					activeIndex = -1;
					return;
				}
				activeView.onTouchMove(x, scrollOffset + y - getTouchedViewTop(), e);
			}
		}
	}

	/**
	 * Checks and returns whether the view is over scrolled.
	 * 
	 * @return true means that there is overscroll.
	 */
	final boolean isOverScrolled() {
		// The bound uses max(contentHeight, viewportHeight), so content shorter than the viewport
		// is not overscrolled while it sits at offset 0.
		return scrollOffset < 0 || visibleEnd > Math.max(contentHeight, viewportHeight);
	}

	/**
	 * Continues fling motion if it's enabled.
	 */
	private void continueFling() {
		// A slower release starts no fling, and a faster one is clamped.
		if (velocity < minVelocity) return;
		if (velocity > maxVelocity) velocity = maxVelocity;
		handler.sendMessageDelayed(Message.obtain(handler, 0), 10);
	}

	/**
	 * Dispatches a touch-up event to the current active item if any.
	 */
	private void dispatchTouchUp(int x, int y, MotionEvent e) {
		if (touchedIndex >= 0 && touchedIndex < views.size()) {
			if (activeView != null) {
				//if touch slop is too large, cancel the click event
				if (Math.abs(touchX-x) > touchSlop || Math.abs(touchY-y) > touchSlop) {
					activeView.onTouchCancel(x, scrollOffset + y - getTouchedViewTop(), e);
				} else {
					activeView.onTouchUp(x, scrollOffset + y - getTouchedViewTop(), e);
				}
			}
			// Cleared on every up inside a view's range, even after a cancel.
			activeView = null;
			activeIndex = -1;
		}
	}

	/**
	 * Schedule settling animation if view is over-scrolled,
	 * 
	 * @return true if settling is scheduled.
	 */
   final boolean scheduleSettle() {
		// Posts only the first settle step. ScrollHandler repeats it until the offset is back in
		// range.
		if (scrollOffset < 0) {
			handler.sendMessageDelayed(Message.obtain(handler, 1), 10);
			return true;
		} else if (visibleEnd > Math.max(contentHeight, viewportHeight)) {
			handler.sendMessageDelayed(Message.obtain(handler, 1), 10);
			return true;
		}
		
		return false;
	}


   final void invalidateView() {
		hostView.invalidate();		
	}



	public void reloadViews() {

		if (viewProvider == null) return;

		// Pending fling and settle steps are dropped so they never act on the old layout.
		handler.removeMessages(0);
		handler.removeMessages(1);

		velocity = 0;

		views.clear();
		viewEnds.clear();

		int count = viewProvider.getViewNumber();
		int top = 0;
		for (int i = 0; i < count; i++) {
			TouchHandler view = viewProvider.getView(i);
			views.add(i, view);
			// Cumulative bottoms. Heights 40, 60 and 30 give ends 40, 100, 130 and contentHeight
			// 130.
			top += view.getRegion().height();
			viewEnds.insert(i, top);
		}

		contentHeight = top;

		// reset
		scrollOffset = 0;
		visibleEnd = viewportHeight;
		downOffset = 0;
		downEnd = viewportHeight;
		touchY = 0;
		activeView = null;
		activeIndex = -1;

	}

	public void scrollTo(int yOffset, int offset) {
		// The first argument only serves as a zero test, so zero leaves all state unchanged.
		// offset is the requested absolute top.
		if (yOffset == 0) return;

		// Keeps the undamped request so the settle step can walk it back.
		dragOffset = offset;

		int end = dragOffset + viewportHeight;

		if (offset < 0) {
			if (scrollListener != null) {
				scrollListener.onScrollToTop();
			}
			// Dragging 100 px above the top with divisor 4 shows scrollOffset -25.
			if (elastic) scrollOffset = -(-offset / elasticDivisor);
			else
				scrollOffset = 0;
			visibleEnd = scrollOffset + viewportHeight;
		} else if (end > Math.max(contentHeight, viewportHeight)) {
			if (scrollListener != null) {
				scrollListener.onScrollToBottom();
			}
			// An end 100 px past the bottom shows 25 px past it.
			if (elastic) visibleEnd = (end - Math.max(contentHeight, viewportHeight)) / elasticDivisor
					+ Math.max(contentHeight, viewportHeight);
			else
				visibleEnd = Math.max(contentHeight, viewportHeight);
			scrollOffset = visibleEnd - viewportHeight;
		} else {
			if (scrollListener != null) {
				// Within 10 px of either end, top or bottom is still reported. The top test comes
				// first.
				if (offset <= 10) {
					scrollListener.onScrollToTop();
				} else if (end >= Math.max(contentHeight, viewportHeight) - 10) {
					scrollListener.onScrollToBottom();
				} else {
					scrollListener.onScroll();
				}
			}
			scrollOffset = offset;
			visibleEnd = scrollOffset + viewportHeight;
		}
	}

	/**
	 * Draws the visible part of the views.
	 * 
	 * @param canvas
	 *            the canvas to draw the view on.
	 * @param rect
	 *            the rectangle used to specify the dimensions of the view.
	 */
	public void drawContent(Canvas canvas, Rect rect) {
		canvas.save();
		canvas.clipRect(rect);
		canvas.translate(rect.left, rect.top);

		int count = viewEnds.size();
		int top = 0;
		for (int i = 0; i < count; i++) {
			int b = viewEnds.get(i);

			// if part of the child view is visible
			if (b > scrollOffset && top < visibleEnd) {
				int localTop = top - scrollOffset;
				canvas.save();
				canvas.translate(0, localTop);
				drawView(i, canvas);
				canvas.restore();
			}

			top = b;
		}

		// Drawn after the views inside the same clip, so it lies over them.
		if (showScrollbar) drawScrollbar(canvas);

		canvas.restore();

	}

	public void setScrollListener(ScrollListener listener) {
		scrollListener = listener;
	}

	public void setViewProvider(ViewProvider viewProvider) {
		this.viewProvider = viewProvider;
	}

	protected int getTouchedViewTop() {
		// Valid only while touchedIndex is in range. Callers check that first.
		return touchedIndex == 0 ? 0 : viewEnds.get(touchedIndex - 1);
	}

	/**
	 * Handles touch-move event.
	 * 
	 * @param y
	 *            the y position of the touch event.
	 */
	public void onTouchMove(int x, int y, MotionEvent e) {

		// making sure it gets notified of the move event
		dispatchTouchMove(x, y, e);

		// do the actual moving
		scrollTo(-(y - startY), downOffset + touchY - y);
		// The new top is the offset at down plus the upward finger travel. Down at offset 200 with
		// a 50 px move up gives 250.
		invalidateView();
	}

	/**
	 * Handles touch-down event.
	 * 
	 * @param y
	 *            the y position of the touch event.
	 */
	public void onTouchDown(int x, int y, MotionEvent e) {
		// A new touch stops any running fling or settle.
		handler.removeMessages(0);
		handler.removeMessages(1);

		velocity = 0;

		// Content y of the touch point.
		int yPos = y + scrollOffset;

		// record down position
		startY = y;
		downTime = e.getEventTime();

		touchY = y;
		touchX = x;
		downOffset = scrollOffset;
		downEnd = visibleEnd;
		touchedIndex = indexAt(yPos);
		activeIndex = -1;

		if (touchedIndex < views.size() && touchedIndex >= 0) {
			TouchHandler view = (TouchHandler) views.get(touchedIndex);
			view.onTouchDown(x, yPos - getTouchedViewTop(), e);
			activeView = view;
		} else {
			activeView = null;
			activeIndex = -1;
		}
	}

	public void stopScroll() {
		// Jumps to offset 0. At 0 the zero shift makes scrollTo do nothing.
		scrollTo(-scrollOffset, 0);
		handler.removeMessages(0);
		handler.removeMessages(1);
		velocity = 0;
	}

	/**
	 * Handles touch-up event.
	 * 
	 * @param y
	 *            the y position of the touch event.
	 */
	public void onTouchUp(int x, int y, MotionEvent e) {

		int shift = y - startY;

		// making sure it gets notified of the up event
		dispatchTouchUp(x, y, e);

		// do the actual moving
		scrollTo(-shift, downOffset + touchY - y);
		invalidateView();

		// Three times the average px per ms since down. 300 px in 150 ms gives 6.
		velocity = Math.abs((float) (touchY - y)) * 3 / (e.getEventTime() - downTime);
		// 1 means the finger moved up, so the offset grows.
		flingDirection = (touchY - y) > 0 ? 1 : -1;
		
		// settle first; fling only when no settling is needed
		if (!scheduleSettle()) {
			if(flingEnabled)continueFling(); 
		}

	}

}
