/*
 * Lays out a four-row QWERTY-style English keyboard. Every key is keyHeightSmall wide and every
 * row is keyHeightLarge high, and each key's place comes from its index compared with the last
 * index of each line. refreshSize must build the regions in this order: touch, draw, up-side band,
 * pin. Each step reads the one before it. The draw region is the touch region with half a key
 * trimmed off the outer side of A or L. The up-side band covers 10% to 40% of the draw height. The
 * pin is the draw region lifted by one row.
 */
package com.lansano.wimini.imp.keyimp.layout;

import android.graphics.Rect;

import com.lansano.wimini.dimens.KeyHeightSettings;
import com.lansano.wimini.input.pin.KeyRegions;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.keyname.QKEnglishKeyName;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;

public class QKChangeDelKeySizeLayout extends KeyComponentTemplate implements KeyRegions
{
	private Rect mTouchRegion;
	/**
	 * For most keys this is the same Rect object as mTouchRegion; only A and L get a separate,
	 * narrower one.
	 */
	private Rect mDrawRegion;
	private Rect mPinRegion;
	/**
	 * This band is returned only for an UP slide; every other direction gets the inherited
	 * sharedRect.
	 */
	private Rect mUpKeySideRegion;

	@Override
	public boolean contains( int x, int y )
	{
		return mTouchRegion.contains( x, y );
	}

	@Override
	public Rect getKeyDrawRegion()
	{
		return mDrawRegion;
	}

