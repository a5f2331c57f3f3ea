package com.lansano.wimini.activity.popup;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lansano.wimini.define.DiyPopType;
import com.lansano.wimini.define.TriggerPoint;
import com.lansano.wimini.define.TriggerType;
import com.lansano.wimini.function.TriggerFunction;

/**
 * 选择Diy弹窗后拉窗内item的监听器
 */
class DiyPopupItemListener implements MaterialDialog.ListCallback {
	/**
	 * The trigger row's listener; its position is the trigger point stored for the picked item.
	 */
	final TriggerSelectListener owner;
	
	/**
	 * 
	 * @param owner
	 *            拥有此item的DIY弹窗对象
	 */
	DiyPopupItemListener(TriggerSelectListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSelection(MaterialDialog materialdialog, View view, int i, CharSequence charsequence) {
		// The picked row index i goes straight to DiyPopType.valueOf, so the dialog's items must
		// stay in the order that lookup expects.
		TriggerFunction.getInstance().setTrigger(TriggerPoint.valueOf(owner.position), TriggerType.valueOf(TriggerType.DIY_POPUP_TRIGGER.ordinal()), true, DiyPopType.valueOf(i).name());
		// Dismissed only after setTrigger returns; if it throws, the dialog stays open.
		materialdialog.dismiss();
	}
}
