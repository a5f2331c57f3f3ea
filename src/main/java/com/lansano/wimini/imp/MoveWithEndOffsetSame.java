/*
 * Keeps the cursor the same distance from the end of the unsegmented text across a change; the
 * offset is read before the fields are overwritten. E.g. old length 5 with cursor 3 gives offset
 * 2, so a new length of 4 puts the cursor at 2, which is then clamped and mapped to a display
 * position.
 */
package com.lansano.wimini.imp;

class MoveWithEndOffsetSame implements CursorMover {

	final private MonkeyMachine machine;
	
	MoveWithEndOffsetSame(MonkeyMachine machine) {
		this.machine = machine;
	}

	@Override
	public void moveCursor(String pinyin) {
		final int offset = machine.mWithoutSegmentPinYin.length()
				- machine.mActualCursor;

		machine.mPinYin = pinyin;

		machine.mWithoutSegmentPinYin = machine.mPinYin.replace("'", "");
		machine.mActualCursor = machine.mWithoutSegmentPinYin.length() - offset;
		machine.correctActualCursor();
		machine.mCursor = machine.calCursorShowPosition(machine.mPinYin,
				machine.mActualCursor);
	}
}
