package com.lansano.wimini.input.keyboard;

/**
 * 该接口的方法会根据键盘的具体类型设置相应的选项值。
 */
public interface KeyboardOptionApplier {
	/**
	 * 将指定键盘的选项值设为对应值
	 */
	public void applyOption(KeyboardController keyboard);
}
