/*
 * Builds the touch and pin rectangles for one key of the symbol keyboard, choosing the key's place
 * from its SymbolKeyName and the sizes in GridMetrics. refreshSize (also run by initAfterCreate)
 * rebuilds the touch rectangle first and the pin rectangle second, because the pin is copied from
 * the touch rectangle and moved up by one bottom-key height. The touch rectangle also serves as
 * the draw region and the source of the touch centre.
 */
package com.lansano.wimini.imp.keyimp.layout;

import android.graphics.Rect;

import com.lansano.wimini.dimens.GridMetrics;
import com.lansano.wimini.input.pin.KeyRegions;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.keyname.SymbolKeyName;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;

public class DfltSymbolLayout extends KeyComponentTemplate implements KeyRegions
{
	/**
	 * getKeyDrawRegion and getKeyTouchRegion return this same Rect object, so a change made
	 * through one is seen through the other.
	 */
	private Rect mTouchRegion;
	private Rect mPinRegion;

	@Override
	public boolean contains( int x, int y )
	{
		return mTouchRegion.contains( x, y );
	}

	@Override
	public Rect getKeyDrawRegion()
	{
		return mTouchRegion;
	}

	/**
	 * Every direction gets the inherited sharedRect, because this layout keeps no side regions of
	 * its own.
	 */
	@Override
	public Rect getKeySideRegion( SlideDirection dir )
	{
		return sharedRect;
	}

	@Override
	public Rect getKeyTouchRegion()
	{
		return mTouchRegion;
	}

	@Override
	public Rect getPinRegion()
	{
		return mPinRegion;
	}

	@Override
	public int getTouchCenterX()
	{
		return mTouchRegion.centerX();
	}

	@Override
	public int getTouchCenterY()
	{
		return mTouchRegion.centerY();
	}

	@Override
	public void initAfterCreate()
	{
		refreshSize();
	}

	private void initPinRegion()
	{
		// Copying keeps the offset below from moving the touch rectangle; this needs
		// initTouchRegion to have run first.
		mPinRegion = new Rect( mTouchRegion );
		// Moves the pin up by one bottom-key height: a touch span of y 300..380 with a height of
		// 80 gives a pin at 220..300.
		mPinRegion.offset( 0, -GridMetrics.bottomKeyHeight );
	}

	private void initTouchRegion()
	{
		// The cast throws ClassCastException if the key's name is not a SymbolKeyName.
		SymbolKeyName keyname = ( SymbolKeyName )getKey().getKeyName();
		int index = keyname.getIndex();
		switch ( keyname )
		{
		case RETURN:
		case LOCK:
		case SPACE:
		case BACK:
		case ENTER:
			// Bottom-row keys sit below the top area, one bottom-key width per index: index 2 with
			// width 100 spans x 200..300.
			mTouchRegion = new Rect( index * GridMetrics.bottomKeyWidth, GridMetrics.topAreaHeight, ( index + 1 ) * GridMetrics.bottomKeyWidth, GridMetrics.bottomKeyHeight + GridMetrics.topAreaHeight );
			break;
		case MAIN_CAT_AREA:
			mTouchRegion = new Rect( 0, 0, GridMetrics.mainCatAreaWidth, GridMetrics.topAreaHeight );
			break;
		case LIST:
			// LIST and WITH_SUB_CAT_LIST both start right after the main category area, differing
			// only in width.
			mTouchRegion = new Rect( GridMetrics.mainCatAreaWidth, 0, GridMetrics.mainCatAreaWidth + GridMetrics.listWidth, GridMetrics.topAreaHeight );
			break;
		case WITH_SUB_CAT_LIST:
			mTouchRegion = new Rect( GridMetrics.mainCatAreaWidth, 0, GridMetrics.mainCatAreaWidth + GridMetrics.subCatListWidth, GridMetrics.topAreaHeight );
			break;
		case SUB_CAT:
			// SUB_CAT starts where the sub-category list ends.
			mTouchRegion = new Rect( GridMetrics.mainCatAreaWidth + GridMetrics.subCatListWidth, 0, GridMetrics.mainCatAreaWidth + GridMetrics.subCatListWidth + GridMetrics.subCatWidth, GridMetrics.topAreaHeight );
			break;
		}
	}

	@Override
	public void refreshSize()
	{
		initTouchRegion();
		initPinRegion();
	}

	@Override
	public void resetInTouchStatus()
	{
	}

}
