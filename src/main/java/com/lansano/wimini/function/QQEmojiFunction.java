package com.lansano.wimini.function;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.dimens.DefaultStringSettings;
import com.lansano.wimini.function.base.DefaultFunction;
import com.lansano.wimini.util.datastruct.LRUCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Caches up to 50 emoji keys and 50 decoded bitmaps, and writes the key cache to a file in the
 * background.
 */
public class QQEmojiFunction extends DefaultFunction {
	DefaultStringSettings stateSettings;
	
	private static final QQEmojiFunction instance = new QQEmojiFunction();
    
    Context context;
    
    LRUCache keyCache = new LRUCache(50);
    
    private LRUCache bitmapCache = new LRUCache(50);
    
    /**
     * An array containing key names already held in memory for fast access.
     */
    private String[] keys = new String[0];
    
    /**
     * Set when {@link #keys} may no longer match the content of {@link #keyCache}
     * and has to be refreshed.
     */
    private boolean keysStale = true;
	
	public static QQEmojiFunction getInstance() {
		return instance;
	}

	private volatile boolean saving = false;
	
	private volatile boolean loading = false;
	
	/**
	 * Set to true when there are cached keys waiting to be saved.
	 */
	private volatile boolean pendingSave = false;
	
	private QQEmojiFunction() {
		stateSettings = DefaultStringSettings.instance;
	}
	
	/**
	 * Starts the loading procedure of the function if function is not already loading
	 * or already initialized.
	 * 
	 * @param context
	 */
	private void startLoading(Context context) {
		// The guard uses the loading and saving flags.
		if (loading == true || saving == true) return;
		
		// only load once a cache file has been written before
		if ( stateSettings.getInt(this.context, stateSettings.getFileVersion()) != 1) {
			return;
		}
		
		// Once this is set, later startLoading and preloadBitmaps calls return early.
		setLoading(true);
		new CacheLoadTask(this, context).execute();
	}
	
	void setPendingSave(boolean b) {
		pendingSave = b;
	}
	
	synchronized void setSaving(boolean b) {
		saving = b;
	}
	
	synchronized final void setLoading(boolean b) {
		loading = b;
	}

	
	final void loadBitmaps() {
		if (bitmapCache != null) {
			clearBitmaps();
		}
		try {
			keysStale = true;
			refreshKeys();
			
			AssetManager assets = context.getAssets();
			InputStream stream;
			Bitmap bm;
			for (String key:keys){
				if (key.contains("\\{q")) {
					// For a key such as \{q3,7 this gives {3, 7} and opens qq_emoji/3_7.png.
					int[] qqEmojiIdx = parseEmojiIndices(key);
					
					stream = assets.open("qq_emoji/" + qqEmojiIdx[0] + "_"+qqEmojiIdx[1] + ".png");
					bm = BitmapFactory.decodeStream(stream);
					stream.close();
					bitmapCache.put(key, bm);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			// One failed asset drops every cached bitmap, not only the missing one.
			clearBitmaps();
		}
	}

	
	
	private void clearBitmaps() {
		bitmapCache.clear();
	}
	
	
	public Bitmap getBitmap(String key){
		return (Bitmap) bitmapCache.get(key).value;
	}
	
	@Override
	public void init(Context context, KeyboardComponents components) {
		
		this.context = context;
		
		startLoading(context);
	}
	
	/**
	 * 
	 * @param keyList
	 * @return	whether cache files should be saved
	 */
	public boolean preloadBitmaps(List<String> keyList){
		// Returns false without caching anything while a load or a save is running.
		if (loading == true || saving == true) return false;
		if (keyList==null) return false;
		
		// The keys are stored before any bitmap is decoded.
		keyCache.setKeyWithNull(keyList);
		
		AssetManager assets;
		InputStream stream;
		Bitmap bm;
		
		for(String key : keyList){
			if (key.startsWith("\\{q")) {
				assets = context.getAssets();
				int[] qqEmojiIdx = parseEmojiIndices(key);
				try {
					stream = assets.open("qq_emoji/" + qqEmojiIdx[0] + "_"+qqEmojiIdx[1] + ".png");
					bm = BitmapFactory.decodeStream(stream);
					stream.close();
					
					bitmapCache.put(key, bm);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		this.setPendingSave(true);
		// Marks the key snapshot stale so the next refreshKeys rebuilds it from keyCache.
		this.keysStale = true;
		
		return true;
	}
	
	/**
	 * Saves all cached keys into a single file. Resets {@link #pendingSave}.
	 */
	public void saveCache() {
		// Skips the save while one is already running or when nothing has changed since the last
		// save.
		if (saving == true || pendingSave == false) {
			return;
		}
		
		// Set before the task starts so no second save or preload begins. SaveKeyCacheTask clears it
		// when it finishes.
		setSaving(true);
		new SaveKeyCacheTask(this).execute();
	}
	
	public int[] parseEmojiIndices(String key){
		int[] ret = new int[2];
		// Splits on "{q" or ",". The key needs at least two separators followed by whole numbers,
		// or parsing throws.
		String[] tmp = key.split("\\{q|,");
		ret[0] = Integer.parseInt(tmp[1]);
		ret[1] = Integer.parseInt(tmp[2]);
		return ret;	
	}
	
	public String[] getKeys(){
		return keys;
	}
	
	/**
	 * Refreshes the content of {@link #keys} as necessary.
	 */
	public void refreshKeys() {
		if (this.keysStale) {
			keysStale = false;
			keys = (String[])keyCache.getKeys(keys);
		}
	}

	@Override
	public boolean isReady() {
		return true;
	}

}
