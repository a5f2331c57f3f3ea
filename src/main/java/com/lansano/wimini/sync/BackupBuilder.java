/*
 * Assembles the JSON body for a cloud backup from the user's dictionary and per-function settings,
 * and chooses what to include from the pk_sync_repo and pk_sync_setting preferences.
 * buildBackupJson reads those flags, pulls user words and user-defined pairs through DictManager,
 * and calls the static buildSettingsJson for settings. BackupUploadTask then adds credentials to
 * the result before sending it.
 */
package com.lansano.wimini.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lansano.wi.jni.DictManager;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.input.controller.SettingsManager;
import com.lansano.wimini.input.controller.SettingsSerializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackupBuilder {
    private Context context;

    SharedPreferences prefs;

    public BackupBuilder(Context mContext) {
        context = mContext;
    }

    /**
     * Keys each function's JSON by FunctionName.toString(). Functions that do not implement
     * SettingsSerializer are left out, and a function whose toJson throws is skipped while the
     * others are kept.
     */
    public static JSONObject buildSettingsJson() {
        JSONObject settings = new JSONObject();
        for (FunctionName functionName : FunctionName.getValues()) {
            SettingsManager func = functionName.getFunction();
            if (func instanceof SettingsSerializer) {
                try {
                    settings.put(functionName.toString(),
                            ((SettingsSerializer) func).toJson());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return settings;
    }

    public JSONObject buildBackupJson() {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        JSONObject data = new JSONObject();
        boolean hasRepoData = false;
        // 检查准备同步的内容
        boolean syncRepo = prefs.getBoolean("pk_sync_repo", false);
        boolean syncSetting = prefs.getBoolean("pk_sync_setting", false);
        try {
            if (!syncRepo) {
                data.put("has_repo", hasRepoData);
            } else {
                // 用户的附加词
                JSONArray userWord = new JSONArray();
                int addNumber = DictManager.GetUserWordNum();
                for (int i = 0; i < addNumber; i++) {
                    userWord.put(i, DictManager.GetUserWordByIndex(i));
                }
                // 用户的自定义联想词的关键字和value
                JSONArray userDefWord = new JSONArray();
                JSONArray userDefWordKey = new JSONArray();
                JSONArray userDefWordValue = new JSONArray();
                int userDefNumber = DictManager.GetUserdefWordNum();
                for (int i = 0; i < userDefNumber; i++) {
                    userDefWordKey.put(i,
                            DictManager.GetUserdefWordKeyByIndex(i));
                    userDefWordValue.put(i,
                            DictManager.GetUserdefWordValueByIndex(i));
                }
                userDefWord.put(0, userDefWordKey);
                userDefWord.put(1, userDefWordValue);
                JSONObject userContent = new JSONObject();
                userContent.put("add", userWord);
                userContent.put("def", userDefWord);
                data.put("content_repos", userContent);
                // has_repo is true only when at least one user word or user-defined key exists;
                // when both counts are zero, the empty content_repos is still included but flagged
                // false.
                hasRepoData = userWord.length() > 0 || userDefWordKey.length() > 0;
                data.put("has_repo", hasRepoData);
            }

            if (syncSetting) {
                data.put("content_setting", buildSettingsJson());
            }
            // has_setting follows the preference even when no function serialized anything.
            data.put("has_setting", syncSetting);
            // 偏好设置
            data.put("has_preference", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
