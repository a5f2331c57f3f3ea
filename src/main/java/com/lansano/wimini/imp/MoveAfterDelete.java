/*
 * Stores the new pinyin, moves the unsegmented cursor back by the length set through
 * setDeleteLength, then lets the machine clamp it and derive the display cursor.
 */
package com.lansano.wimini.imp;

class MoveAfterDelete implements CursorMover {

	final private MonkeyMachine machine;
	
	private int mDeleteLength;

    MoveAfterDelete(MonkeyMachine machine) {
		this.machine = machine;
	}

	@Override
	public void moveCursor(String pinyin) {
		machine.mPinYin = pinyin;
		machine.mActualCursor -= mDeleteLength;
		machine.refreshPinYinYInfo();
	}

	public void setDeleteLength(int deleteLength) {
		mDeleteLength = deleteLength;
	}
}
