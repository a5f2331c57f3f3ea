/*
 * Enumerates the six components of the function candidate bar, each tied to its component class.
 * Through ComponentSpec it exposes that class and the constant's ordinal as its index, so
 * declaration order sets every index.
 */
package com.lansano.wimini.define.candidatename;

import com.lansano.wimini.define.component.ComponentSpec;
import com.lansano.wimini.imp.candidate.component.ChineseTypeComp;
import com.lansano.wimini.imp.candidate.component.EnglishTypeComp;
import com.lansano.wimini.imp.candidate.component.HideButtonCandidateComponent;
import com.lansano.wimini.imp.candidate.component.LeftFunctionComponent;
import com.lansano.wimini.imp.candidate.component.RightFunctionComponent;
import com.lansano.wimini.imp.candidate.component.WiIconCandidateComp;

public enum FunctionCandidateCompName implements ComponentSpec {
	WI(WiIconCandidateComp.class), // WI
	LEFT_FUNCTION(LeftFunctionComponent.class),
	CHINESE(ChineseTypeComp.class),
	ENGLISH(EnglishTypeComp.class),
	RIGHT_FUNCTION(RightFunctionComponent.class),
	HIDE(HideButtonCandidateComponent.class);
	
	/**
	 * values() builds a new array on each call, so the array is cached once here. getValues
	 * returns this same shared array, so a caller writing into it changes it for all callers.
	 */
	private static final FunctionCandidateCompName[] VALUES = values();
	public static final int SIZE = VALUES.length;
	
	private Class mClass;
	
	private FunctionCandidateCompName(Class clazz) {
		mClass = clazz;
	}
	
	public static FunctionCandidateCompName[] getValues() {
		return VALUES;
	}
	
	public static int size() {
		return SIZE;
	}
	
	/**
	 * Index is the ordinal, so valueOf(0) is WI and valueOf(5) is HIDE; anything outside 0..5
	 * throws ArrayIndexOutOfBoundsException. This overloads the generated valueOf(String).
	 */
	public static FunctionCandidateCompName valueOf(int index) {
		return VALUES[index];
	}

	@Override
	public Class getCompClass() {
		return mClass;
	}

	@Override
	public int getIndex() {
		// Reordering the constants changes the index each one reports.
		return ordinal();
	}
}
