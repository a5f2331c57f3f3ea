/*
 * Singleton for the symbol keyboard. init reads one symbol list per category from asset files into
 * SymbolMainType, then may start a background load of frequent symbols. getSymbols returns the
 * list for a category name. Symbols committed through commitSymbolWithPair go into a 50-entry LRU
 * cache. refreshFrequent copies the cache keys into the frequent list when it is dirty, and
 * savePending starts a save task. While busy or loading is true, recordFrequent drops input and
 * neither loadSymbols nor savePending starts a task.
 */
package com.lansano.wimini.function;

import android.content.Context;
import android.content.res.AssetManager;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.dimens.FrequentSymbolSettings;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.TimeFormatter;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.define.keyname.SymbolKeyName;
import com.lansano.wimini.function.base.ObservableFunction;
import com.lansano.wimini.input2.TextEditor;
import com.lansano.wimini.input.keyboard.KeyboardController;
import com.lansano.wimini.input.keyboard.ShowMap;
import com.lansano.wimini.input.keyboard.ShowMapImpl;
import com.lansano.wimini.input.keymap.KeyBindingTable;
import com.lansano.wimini.util.datastruct.LRUCache;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SymbolFunction extends ObservableFunction {
	// singleton
	private static final SymbolFunction instance = new SymbolFunction();
	private static final KeyboardName[] keyboards = { KeyboardName.SYMBOL };
	/**
	 * Set in init. getUsefulExpressions and loadSymbols read it, so both need init to have run.
	 */
	Context context;
	/**
	 * Starts a load only when no load or save is running and the stored file version is 1. It reads
	 * the context field, so it must run after init has set it. loading is set before the task
	 * starts, so later calls skip until it is cleared.
	 */
	public void loadSymbols(Context cxt) {
		if (!loading && !busy) {
			if(settings.getInt(context, settings.getFileVersion())==1) {
				setLoading(true);
				new LoadSymbolCacheTask(this, cxt).execute();
			}
		}
	}
	
	private SymbolFunction() {
		// hide constructor
	}

	public static SymbolFunction getInstance() {
		return instance;
	}


	/**
	 * Public fixed layout listing the eight key descriptors of the symbol keyboard.
	 */
	public static final ShowMap layout = new ShowMapImpl(
			new IndexedComponentDescriptor[] {
					SymbolKeyName.RETURN,
					SymbolKeyName.LOCK,
					SymbolKeyName.SPACE,
					SymbolKeyName.ENTER,
					SymbolKeyName.BACK,
					SymbolKeyName.MAIN_CAT_AREA,
					SymbolKeyName.WITH_SUB_CAT_LIST,
					SymbolKeyName.SUB_CAT });

	@Override
	public FunctionName resolveFunction(KeyBindingTable t, KeyboardName keybd) {
		return null;
	}

	@Override
	public void init(Context context, KeyboardComponents host) {
		// Stored before loadSymbols runs, because loadSymbols reads this field and not only its
		// argument.
		this.context = context;
		AssetManager am = context.getAssets();
		// A missing or unreadable asset gives that category an empty or partial array, never null.
		SymbolMainType.YAN.setMainSymbols(readSymbolLines(am,"symbols/smile.ini"));
		SymbolMainType.WANG_LUO.setMainSymbols(readSymbolLines(am,"symbols/wang_luo.ini"));
		SymbolMainType.XU_HAO.setMainSymbols(readSymbolLines(am,"symbols/xu_hao.ini"));
		SymbolMainType.SHU_XUE.setMainSymbols(readSymbolLines(am,"symbols/shu_xue.ini"));
		SymbolMainType.BU_SHOU.setMainSymbols(readSymbolLines(am,"symbols/bu_shou.ini"));
		SymbolMainType.TE_SHU.setMainSymbols(readSymbolLines(am,"symbols/te_shu.ini"));
		SymbolMainType.ZHU_IN.setMainSymbols(readSymbolLines(am,"symbols/zhu_yin.ini"));
		SymbolMainType.YIN_BIAO.setMainSymbols(readSymbolLines(am,"symbols/yin_biao.ini"));
		
		loadSymbols(context);
	}

	@Override
	public void onKeyboardChanged(KeyboardController ctrl) {
		// A new DefaultSymbolFunction is attached on every keyboard change.
		new DefaultSymbolFunction().attachKeyboard(this, ctrl);
	}

	/**
	 * Symbols are stored as keys with null values, and the cache holds at most 50 of them.
	 */
	LRUCache cache = new LRUCache(50);
	/**
	 * Starts as an empty array, so FREQUENT yields an empty list, not null, before the first
	 * refresh.
	 */
	private String[] frequentSymbols=new String[0];
	/**
	 * Starts true so the first refreshFrequent reads the cache.
	 */
	private boolean dirty=true;
	private volatile boolean busy=false;
	private volatile boolean loading=false;
	public void commitSymbol(String string, TextEditor editor) {
		// Unlike commitSymbolWithPair, this does not record the symbol as frequent.
		editor.commitStringToScreen(string);
	}
	public void commitSymbolWithPair(String string, TextEditor editor, boolean looping) {
		// When looping is true the text goes to commitPairSymbolToScreen; otherwise it is
		// committed as plain text.
		if(looping) {
			editor.commitPairSymbolToScreen(string);
		} else {
			editor.commitStringToScreen(string);
		}
		recordFrequent(string);
	}

	@Override
	public FunctionName getDefaultFunction() {
		return null;
	}

	@Override
	public FunctionName getAlternateFunction() {
		return null;
	}

	@Override
	public boolean isEnabledFor(KeyboardName keyboard) {
		for (KeyboardName name : keyboards) {
			if (name == keyboard) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isReady() {
		return true;
	}
	
	public String[] getUsefulExpressions() {
		return TimeFormatter.getTimeFormats(context);
	}
	/**
	 * recordFrequent sets this to true, and savePending starts a save only while it is true.
	 */
	private volatile boolean pendingSave=false;
	public void setPendingSave(boolean pendingSave) {
		this.pendingSave = pendingSave;
	}
	protected String[] readSymbolLines(AssetManager am,String string) {
		List<String> symbols = new ArrayList<String>();
		BufferedReader reader = null;
		try {
			InputStream in = am.open(string);
			// Reads as UTF-8 and skips only zero-length lines. For example, lines "a", "", " b"
			// give ["a", " b"].
			reader = new BufferedReader(new InputStreamReader(in, "utf8"));
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.length() > 0) {
					symbols.add(line);
				}
			}
		} catch (IOException e) {
			// On a read error, the lines read so far are still returned.
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return symbols.toArray(new String[symbols.size()]);
		
	}
	FrequentSymbolSettings settings = FrequentSymbolSettings.instance;

	public String[] getSymbols(String val) {
		// valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
		// null.
		SymbolMainType type = SymbolMainType.valueOf(val);
		String[] symbols;
		if (type == SymbolMainType.FREQUENT) {
			symbols = getFrequentSymbols();
		} else if (type == SymbolMainType.USEFUL_EXPRESSION) {
			symbols = getUsefulExpressions();
		} else {
			symbols = type.getMainSymbols();
			// Categories whose symbols were never set get an empty array.
			if (symbols == null) {
				symbols = new String[0];
			}
		}
		return symbols;
	}
	public void recordFrequent(String string) {
		// Uses during a load or save are dropped, not queued.
		if (loading||busy) {
			return;
		}
		if (string == null || string.length() == 0)
			return;

		// Marks a pending save for savePending and a dirty list for refreshFrequent.
		cache.put(string, null);
		setPendingSave(true);
		dirty=true;
	}
	public synchronized void setBusy(boolean busy) {
		this.busy = busy;
	}
	public synchronized void setLoading(boolean loading) {
		this.loading = loading;
	}

	public String[] getFrequentSymbols() {
		return frequentSymbols;
	}

	public SymbolMainType[] getMainTypes() {
		return SymbolMainType.values();
	}

	public void refreshFrequent() {
		if (dirty) {
			dirty = false;
			// Passes the current array to cache.getKeys and keeps the returned array; this runs
			// only after a recordFrequent call has set dirty.
			frequentSymbols=(String[])cache.getKeys(frequentSymbols);
		}
	}
	public void savePending() {
		if (busy||!pendingSave) return;
		// busy is set before the task starts, so a repeated call skips until busy is cleared.
		setBusy(true);
		new SaveSymbolCacheTask(SymbolFunction.this).execute();
	}

}
