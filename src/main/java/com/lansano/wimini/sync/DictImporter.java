/*
 * Imports a list of words and their syllable strings from a repository reply into both DictManager
 * and DictManagerNK.
 */
package com.lansano.wimini.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lansano.wi.jni.DictManager;
import com.lansano.wi.jni.DictManagerNK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DictImporter {
    public static void importWords(JSONObject response, Context mContext)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        JSONArray word;
        JSONArray syl;
        try {
            word = response.getJSONArray("word");
            syl = response.getJSONArray("syl");
            // A reply without an integer version or size throws here, before any word is imported.
            int version = response.getInt("version");
            // size, not the array lengths, bounds the loop. If size exceeds either array, get
            // throws at that index: words before it stay imported and the later ones are dropped.
            int size = response.getInt("size");
            String firstFiveWord = "";
            for (int i = 0; i < size; ++i) {
                String tempWord = word.get(i).toString();
                String tempSyl = syl.get(i).toString();
                DictManager.ImportNewWords(tempWord, tempSyl);
                DictManagerNK.ImportNewWords(tempWord, tempSyl);
                if (i < 5) {
                    firstFiveWord += (word.get(i)+" ");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
