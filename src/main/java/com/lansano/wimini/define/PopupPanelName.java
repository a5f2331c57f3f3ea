package com.lansano.wimini.define;

import com.lansano.wimini.define.component.OrderedComponentDescriptor;
import com.lansano.wimini.define.popupname.CandidateExtendPopupName;
import com.lansano.wimini.define.popupname.ContactsPopupName;
import com.lansano.wimini.define.popupname.DIYPopupName;
import com.lansano.wimini.define.popupname.NumberPopupName;
import com.lansano.wimini.define.popupname.SettingPopupName;
import com.lansano.wimini.imp.popup.panel.CandidateExtendPanel;
import com.lansano.wimini.imp.popup.panel.ContactsPopupPanel;
import com.lansano.wimini.imp.popup.panel.DIYPopupPanel;
import com.lansano.wimini.imp.popup.panel.NumberPopupPanel;
import com.lansano.wimini.imp.popup.panel.SettingPopupPanel;

/**
 * Names of popup panels. <br />
 * Notice that, the order of all the elements of input parameters must be matched one by one. <br />
 * 用于标识弹出面板的名称. <br />
 * 注意, 所有参数中各元素的顺序必须一一对应.<br />
 */
public enum PopupPanelName {
	/**
	 * Names for extend. <br />
	 * 表示额外候选词列表的名称.
	 */
	EXTEND_CANDIDATE(CandidateExtendPopupName.COMPONENTS,
			CandidateExtendPanel.class,
			"extend",
			CandidateExtendPopupName.getValues()),
	/**
	 * Names for setting. <br />
	 * 表示设置面板的名称.
	 */
	SETTING_PANEL(SettingPopupName.COMPONENTS,
			SettingPopupPanel.class,
			"SETTING_POPUP",
			SettingPopupName.getValues()),
	
	/**
	 * Names for special marks. <br />
	 * 特殊符号面板的名称
	 */
	NUMBER_PANEL(NumberPopupName.COMPONENTS,
			NumberPopupPanel.class,
			"number_popup",
			NumberPopupName.getValues()),
	
	/**
	 * name of diy keyboard. <br />
	 * 用户自定义键盘弹出面板的名称
	 */
	DIY_PANEL(DIYPopupName.COMPONENTS,
			DIYPopupPanel.class,
			"diy_popup",
			DIYPopupName.getValues()),
	
	/**
	 * name of contacts keyboard. <br />
	 * 用户联系人键盘弹出面板的名称
	 */
	CONTACTS_PANEL(ContactsPopupName.COMPONENTS,
			ContactsPopupPanel.class,
			"contacts_popup",
			ContactsPopupName.getValues());
	
	
	;
	
	private final String mName;
	private final Class mPanelClass;
	private final Class[] mComponents;
	private final OrderedComponentDescriptor[] mComponentNames;
	



	/**
	 * Cached since values() allocates a new array per call; position equals ordinal, so
	 * EXTEND_CANDIDATE is 0 and CONTACTS_PANEL is 4.
	 */
	private static final PopupPanelName[] VALUES = values();
	private static final int SIZE = VALUES.length;
	
	/**
	 * components and componentNames must line up element by element, as the enum comment requires;
	 * the name string is kept exactly as given, mixed casing included.
	 */
	private PopupPanelName(Class[] components, Class panelClass, String name, OrderedComponentDescriptor[] componentNames) {
		mComponents = components;
		mPanelClass = panelClass;
		mName = name;
		mComponentNames = componentNames;
	}
	
	public static PopupPanelName[] getValues() {
		return VALUES;
	}
	
	public static int size() {
		return SIZE;
	}
	
	/**
	 * An index outside 0 to SIZE - 1 throws ArrayIndexOutOfBoundsException.
	 */
	public static PopupPanelName valueOf(int layoutInt) {
		return VALUES[layoutInt];
	}

	/**
	 * Get components at structure. <br />
	 * 获取panel面板中在构造函数中需要的多有可变参数.
	 */
	public Class[] getComponentClass() {
		return mComponents;
	}
	 

	/**
	 * Descriptors come in the same order as getComponentClass, so index i describes component
	 * class i.
	 */
	public OrderedComponentDescriptor[] getComponentNames() {
		return mComponentNames;
	}

	/**
	 * Get the panel name. <br />
	 * 获取面板的名称.
	 */
	public String getName() {
		return mName;
	}

	/**
	 * Returns the class object only; nothing here creates a panel.
	 */
	public Class getPanelClass() {
		return mPanelClass;
	}
}
