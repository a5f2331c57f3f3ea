/*
 * Pairs each candidate-area panel with the component specs it holds and the class that builds it.
 * Both constants use CandidatePanelImp and differ only in their spec arrays; the cached VALUES
 * array backs the index lookups.
 */
package com.lansano.wimini.define;

import com.lansano.wimini.define.candidatename.FunctionCandidateCompName;
import com.lansano.wimini.define.candidatename.WordCandidateCompName;
import com.lansano.wimini.define.component.ComponentSpec;
import com.lansano.wimini.imp.candidate.CandidatePanelImp;

/**
 * 候选区控件Panel的名字
 */
public enum CandidatePanelName {
	FUNCTION_PANEL(FunctionCandidateCompName.getValues(),
			CandidatePanelImp.class), WORD_CANDIDATE(
			WordCandidateCompName.getValues(), CandidatePanelImp.class);

	/**
	 * Taken from the matching candidate-name enum's getValues(). getComponentNames returns this
	 * field itself, so writing into the returned array changes it for every caller.
	 */
	private final ComponentSpec[] mComponentNames;

	private final Class mPanelClass;

	private static final CandidatePanelName[] VALUES = CandidatePanelName.values();

	private static final int SIZE = VALUES.length;

	private CandidatePanelName(ComponentSpec[] componentNames,
			Class panelClass) {
		mComponentNames = componentNames;
		mPanelClass = panelClass;
	}

	public static CandidatePanelName[] getValues() {
		return VALUES;
	}

	public static int size() {
		return SIZE;
	}

	/**
	 * Index follows declaration order, so 0 is FUNCTION_PANEL and 1 is WORD_CANDIDATE; any other
	 * index throws ArrayIndexOutOfBoundsException.
	 */
	public static CandidatePanelName valueOf(int i) {
		return VALUES[i];
	}

	public ComponentSpec[] getComponentNames() {
		return mComponentNames;
	}

	public Class getPanelClass() {
		return mPanelClass;
	}

}
