/*
 * Draws a label in the left quarter of its area and a row of equal-width rounded option cells in
 * the rest, and turns taps on those cells into selections on a ChoiceModel. updateRects builds the
 * layout from width and height, so setWidth and setHeight take effect only after reset or hide.
 * Touch down marks the cell under the finger as pressed and touch up hands that cell to the model.
 * Each touch method calls invalidate on the listener, so setInvalidateListener must come first.
 */
package com.lansano.wimini.util.grid;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyboardStyle;
import com.lansano.wimini.keyboard.touch.Invalidatable;
import com.lansano.wimini.keyboard.touch.TouchHandler;

public class ChoiceBar implements TouchHandler{

	private int width;
	private int height; 
	/**
	 * Static, so these colors are shared by every ChoiceBar; draw reloads them from the current
	 * keyboard style on each call.
	 */
	private static int selectedBackColor;
	private static int normalBackColor;
	private static int normalTextColor;
	private static int selectedTextColor;
	private static int labelColor;
	private ChoiceModel model;

	private final RectF cellRect = new RectF();
	private final Paint paint = new Paint();
	private Rect fullRect = new Rect();
	private Rect labelRect = new Rect();
	private Rect optionsRect = new Rect();
	private RectF contentRect = new RectF();
	private Invalidatable invalidator;
	/**
	 * Index of the cell under a finger that is down, or -1; it changes only how draw renders
	 * cells, never the model's selection.
	 */
	private int pressedIndex = -1;
	public ChoiceBar(int width, int height, ChoiceModel model){
		this.height = height;
		this.width = width;
		this.model = model;
		reset();
	}
	
	@Override
	public Rect getRegion() {
		return fullRect;
	}

	public void setWidth(int width){
		this.width = width;
	}
	
	@Override
	public void onTouchDown(int x, int y, MotionEvent event) {
		pressedIndex = -1;
		int n = model.getOptionNumber();
		// The cell width is truncated to whole pixels for hit testing. The hit test starts at
		// contentRect.left.
		int cellWidth = (int) (contentRect.width() / n);
		
		// Example: a content area 300 wide with 4 options gives 75-pixel cells; at 302 wide the
		// cells still total 300, so a tap in the last 2 pixels matches no cell and pressedIndex
		// stays -1.
		int l = (int) contentRect.left;
		int r = l + cellWidth;
		for(int ii = 0; ii < n; ii++){
			if(x >= l && x < r){
				pressedIndex = ii;
				break;
			}else{
				l += cellWidth;
				r += cellWidth;
			}
		}
		
		invalidator.invalidate();
	}

