/*
 * Contract for objects that are handed their owning keyboard controller and the shared
 * KeyboardComponents.
 */
package com.lansano.wimini.input.keyboard;

import com.lansano.wimini.KeyboardComponents;

/**
 * 接口，实现该接口的类需要知道自身所属键盘。
 */
public interface KeyboardAware {
	public void setKeyboard(KeyboardController keyboard);

	public void setGlobal(KeyboardComponents global);
}
