/*
 * Keeps 74 emoji bitmaps in memory while the function is on and hands the list out through
 * getEmojiBitmaps; the bitmaps are decoded from the asset files emoji_pic/0.png to
 * emoji_pic/73.png. The on/off flag is read in init, stored through EmojiCompatSettings, and
 * exported or imported as the JSON key "is_on". init must run first, because it supplies the
 * context every other method uses. Turning the function on reloads the bitmaps; turning it off
 * recycles them and drops the list.
 */
package com.lansano.wimini.function;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.dimens.EmojiCompatSettings;
import com.lansano.wimini.function.base.DefaultFunction;
import com.lansano.wimini.input.controller.SettingsSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EmojiPicFunction extends DefaultFunction implements SettingsSerializer {

	private static final EmojiPicFunction instance;

	/**
	 * Null while the function is off and after a failed load; position i holds i.png.
	 */
	private ArrayList<Bitmap> emojiBitmaps;
	private EmojiCompatSettings settings;
	private Context context;
	/**
	 * Indicates whether this function is on or off.
	 */
	private boolean enabled;
	
	static {
		instance = new EmojiPicFunction();
	}
	
	private EmojiPicFunction() {
		settings = EmojiCompatSettings.instance;
	}

	public static EmojiPicFunction getInstance() {
		return instance;
	}

	/**
	 * Loads the emoji pictures 0.png to 73.png from the assets folder "emoji_pic".
	 */
	private void loadBitmaps() {
		// Recycles any earlier set first, so turning the function on twice does not hold two
		// copies.
		if (emojiBitmaps != null) {
			recycleBitmaps();
		}

		try {
			emojiBitmaps = new ArrayList<>();

			AssetManager assets = context.getAssets();
			InputStream stream;
			Bitmap bm;

			for (int i = 0; i < 74; i++) {
				stream = assets.open("emoji_pic/" + i + ".png");
				bm = BitmapFactory.decodeStream(stream);
				stream.close();
				emojiBitmaps.add(bm);
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A failure on any file discards the whole set, leaving the list null instead of
			// partly filled.
			recycleBitmaps();
		}
	}

	/**
	 * Recycles the bitmaps referenced by this class so that the garbage
	 * collector can reclaim these space.
	 */
	private void recycleBitmaps() {
		for (Bitmap bitmap : emojiBitmaps) {
			bitmap.recycle();
		}
		emojiBitmaps = null;
	}

	@Override
	public void init(Context context, KeyboardComponents components) {
		this.context = context;

		enabled = settings.getBoolean(context, settings.getFuncStatus());

		if (enabled) {
			loadBitmaps();
		}
	}

	@Override
	public void saveTo(SharedPreferences.Editor editor) {
		settings.getFuncStatus().putFullKeyValue(editor, isReady());
	}

	@Override
	public void loadFrom(JSONObject object) {
		if (object == null) {
			return;
		}

		Object objState = object.opt("is_on");

		if (objState != null) {
			// The value must be a JSON boolean, because the unboxing cast rejects anything else.
			boolean state = (boolean) objState;

			if (state == true) {
				getDefaultFunction();
			} else {
				getAlternateFunction();
			}
		}
	}

	@Override
	public JSONObject toJson() {
		JSONObject state = new JSONObject();

		try {
			state.put("is_on", isReady());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return state;
	}

	@Override
	public boolean isReady() {
		return enabled;
	}
	
	public ArrayList<Bitmap> getEmojiBitmaps(){
		return emojiBitmaps;
	}

	@Override
	public FunctionName getDefaultFunction() {
		settings.putBoolean(context, settings.getFuncStatus(), true);
		enabled = true;
		loadBitmaps();
		return null;
	}

	@Override
	public FunctionName getAlternateFunction() {
		settings.putBoolean(context, settings.getFuncStatus(), false);
		enabled = false;
		// Guarded because recycleBitmaps iterates the list and would fail on null.
		if (emojiBitmaps != null) {
			recycleBitmaps();
		}
		return null;
	}

}
