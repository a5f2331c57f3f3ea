package com.lansano.wimini.util.prefs

import android.content.Context
import android.content.SharedPreferences

public abstract class PrefsStore {

    public fun getEditor(ctx: Context): SharedPreferences.Editor = getPrefs(ctx).edit()
    /**
     * Every call adds the item to this store, so calling it twice for the same key adds two
     * entries.
     */
    public fun String.createItem(defaultValue: Any?): PrefItem {
        val item = PrefItem(this@PrefsStore, this, defaultValue)
        items.add(item)
        return item
    }

    public fun putBoolean(ctx: Context, item: PrefItem, value: Boolean): Unit {
        getEditor(ctx).putBoolean(item.key, value).apply()
    }

    /**
     * Returns the stored preference value. If the value does not exist or is
     * invalid, the item's default value is returned.
     *
     * @return The stored preference value or the default value.
     */
    public fun getBoolean(ctx: Context, item: PrefItem): Boolean = item.read<Boolean>(getPrefs(ctx))
    /**
     * Opens this store's own private file named by fileName, not the default preferences.
     */
    public fun getPrefs(ctx: Context): SharedPreferences = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    public fun putString(ctx: Context, item: PrefItem, value: String): Unit {
        getEditor(ctx).putString(item.key, value).apply()
    }

    /**
     * Returns the stored preference value. If the value does not exist or is
     * invalid, the item's default value is returned.
     *
     * @return The stored preference value or the default value.
     */
    public fun getString(ctx: Context, item: PrefItem): String = item.read<String>(getPrefs(ctx))
    public fun putInt(ctx: Context, item: PrefItem, value: Int): Unit {
        getEditor(ctx).putInt(item.key, value).apply()
    }

    /**
     * Reads through Number so that a Float default still gives an Int. For example, 2.7f becomes
     * 2. A non-numeric default throws here.
     */
    public fun getInt(ctx: Context, item: PrefItem): Int = item.read<Number>(getPrefs(ctx)).toInt()

    public abstract val fileName: String
    private val items: MutableList<PrefItem> = mutableListOf()
}
