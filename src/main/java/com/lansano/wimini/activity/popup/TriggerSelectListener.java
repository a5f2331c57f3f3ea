/*
 * Applies a spinner choice for one trigger point. Entry 0 clears the trigger, and other entries
 * map to the TriggerType with ordinal i-1. The contacts type also requests contacts permission.
 * The DIY type opens a dialog to pick the popup kind only after a touch, and any other choice is
 * saved only if it differs from the stored type. diyPending is cleared after each callback.
 */
package com.lansano.wimini.activity.popup;

import android.view.View;
import android.widget.AdapterView;

import com.lansano.wimini.R;
import com.lansano.wimini.define.TriggerPoint;
import com.lansano.wimini.define.TriggerType;
import com.lansano.wimini.function.TriggerFunction;

class TriggerSelectListener implements AdapterView.OnItemSelectedListener {

    final TriggerAdapter adapter;
    final int position;

    TriggerSelectListener(TriggerAdapter ta, int pos) {
        adapter = ta;
        position = pos;
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int i, final long l) {

        if (i == 0) {
            TriggerFunction.getInstance().clearTrigger(TriggerPoint.valueOf(position));
            adapter.activity.diyPending = false;
        } else {
            // This also runs for selections made by binding; requestContactsPermission does
            // nothing once permission is granted.
            if (i - 1 == TriggerType.CONTACTS_POPUP_TRIGGER.ordinal()) {
                adapter.activity.requestContactsPermission();
            }
            // The type dialog opens only for a touch-made selection. Other selections store the
            // trigger when its type changes, so binding a row keeps a DIY trigger's popup type.
            if (adapter.activity.diyPending && i - 1 == TriggerType.DIY_POPUP_TRIGGER.ordinal()) {
                new com.afollestad.materialdialogs.MaterialDialog.Builder(adapter.activity)
                        .title("选择自定义弹窗类型")
                        .items(R.array.defstr_array)
                        .itemsCallback(new DiyPopupItemListener(this))
                        .show();
            } else if (TriggerFunction.getInstance().getTriggerType(TriggerPoint.valueOf(position)) != TriggerType.valueOf(i - 1)) {
                TriggerFunction.getInstance().setTrigger(
                        TriggerPoint.valueOf(position),
                        TriggerType.valueOf(i - 1),
                        false, null);
            }
            adapter.activity.diyPending = false;

        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
        adapter.activity.diyPending = false;
    }
}
