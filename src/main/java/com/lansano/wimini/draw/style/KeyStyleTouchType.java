/*
 * Maps touch states to array indexes: NORMAL and PRESSED give 0 and 1, and STATE_ONE to
 * STATE_THREE give 0 to 2.
 */
package com.lansano.wimini.draw.style;

public enum KeyStyleTouchType
{
	NORMAL(0), PRESSED(1), STATE_ONE(0), STATE_TWO(1), STATE_THREE(2);
	
	private int mArrayIndex;
	
	private KeyStyleTouchType(int arrayIndex)
	{
		mArrayIndex = arrayIndex;
	}
	
	public int getArrayIndex()  
	{
		return mArrayIndex;
	}
}
