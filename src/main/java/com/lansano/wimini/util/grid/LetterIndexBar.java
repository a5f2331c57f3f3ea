/*
 * Draws a white vertical strip of 27 rows, "#" followed by A to Z, and reports the row under the
 * finger to an IndexListener on touch down and each time a drag enters another row. Row geometry
 * is computed from width and height in the constructor and in hide, so setWidth and setHeight take
 * effect only after hide. Lifting or cancelling clears the current row without notifying.
 */
package com.lansano.wimini.util.grid;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.keyboard.touch.Invalidatable;
import com.lansano.wimini.keyboard.touch.TouchHandler;
import com.lansano.wimini.util.PaintMetrics;

public class LetterIndexBar implements TouchHandler {

	private int width;
	private int height; 
	private int letterHeight; // the height of ABC grids
	private int selectedIndex = -1;
	private final Rect bounds = new Rect();
	private final Paint textPaint = new Paint();
	private final Paint bgPaint = new Paint();
	private int topOffset;
	private IndexListener listener;
	public LetterIndexBar(int width, int height){
		this.height = height;
		this.width = width;
		bounds.set(0, 0, width, height);
		
		// Margins above and below the rows are a quarter of the width; width 40 and height 580
		// give topOffset 10 and letterHeight 560 / 27 = 20.
		topOffset = this.width / 4;
		letterHeight = (height - topOffset * 2) / 27;
		
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Align.CENTER);
		textPaint.setTextSize(this.width * 7 / 12);
		textPaint.setColor(Color.BLACK);
	}
	
	@Override
	public Rect getRegion() {
		return bounds;
	}

	public void setWidth(int width){
		this.width = width;
	}
	
	@Override
	public void onTouchDown(int x, int y, MotionEvent event) {
		// With those numbers y = 55 maps to (55 - 10) / 20 = 2, the row for B; Java division
		// truncates toward zero, so a y just above the first row still gives 0, and letterHeight
		// must be at least 1.
		int index = (y - topOffset) / letterHeight;
		if(index >= 0 && index < 27){
			selectedIndex = index;
			if(listener != null){
				listener.onUpdateIndex(selectedIndex);
			}
		}
	}

	@Override
	public void draw(Canvas canvas) {
		int mX = width / 2;
		int mY = topOffset + letterHeight / 2;
		int size = letterHeight;
		final Paint p = textPaint;
		
		bgPaint.setColor(Color.WHITE);
		bgPaint.setStyle(Style.FILL_AND_STROKE);
		canvas.drawRect(bounds, bgPaint);
		
		canvas.drawText("#", mX, PaintMetrics.getTextBaselineY(mY, p), p);
		for(int ii = 1; ii < 27; ii++){
			// Row ii holds the letter ii - 1 places after A, so row 1 is A and row 26 is Z.
			canvas.drawText(Character.toChars('A' + ii - 1), 0, 1, mX, PaintMetrics.getTextBaselineY(size * ii + mY, p), p);
		}
	}

	@Override
	public void setInvalidateListener(Invalidatable invalidator) {
	}

	@Override
	public void reset() {

	}

	public void setHeight(int height){
		this.height = height;
	}
	
	@Override
	public void onTouchMove(int x, int y, MotionEvent event) {
		int index = (y - topOffset) / letterHeight;
		// Repeated moves within one row notify nothing.
		if(index >= 0 && index < 27 && index != selectedIndex){
			selectedIndex = index;
			if(listener != null){
				listener.onUpdateIndex(selectedIndex);
			}
		}
	}

	@Override
	public void hide() {
		bounds.set(0, 0, width, height);
		
		topOffset = width / 4;
		letterHeight = (height - topOffset * 2) / 27;
		
		textPaint.setTextSize(width * 7 / 12);
	}

	@Override
	public void onTouchUp(int x, int y, MotionEvent event) {
		selectedIndex = -1;
	}

	public void setListener(IndexListener listener){
		this.listener = listener;
	}
	
	public void resetSelection(){
		selectedIndex = -1;
	}
	
	@Override
	public void onTouchCancel(int x, int y, MotionEvent event) {
		selectedIndex = -1;
	}

}
