/*
 * Handles a pick in a list dialog by passing the matching font file name to the message function,
 * then closes that dialog.
 */
package com.lansano.wimini.activity.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.lansano.wimini.define.FontNames;
import com.lansano.wimini.function.MessageFunction;

final class ChoiceItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView adapterview, View view, int which, long id) {
        // The clicked position indexes fontFileNames directly, so the list items must be in the
        // same order as that array.
        MessageFunction.getInstance().show(FontNames.fontFileNames[which]);
        dialog.dismiss();
    }
    final AlertDialog dialog;

    ChoiceItemClickListener(AlertDialog dialog1) {
        dialog = dialog1;
    }
}
