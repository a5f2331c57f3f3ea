/*
 * Handles an insertion that also dropped a committed prefix from the front. The unsegmented cursor
 * moves back by the cleared length and forward by the inserted length, both set through
 * setInputAndClearString (clear length first). For example, cursor 3, clear 2 and input 1 give 2;
 * the machine then clamps it and derives the display cursor.
 */
package com.lansano.wimini.imp;

class MoveAfterInputWithClearFront implements CursorMover {

	final private MonkeyMachine machine;

	private int mInputLength;
    private int mClearLength;

    MoveAfterInputWithClearFront(MonkeyMachine machine) {
		this.machine = machine;
		mInputLength = 0;
		mClearLength = 0;
	}

	@Override
	public void moveCursor(String pinyin) {
		machine.mPinYin = pinyin;
		machine.mActualCursor = machine.mActualCursor - mClearLength
				+ mInputLength;

		machine.refreshPinYinYInfo();
	}

	public void setInputAndClearString(int clearLength,
                                       int inputLength) {
		mInputLength = inputLength;
		mClearLength = clearLength;
	}
}
