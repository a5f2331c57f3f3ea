/*
 * Adopts the reported pinyin and puts both the display and unsegmented cursors at its end; the
 * callback uses it when no one-shot mover is pending.
 */
package com.lansano.wimini.imp;

class MoveAfterResetPinYin implements CursorMover {

	final private MonkeyMachine machine;
	
	MoveAfterResetPinYin(MonkeyMachine machine) {
		this.machine = machine;
	}

	@Override
	public void moveCursor(String pinyin) {
		machine.mPinYin = pinyin;
		machine.mCursor = pinyin.length();
		machine.mWithoutSegmentPinYin = machine.mPinYin.replace("'", "");
		machine.mActualCursor = machine.mWithoutSegmentPinYin.length();
	}
}
