/*
 * Positive-button handler of the add-word dialog: reads pinyin and word from the fragment's
 * current edit fields, stores them as a user word, then rebuilds the word list.
 */
package com.lansano.wimini.activity.fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lansano.wi.jni.DictManager;

/* 添加单个自定义词条 */
class AddWordCallback extends MaterialDialog.ButtonCallback {
    @Override
    public void onPositive(MaterialDialog dialog) {
     DictManager.AddUserDefWord(fragment.pinyinEdit.getText().toString(),fragment.wordEdit.getText().toString());
     fragment.refreshWordList();
     super.onPositive(dialog);
    }
    
    final UserDefWordFragment fragment;
    AddWordCallback(UserDefWordFragment fragment) {
     this.fragment = fragment;
    }
}
