/*
 * Stores the new pinyin and advances the unsegmented cursor by the length of the string last given
 * to setInputString, so it lands after the inserted text; the machine then clamps it and
 * recomputes the display cursor.
 */
package com.lansano.wimini.imp;

class MoveAfterInput implements CursorMover {

	final private MonkeyMachine machine;
	
	private int mDelta;

    MoveAfterInput(MonkeyMachine machine) {
		this.machine = machine;
		mDelta = 0;
	}

	@Override
	public void moveCursor(String pinyin) {
		machine.mPinYin = pinyin;
		machine.mActualCursor += mDelta;

		machine.refreshPinYinYInfo();
	}

	public void setInputString(String input) {
		mDelta = input.length();
	}
}
