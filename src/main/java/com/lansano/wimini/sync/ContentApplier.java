/*
 * Applies a sync reply to the device. applyContent reads the has_repo and has_setting flags,
 * inserts the reply's user words and user-defined key/value pairs through DictManager, and hands
 * the settings object to applySettings, which loads each serializable function's section. The
 * reply uses the same keys and layout that BackupBuilder produces.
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

/**
 * 内容应用器
 */
public class ContentApplier {
    private Context context;
    private boolean hasRepo;
    private boolean hasSetting;

    public ContentApplier(Context mContext) {
        context = mContext;
    }

    /**
     * Functions that are not SettingsSerializer, or whose name has no object in settings, keep
     * their current values.
     */
    public static void applySettings(JSONObject settings) {
        JSONObject functionSettings = new JSONObject();
        for (FunctionName functionName : FunctionName.getValues()) {
            SettingsManager func = functionName.getFunction();
            if (func instanceof SettingsSerializer) {
                functionSettings = settings
                        .optJSONObject(functionName.toString());
                if (functionSettings != null) {
                    ((SettingsSerializer) func).loadFrom(functionSettings);
                }
            }
        }
    }

    public void applyContent(JSONObject content) {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        try {
            // Both flags are required; if either is missing, getBoolean throws and nothing at all
            // is applied.
            hasRepo = content.getBoolean("has_repo");
            hasSetting = content.getBoolean("has_setting");
            JSONObject repo = new JSONObject();
            JSONArray add;
            JSONArray def;
            // 是否同步词库
            if (hasRepo) {
                repo = content.getJSONObject("content_repos");
                add = repo.getJSONArray("add");
                def = repo.getJSONArray("def");
                int addLength = add.length();
                // The pair count comes from the key array only. A shorter value array throws
                // partway through, after the earlier pairs have been added, and the settings step
                // below is then skipped as well.
                int defSize = def.getJSONArray(0).length();
                if (addLength > 0) {
                    for (int i = 0; i < addLength; i++) {
                        DictManager.InsertContactList(add.getString(i));
                    }
                }
                if (defSize > 0) {
                    JSONArray defKey = def.getJSONArray(0);
                    JSONArray defValue = def.getJSONArray(1);
                    for (int i = 0; i < defSize; i++) {
                        DictManager.AddUserDefWord(defKey.getString(i),
                                defValue.getString(i));
                    }
                }
            }
            // A true has_setting without a content_setting object is ignored rather than treated
            // as an error.
            if (hasSetting) {
                JSONObject setting = content.optJSONObject("content_setting");
                if (setting != null)
                    applySettings(setting);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
