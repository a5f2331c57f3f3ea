/*
 * Declares one callback that takes the FunctionName of the configuration to update.
 */
package com.lansano.wimini.input.pin;

import com.lansano.wimini.define.FunctionName;

public interface ConfigUpdatable {

	void updateConfig(FunctionName funcName);
	
}
