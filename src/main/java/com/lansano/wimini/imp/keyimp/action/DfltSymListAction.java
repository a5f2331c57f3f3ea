package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.dimens.GridMetrics;
import com.lansano.wimini.function.SymbolFunction;

/**
 * Symbol list key of a main type without subtypes: the runtime's symbols in a scrollable grid
 * over the whole width right of the main categories. Tapping a symbol commits it. initData is
 * called by the main category key after it changes the main type.
 */
public class DfltSymListAction extends DfltSymWithSubListAction {

	@Override
	protected int gridWidth() {
		return GridMetrics.listWidth;
	}

	@Override
	protected int gridColumns() {
		return 5;
	}

	@Override
	public void clearStatus() {
		// Runs when the symbol keyboard is left, so the recent list shows what was just committed
		// the next time it opens.
		SymbolFunction.getInstance().refreshFrequent();
		mSlideGrid.initData();
		mSlideGrid.resetStatus();
	}

}
