/*
 * Operations a keyboard view offers: hiding the input method, redrawing layers, showing, hiding
 * and resizing popup panels, and managing the pinyin popup. Every call except isHardKeyboardOn
 * returns a KeyboardView, so calls can be chained.
 */
package com.lansano.wimini.input2;

import com.lansano.wimini.keyboard.component.ComponentPanel;

public interface KeyboardView {

	/** 隐藏键盘 */
	 KeyboardView hideInputMethod();
	 /** 刷新键盘贴图层 */
	 KeyboardView invalidateKeyboardLayer();
	/** 刷新候选层 */
	 KeyboardView invalidateCandidateLayer();
	 KeyboardView invalidatePopupPanel();
	 /** 显示弹出面板 */
	 KeyboardView showPopupPanelView(ComponentPanel componentPanel); 
	 /** 隐藏弹出面板 */
	 KeyboardView hidePopupPanelView();
	 /** 刷新拼音弹出层，用于刷新弹出拼音框的内容 */
	 KeyboardView redrawPinYinPopup(String pinYinString,int keyIndex);
	 /** 移除拼音弹出层 */
	 KeyboardView removePinYinPopup();
	 KeyboardView tryShowPinYinPopup(boolean isShowPinYinPopup);
	 KeyboardView invalidatePinLayer();
	 /** 更新各个原子面板的布局 */
	 KeyboardView updateViewSize();
	 KeyboardView updatePopupPanelSize(ComponentPanel componentPanel);
	 /**
	  * The only query here; it reports whether a hardware keyboard is on.
	  */
	 boolean isHardKeyboardOn();
}
