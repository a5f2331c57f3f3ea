/*
 * Runs when the batch delete dialog's positive button is pressed. For each selected key, it
 * deletes the dictionary word at the index in that key and clears the key's stored checked flag.
 * It then rebuilds the activity's full list.
 */
package com.lansano.wimini.activity.fragment.dict;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.lansano.wi.jni.DictManager;

import java.util.ArrayList;
import java.util.Iterator;

class UserWordDeleteListener implements DialogInterface.OnClickListener
{

    final BatchUserWordActivity activity;
    final ArrayList selectedKeys;
    final SharedPreferences preferences;

    UserWordDeleteListener(BatchUserWordActivity activity, ArrayList selectedKeys, SharedPreferences preferences)
    {
        this.activity = activity;
        this.selectedKeys = selectedKeys;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        for (Iterator<String> it = selectedKeys.iterator(); it.hasNext();)
        {
            String k = it.next();
            // Keys are "UserWord" followed by the word index
            int parseInt = Integer.parseInt(k.substring(8));
            DictManager.DeleteUserWord(parseInt);
            // Setting the flag back to false stops this key from counting as selected in
            // getSelectedKeys when a later list gives the same key to another word.
            preferences.edit().putBoolean(k, false).apply();

        }
        // The reload shows every word, even if search text is still in the box.
        activity.loadUserWords();
    }

}
