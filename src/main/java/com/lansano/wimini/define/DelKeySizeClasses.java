package com.lansano.wimini.define;

import com.lansano.wimini.imp.keyimp.layout.QKChangeDelKeySizeLayout;

/**
 * 改变删除键布局
 */
public abstract class DelKeySizeClasses {
	//改变删除键布局
	public static final Class changeDelKeySizeLayout = QKChangeDelKeySizeLayout.class;
}
