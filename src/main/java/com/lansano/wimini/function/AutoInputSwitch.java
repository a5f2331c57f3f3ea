/*
 * Remembers, per input field, whether Chinese or English input was last used there and hands that
 * type back when the field is entered again. Fields are keyed by their package name, field id and
 * hint text joined together, and the key maps to the type's ordinal in a 200-entry LRU cache.
 * LoadCacheTask fills the cache from a file in the background and SaveCacheTask writes it back.
 * While a load runs, lookups return null, and while a load or save runs, updates are ignored. An
 * on/off switch is kept in KeyboardPreferSettings and is also serialized as the JSON key "is_on".
 */
package com.lansano.wimini.function;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.inputmethod.EditorInfo;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.dimens.KeyboardPreferSettings;
import com.lansano.wimini.function.base.DefaultFunction;
import com.lansano.wimini.input.controller.SettingsSerializer;
import com.lansano.wimini.util.datastruct.Entry;
import com.lansano.wimini.util.datastruct.LRUCache;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记住各输入框上次使用的输入类型（中文或英文），再次进入该输入框时自动切换。
 */
public class AutoInputSwitch extends DefaultFunction implements SettingsSerializer {

	/**
	 * Eagerly created singleton; the constructor is private, so getInstance is the only way in.
	 */
	private static AutoInputSwitch INSTANCE = new AutoInputSwitch();
    Context context;
	LRUCache cache;
	private boolean enabled;
	KeyboardPreferSettings prefs;

	private AutoInputSwitch(){
		prefs = KeyboardPreferSettings.instance;
		// Capacity 200 matches the fallback cache LoadCacheTask creates when deserialization
		// yields null.
		cache = new LRUCache(200);
		saving = false;
		loading = false;
		dirty = false;
		restored = suppressed = false;
	}
	public static AutoInputSwitch getInstance(){
		return INSTANCE;
	}

	/**
	 * saving and loading are set true just before a background task starts and are cleared in that
	 * task's onPostExecute; their setters are synchronized.
	 */
	private  volatile boolean saving;
	private  volatile boolean loading;
	private  volatile boolean dirty;
	private boolean suppressed;
    private boolean restored;


	public InputType getInputType(EditorInfo info){
		if(loading){
			return null;
		} else {
			// Field key by plain concatenation, e.g. package "com.x", fieldId 3, hint "Name" gives
			// "com.x3Name"; a null hint becomes the text "null".
			String key = info.packageName + info.fieldId + info.hintText;
			Entry entry = cache.get(key);
			if(entry == null){
				return null;
			} else {
				// The stored value is the ordinal int written by putInputType, turned back into an
				// InputType with valueOf(int).
				Integer result = (Integer)entry.value;
				// A hit marks the cache dirty, so the next saveIfDirty writes it out.
				setDirty(true);
				return result == null ? null : InputType.valueOf(result.intValue());
			}
		}
	}

	public void loadCacheIfNeeded(Context context){
		// Loads only when no task is running and the stored file-version int is 0, which
		// SaveCacheTask sets after a write; setLoading(true) comes before execute so a second call
		// cannot start another load.
		if(!loading && !saving && prefs.getInt(this.context, prefs.getFileVersion()) == 0){
			setLoading(true);
			new LoadCacheTask(this, context).execute();
		}
	}

    @Override
    public void init(Context context, KeyboardComponents keyboardComponents) {
	    this.context = context;
        // The cache is loaded only when the stored switch is on.
        enabled = prefs.getBoolean(context, prefs.getFuncStatus());
        if (enabled) {
            loadCacheIfNeeded(this.context);
        }
    }

	@Override
	public void saveTo(SharedPreferences.Editor editor) {
		prefs.getFuncStatus().putFullKeyValue(editor, Boolean.valueOf(isReady()));
	}

	public void putInputType(EditorInfo info, InputType key) {
		if(loading || saving){
			return;
		}
		// Only CHINESE and ENGLISH are remembered; any other type leaves the cache and the dirty
		// flag untouched.
		if(key == InputType.CHINESE || key == InputType.ENGLISH){
			String entryKey = info.packageName + info.fieldId + info.hintText;
			cache.put(entryKey, key.ordinal());
			setDirty(true);
		}
	}

    @Override
    public void loadFrom(JSONObject jsonObject) {
        if (jsonObject != null) {
            Object value = jsonObject.opt("is_on");
            if (value != null) {
                // "is_on" true turns the switch on through getDefaultFunction, false turns it off;
                // a null object or a missing key changes nothing.
                if ((Boolean) value) {
                    getDefaultFunction();
                } else {
                    getAlternateFunction();
                }
            }
        }
    }

	public void setDirty(boolean dirty){
		this.dirty = dirty;
	}

	public void setSuppressed(boolean suppressed){
		this.suppressed = suppressed;
	}

	public void setRestored(boolean restored){
		this.restored = restored;
	}
	@Override
	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("is_on", isReady());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}


	public synchronized void setSaving(boolean saving){
		this.saving = saving;
	}

	public synchronized void setLoading(boolean loading){
		this.loading = loading;
	}
	@Override
	public boolean isReady() {
		return enabled;
	}

	public boolean isSuppressed(){
		return suppressed;
	}

	@Override
	public FunctionName getDefaultFunction() {
		// Persists the switch as on and always returns null; it does not load the cache itself.
		prefs.putBoolean(context, prefs.getFuncStatus(), true);
		enabled = true;
		return null;
	}

	public boolean isRestored(){
		return restored;
	}

	@Override
	public FunctionName getAlternateFunction() {
		prefs.putBoolean(context, prefs.getFuncStatus(), false);
		enabled = false;
		return null;
	}

	public void saveIfDirty(){
		// A save starts only if something changed and no save is running; SaveCacheTask clears
		// both flags when it finishes.
		if(!saving && dirty){
			setSaving(true);
			new SaveCacheTask(this).execute();
		}
	}

}
