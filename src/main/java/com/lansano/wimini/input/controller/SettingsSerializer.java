/*
 * Converts settings to and from a JSONObject and writes them into a SharedPreferences editor.
 */
package com.lansano.wimini.input.controller;

import android.content.SharedPreferences;

import org.json.JSONObject;

public interface SettingsSerializer {

    JSONObject toJson();

    void loadFrom(JSONObject jsonObject);


    void saveTo(SharedPreferences.Editor editor);
}
