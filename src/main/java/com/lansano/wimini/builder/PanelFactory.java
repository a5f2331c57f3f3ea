/*
 * Builds a candidate panel by reflection from its enum entry: the panel gets the shared components
 * and its name, then each listed component is instantiated, wired to the panel, initialised and
 * added in list order, and the panel's own initialisation runs last.
 */
package com.lansano.wimini.builder;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.CandidatePanelName;
import com.lansano.wimini.define.component.ComponentSpec;
import com.lansano.wimini.input.component.ComponentPanel;
import com.lansano.wimini.input.component.KeyComponent;

public class PanelFactory {
	public static ComponentPanel createPanel(KeyboardComponents keyboardComp,
			CandidatePanelName panelName) {
		ComponentPanel panel = null;
		try {
			panel = (ComponentPanel) panelName.getPanelClass().newInstance();
			// 设置panel全局配置
			panel.setGlobal(keyboardComp);
			// 设置panel名字
			panel.setPanelName(panelName);
			
			// 给panel中添加components
			for (ComponentSpec compSpec : panelName.getComponentNames()) {
				KeyComponent comp = (KeyComponent) compSpec.getCompClass().newInstance();
				// 设置component全局配置
				comp.setGlobal(keyboardComp);
				// 设置component信息
				comp.setComponentName(compSpec);
				// 设置component的panel
				comp.setPanel(panel);
				// [事件] 在添加到panel容器前初始化
				comp.initAfterCreate();
				// 添加到panel容器
				panel.addComponent(comp);
			}
			// [事件]初始化结束
			panel.initAfterCreate();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		// Null if the panel class cannot be instantiated; if a component fails, the partly filled
		// panel is returned without its final initialisation.
		return panel;
	}
	
}
