package com.lansano.wimini.util.prefs

import android.content.SharedPreferences

/**
 * Class for an item that has been stored in preferences
 */
public class PrefItem  {
    constructor(owner: PrefsStore, key: String, defaultValue: Any?) {
        this.owner = owner
        this.key = key
        this.defaultValue = defaultValue
    }

    /**
     * @return Returns the value in the specified [SharedPreferences]
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T> read(sp: SharedPreferences): T {
        var ret: Any?
        try {
            // Only Boolean, String, Int and Float defaults are looked up. Any other type,
            // including null, returns the default without reading the key.
            ret =
                    if (defaultValue is Boolean) sp.getBoolean(key, defaultValue)
                    else if (defaultValue is String) sp.getString(key, defaultValue)
                    else if (defaultValue is Int) sp.getInt(key, defaultValue)
                    else if (defaultValue is Float) sp.getFloat(key, defaultValue)
                    else defaultValue
        } catch (e: ClassCastException) {
            // A stored value of another type makes the getter throw. The default is returned and
            // written over it, so later reads succeed.
            ret = defaultValue
            val edit = sp.edit()
            if (defaultValue is Boolean) edit.putBoolean(key, defaultValue)
            else if (defaultValue is String) edit.putString(key, defaultValue)
            else if (defaultValue is Int) edit.putInt(key, defaultValue)
            else if (defaultValue is Float) edit.putFloat(key, defaultValue)
            edit.apply()
        }

        return ret as T
    }

    /**
     * Puts the given value in the specified editor using the
     * `key`. The runtime type of the value is used for
     * determining the put method to use.
     */
    public fun putValue(editor: SharedPreferences.Editor, value: Any?): Unit {
        // Values of other types, and null, are ignored without any error.
        if (value is Boolean) {
            editor.putBoolean(key, value)
        } else if (value is String) {
            editor.putString(key, value)
        } else if (value is Int) {
            editor.putInt(key, value)
        } else if (value is Float) {
            editor.putFloat(key, value)
        }
    }

    /**
     * Puts the given value in the specified editor using the
     * [fullKey]. The runtime type of the value is used for
     * determining the put method to use.
     */
    public fun putFullKeyValue(editor: SharedPreferences.Editor, value: Any?): Unit {
        // Same as putValue but stored under fullKey. For example, file "Keys" and key "Size" give
        // "keys_size_fake".
        if (value is Boolean) {
            editor.putBoolean(fullKey, value)
        } else if (value is String) {
            editor.putString(fullKey, value)
        } else if (value is Int) {
            editor.putInt(fullKey, value)
        } else if (value is Float) {
            editor.putFloat(fullKey, value)
        }
    }

    /**
     * @return Returns the key expected to be used
     */
    public val fullKey: String
        get() =
                (owner.fileName + "_" + key + "_fake").lowercase()

    /**
     * Used exactly as given. Only fullKey adds the file prefix and the suffix and lower-cases the
     * result.
     */
    public val key: String
    public val defaultValue: Any?
    private val owner: PrefsStore
}