	@Override
	public Rect getKeySideRegion( SlideDirection dir )
	{
		return dir == SlideDirection.UP ? mUpKeySideRegion : sharedRect;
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

	private void initDrawRegion()
	{
		// The match is by index alone, so any key whose index equals A's or L's gets the trimmed
		// draw region.
		int keyindex = getKey().getKeyName().getIndex();
		int aindex = QKEnglishKeyName.A.getIndex();
		int lindex = QKEnglishKeyName.L.getIndex();
		if ( keyindex == aindex )
		{
			// A's touch area reaches the edge at 0, but it is drawn from half a key in, in line
			// with the rest of row two. With a width of 100, it touches 0..150 and draws 50..150.
			mDrawRegion = new Rect( mTouchRegion.left + KeyHeightSettings.keyHeightSmall / 2, mTouchRegion.top, mTouchRegion.right, mTouchRegion.bottom );
		}
		else if ( keyindex == lindex )
		{
			mDrawRegion = new Rect( mTouchRegion.left, mTouchRegion.top, mTouchRegion.right - KeyHeightSettings.keyHeightSmall / 2, mTouchRegion.bottom );
		}
		else
		{
			// The draw region shares the touch Rect object, not a copy of it.
			mDrawRegion = mTouchRegion;
		}

	}

	private void initPinRegion()
	{
		mPinRegion = new Rect( mDrawRegion );
		// Lifts the pin one row above the key. A row-two draw span of y 120..240 at row height 120
		// gives a pin at 0..120.
		mPinRegion.offset( 0, -KeyHeightSettings.keyHeightLarge );

	}

	private void initTouchRegion()
	{
		int aindex, lindex, switchnumberindex, switchlanguageindex, smileindex, spaceindex, enterindex;
		int lastkeyfirstline, lastkeysecondline, lastkeythirdline;
		int keyindex = getKey().getKeyName().getIndex();
		aindex = QKEnglishKeyName.A.getIndex();
		lindex = QKEnglishKeyName.L.getIndex();
		switchnumberindex = QKEnglishKeyName.SWITCH_NUMBER.getIndex();
		switchlanguageindex = QKEnglishKeyName.SWITCH_LANGUAGE.getIndex();
		smileindex = QKEnglishKeyName.SMILE.getIndex();
		spaceindex = QKEnglishKeyName.SPACE.getIndex();
		enterindex = QKEnglishKeyName.ENTER.getIndex();
		// Lines are counted from 0, and every key whose index is no greater than a line's last
		// index falls in that line or an earlier one.
		lastkeyfirstline = QKEnglishKeyName.getLastKeyIndexInLine( 0 );
		lastkeysecondline = QKEnglishKeyName.getLastKeyIndexInLine( 1 );
		lastkeythirdline = QKEnglishKeyName.getLastKeyIndexInLine( 2 );
		int keyHeight = KeyHeightSettings.keyHeightLarge;
		int keyWidth = KeyHeightSettings.keyHeightSmall;
		if ( keyindex <= lastkeyfirstline )
		{
			// In row one the index is also the column: index 3 with a width of 100 spans 300..400.
			mTouchRegion = new Rect( keyWidth * keyindex, 0, keyWidth * ( keyindex + 1 ), keyHeight );
		}
		else if ( keyindex <= lastkeysecondline )
		{
			int rowStart = lastkeyfirstline + 1;
			// A starts at 0 instead of keyWidth/2, and L's right edge gets one more half key. With
			// keyWidth=100, A at row position 0 spans 0 to 150 and a normal key at position 1 spans
			// 150 to 250.
			int leftHalves = ( keyindex == aindex ) ? 0 : 1, rightHalves = ( keyindex == lindex ) ? 2 : 1;
			mTouchRegion = new Rect( leftHalves * keyWidth / 2 + ( keyindex - rowStart ) * keyWidth, keyHeight, rightHalves * ( keyWidth / 2 ) + ( keyindex - rowStart + 1 ) * keyWidth, 2 * keyHeight );
		}
		else if ( keyindex <= lastkeythirdline )
		{
			int rowStart = lastkeysecondline + 1;
			// Row three is shifted right by 1.25 keys. With keyWidth=100, delta is 125.
			int delta = 5 * keyWidth / 4;
			int left = ( keyindex - rowStart ) * keyWidth + delta, right = ( keyindex - rowStart + 1 ) * keyWidth + delta;
			// SHIFT fills the gap left by the row's offset, from 0 to delta, which is 0..125 for a
			// width of 100.
			if ( keyindex == QKEnglishKeyName.SHIFT.getIndex() )
			{
				left = 0;
				right = delta;
			}
			else if ( keyindex == QKEnglishKeyName.BACK.getIndex() )
			{
				right = ( keyindex - rowStart ) * keyWidth + 3 * keyWidth / 4 + delta;
				// BACK starts one slot earlier and covers 3/4 of a key beyond that. With keyWidth=100
				// and row position p, it spans (p-1)*100+125 to p*100+200, a width of 175.
				left = ( keyindex - rowStart - 1 ) * keyWidth + delta;
			}
			// Row three covers y from 2 to 3 row heights.
			mTouchRegion = new Rect( left, 2 * keyHeight, right, 3 * keyHeight );
		}
		else
		{
			// The bottom row uses fixed widths in half-keys of 1.5, 1.5, 1.5, 3.5 and 2, ten keys
			// in all. An index not named here keeps left and right at 0 and gets an empty
			// rectangle.
			int left = 0, right = 0;
			if ( keyindex == switchnumberindex )
			{
				left = 0;
				// Integer division rounds down for odd widths: a width of 101 gives 151.
				right = ( 3 * keyWidth / 2 );
			}
			else if ( keyindex == switchlanguageindex )
			{
				left = 3 * keyWidth / 2;
				right = 3 * keyWidth;
			}
			else if ( keyindex == smileindex )
			{
				left = 3 * keyWidth;
				right = 9 * keyWidth / 2;
			}
			else if ( keyindex == spaceindex )
			{
				left = 9 * keyWidth / 2;
				right = 8 * keyWidth;
			}
			else if ( keyindex == enterindex )
			{
				left = 8 * keyWidth;
				right = 10 * keyWidth;
			}
			mTouchRegion = new Rect( left, 3 * keyHeight, right, 4 * keyHeight );
		}
	}

	private void initUpKeySideRegion()
	{
		// With a draw top of 120 and a height of 120, the band covers y 132..168.
		mUpKeySideRegion = new Rect( mDrawRegion.left, mDrawRegion.top + ( mDrawRegion.bottom - mDrawRegion.top ) / 10, mDrawRegion.right, mDrawRegion.top + ( mDrawRegion.bottom - mDrawRegion.top ) * 4 / 10 );
	}

	@Override
	public void refreshSize()
	{
		// Each step reads the region built by the step before it, so reordering these calls would
		// use stale or null rectangles.
		initTouchRegion();
		initDrawRegion();
		initUpKeySideRegion();
		initPinRegion();
	}

	@Override
	public void resetInTouchStatus()
	{
	}

}
