/*
 * Adopts the reported pinyin and puts both cursors at its end; apostrophes are stripped to get the
 * unsegmented length.
 */
package com.lansano.wimini.imp;

class MoveToEnd implements CursorMover {

	final private MonkeyMachine machine;
	
	MoveToEnd(MonkeyMachine machine) {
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
