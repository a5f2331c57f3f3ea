/*
 * Updates the machine's pinyin and cursor fields from the engine's newly reported composition.
 */
package com.lansano.wimini.imp;

interface CursorMover{
	void moveCursor(String pinyin);
}
