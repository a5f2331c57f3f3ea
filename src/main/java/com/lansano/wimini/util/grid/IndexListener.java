/*
 * Single callback receiving an integer index whenever a caller reports one.
 */
package com.lansano.wimini.util.grid;

public interface IndexListener {

	public void onUpdateIndex(int index);
}
