/*
 * Button handler for the edit dialog. The preference's title and summary hold the entry's old
 * pinyin and word and identify it in the native dictionary; positive replaces it with the
 * edit-field values, neutral deletes it, and both then rebuild the list.
 */
package com.lansano.wimini.activity.fragment;

import android.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lansano.wi.jni.DictManager;

/* 修改单个自定义词条 */
class WordEditCallback extends MaterialDialog.ButtonCallback {
 @Override
 public void onPositive(MaterialDialog dialog) {
  String pinyin = fragment.pinyinEdit.getText().toString();
  String word = fragment.wordEdit.getText().toString();
  DictManager.EditUserdefWord(preference.getTitle().toString(),preference.getSummary().toString(),pinyin,word);
  fragment.refreshWordList();
 }

 @Override
 public void onNeutral(MaterialDialog dialog) {
  DictManager.DeleteUserdefWord(preference.getTitle().toString(),preference.getSummary().toString());
  fragment.refreshWordList();
 }
 
 final UserDefWordFragment fragment;
 final Preference         preference;
 
 WordEditCallback(UserDefWordFragment fragment, Preference preference) {
  this.fragment = fragment;
  this.preference = preference;
 }
}
