/*
 * Resets the machine's pinyin text to empty and both cursors to zero, ignoring the reported
 * string.
 */
package com.lansano.wimini.imp;

class MoveAfterClear implements CursorMover{

	final private MonkeyMachine machine;
	
	MoveAfterClear(MonkeyMachine machine) {
		this.machine = machine;
	}

	@Override
	public void moveCursor(String pinyin) {
		machine.mPinYin = "";
		machine.mCursor = 0;
		machine.mActualCursor = 0;
		machine.mWithoutSegmentPinYin = "";
	}
}
