/*
 * Gives the two-colour template a label that follows the DEFAULT_NK_NUMBER state: 全角 when
 * isNumberEnabled is true, 半角 otherwise. The state is re-read each time the template asks for
 * text.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.function.NumberFunctionState;
import com.lansano.wimini.imp.keyimp.display.template.DoubleColorDisplayTemplate;

public class DfltNKNumHalfFullDisplay extends DoubleColorDisplayTemplate {

	@Override
	protected String getShowText() {

		NumberFunctionState state = (NumberFunctionState) getKeyboard()
				.getFunctionRuntime(FunctionName.DEFAULT_NK_NUMBER);

		if (state.isNumberEnabled()) {

			return "全角";

		} else {

			return "半角";
		}
	}
}
