/*
 * Names the two word candidate components, the word list and the extension, each with its
 * component class and indexed by ordinal.
 */
package com.lansano.wimini.define.candidatename;

import com.lansano.wimini.define.component.ComponentSpec;
import com.lansano.wimini.imp.candidate.component.ExtendCandidateComponent;
import com.lansano.wimini.imp.candidate.component.PinyinListComponent;

public enum WordCandidateCompName implements ComponentSpec {
	WORD_LIST(PinyinListComponent.class),	// 词列表
	EXTEND(ExtendCandidateComponent.class);	// 扩展
	
	private static final WordCandidateCompName[] VALUES = values();
	public static final int SIZE = VALUES.length;
	
	private Class mClass;
	
	private WordCandidateCompName(Class clazz) {
		mClass = clazz;
	}
	
	public static WordCandidateCompName[] getValues() {
		return VALUES;
	}
	
	public static int size() {
		return SIZE;
	}
	
	/**
	 * valueOf(0) is WORD_LIST and valueOf(1) is EXTEND; any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static WordCandidateCompName valueOf(int index) {
		return VALUES[index];
	}

	@Override
	public Class getCompClass() {
		return mClass;
	}

	@Override
	public int getIndex() {
		// Depends on declaration order, so adding a constant in front shifts both indexes.
		return ordinal();
	}
}
