/*
 * Base contract for every key part: setup after creation, touch-state reset, and a link to its
 * KeyManager.
 */
package com.lansano.wimini.input.pin;

public interface KeyComponent extends com.lansano.wimini.input.keyboard.KeyboardAware {

	void initAfterCreate();
	
	void resetInTouchStatus();
	
	KeyManager getKey();
	void setKey(KeyManager key);
	
}