	/**
	 * Only shrinks, scaling by availableWidth / measured width, e.g. size 40 measuring 200 pixels
	 * in 100 available becomes 20; it measures at the paint's current size but scales from
	 * textSize, so callers set textSize first.
	 */
	protected void fitText(int textSize, Paint paint, float availableWidth, String text) {
		float width = paint.measureText(text); 
		if(width > availableWidth){
			paint.setTextSize(textSize * availableWidth / width);
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		KeyboardStyle ks = KeyboardPainter.keyboardStyle.keyboardStyle;
		labelColor = ks.gridText.primary;
		selectedBackColor = ks.buttonColorPressed.primary;
		normalBackColor = ks.buttonColorNormal.primary;
		normalTextColor = ks.buttonTextColorNormal.primary;
		selectedTextColor = ks.buttonTextColorPressed.primary;
		// Text starts at a quarter of the bar height; fitText may shrink the label or an option
		// below that.
		final int textSize = height / 4;
		RectF cellRect = this.cellRect;
		Paint paint = this.paint;
		paint.setColor(labelColor);
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);
		paint.setTextAlign(Align.CENTER);
		String label = model.getLabel();
		fitText(textSize, paint, labelRect.width(), label);
		paint.setFakeBoldText(false);
		// The baseline is the box center moved down by half of (size - descent), which places the
		// glyphs near the vertical center.
		canvas.drawText(label, labelRect.centerX(), labelRect.centerY() + (paint.getTextSize() - paint.descent()) / 2, paint);
		
		int n = model.getOptionNumber();
		// Drawing uses the exact float cell width, while the touch methods use a truncated integer
		// width, so drawn and touchable edges can drift apart toward the right end.
		float cellWidth = contentRect.width() / n;
		final float round = ScreenInfo.dpScale * 5;
		paint.setStyle(Style.FILL);
		int selIndex = model.getCurrentSelection();
		float x = contentRect.left;
		for(int ii = 0; ii < n; ii++){
			cellRect.set(x, contentRect.top, x + cellWidth, contentRect.bottom );
			// The selected cell keeps full size only while it is also pressed, otherwise it is
			// inset by a tenth of its height like every other cell; a deep shadow marks the
			// selected or pressed cell and a small one the rest.
			if(selIndex == ii){
				if(pressedIndex != ii){
					cellRect.inset(cellRect.height() / 10, cellRect.height() / 10);
				}
				paint.setShadowLayer(15f, 12f, 12f, Color.GRAY);
				paint.setColor(selectedBackColor);
			}else{
				if(pressedIndex == ii){
					paint.setShadowLayer(15f, 12f, 12f, Color.GRAY);
				}else{
					paint.setShadowLayer(2f, 2f, 2f, Color.GRAY);
				}
				cellRect.inset(cellRect.height() / 10, cellRect.height() / 10);
				paint.setColor(normalBackColor);
			}
			canvas.drawRoundRect(cellRect, round, round, paint);
			x += cellWidth;
		}
		
		// Cleared before the text pass so option labels get no shadow.
		paint.clearShadowLayer();
		
		paint.setStyle(Style.FILL);
		x = contentRect.left;		
		// Starts at the center of the first cell and moves one cellWidth per option.
		float textCenterX = x + contentRect.width() / n / 2;
		for(int ii = 0; ii < n; ii++){
			paint.setTextSize(textSize);
			final float width;
			if(selIndex == ii){
				paint.setColor(selectedTextColor);
				paint.setFakeBoldText(true);
				width = cellWidth;
			}else {
				paint.setColor(normalTextColor);
				// Unselected text is limited to four fifths of the cell width, selected text may
				// use all of it.
				width = cellWidth - cellWidth / 5;
				paint.setFakeBoldText(false);
			}
			paint.setTextSize(textSize);
			String text = model.getOptionText(ii); 
			fitText(textSize, paint, width, text);
			canvas.drawText(text, textCenterX, contentRect.centerY() + (paint.getTextSize() - paint.descent()) / 2, paint);
			textCenterX += cellWidth;
		}
	}

	@Override
	public void setInvalidateListener(Invalidatable invalidator) {
		this.invalidator = invalidator;
	}

	@Override
	public void reset() {
		updateRects();
	}

	public void setHeight(int height){
		this.height = height;
	}
	
	@Override
	public void onTouchMove(int x, int y, MotionEvent event) {
		int n = model.getOptionNumber();
		int cellWidth = (int) (contentRect.width() / n);
		
		int newPressIndex = -1;
		int l = (int) contentRect.left;
		int r = l + cellWidth;
		for(int ii = 0; ii < n; ii++){
			if(x >= l && x < r){
				newPressIndex = ii;
				break;
			}else{
				l += cellWidth;
				r += cellWidth;
			}
		}
		// pressedIndex is cleared rather than moved to the new cell, so after sliding off the
		// pressed cell the pressed look stays off until the next touch down.
		if(newPressIndex != pressedIndex){
			pressedIndex = -1;
			invalidator.invalidate();
		}
	}

	@Override
	public void hide() {
		updateRects();
	}

	@Override
	public void onTouchUp(int x, int y, MotionEvent event) {
		pressedIndex = -1;
		
		int n = model.getOptionNumber();
		int cellWidth = (int) (contentRect.width() / n);
		
		int mSelIndex = model.getCurrentSelection();
		
		int l = (int) contentRect.left;
		int r = l + cellWidth;
		// The cell under the lift point is selected even if the touch went down on another cell; a
		// lift outside every cell selects nothing but still redraws.
		for(int ii = 0; ii < n; ii++){
			if(x >= l && x < r){
				model.onSelect(ii);
				break;
			}else{
				l += cellWidth;
				r += cellWidth;
			}
		}
		
		invalidator.invalidate();
	}

	/**
	 * Example: width 400 and height 100 give a label area 0..100, options 100..400, and after a
	 * tenth-of-height inset a content area 110..390 across and 10..90 down.
	 */
	protected void updateRects(){
		fullRect.set(0, 0, width, height);
		labelRect.set(0, 0, width / 4, height);
		optionsRect.set(width / 4, 0, width, height);
		contentRect.set(optionsRect);
		contentRect.inset(optionsRect.height() / 10, optionsRect.height() / 10);
	}
	
	@Override
	public void onTouchCancel(int x, int y, MotionEvent event) {
		// Drops the pressed look; the model's selection is left as it is.
		pressedIndex = -1;
		invalidator.invalidate();
	}

}
