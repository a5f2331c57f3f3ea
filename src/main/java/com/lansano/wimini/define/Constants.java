/*
 * Static lookup tables and storage locations for the input method. All five string tables hold 26
 * entries each. The full-width and half-width tables differ only in punctuation, and the
 * half-width one has null where the other has a period, so readers must handle null. The record
 * root is built from the external storage path when the class loads. That works because static
 * fields initialize in text order and externalStorageRoot is declared before inputMethodRoot;
 * swapping them would prefix a null.
 */
package com.lansano.wimini.define;

import android.os.Environment;

/**
 * 常量。
 */
public final class Constants {
	/**
	 * 全角符号表。
	 */
	public static final String[] defaultSymbols = {
		"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", 
		"全选", "行首", "行尾", "显示", "九键", "数字",
		"！", "？", "~", ".", "剪切", "复制",
		"粘贴", "…", "，", "。"
	};
	
	/**
	 * 半角符号表。
	 */
	public static final String[] numpadSymbols = {
		"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", 
		"全选", "行首", "行尾", "显示", "九键", "数字",
		"!", "?", "~", null, "剪切", "复制",
		"粘贴", "…", ",", "."
	};
	
	/**
	 * 中文的标点符号表。
	 */
	public static final String[] punctuationSymbols = {
		"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", 
		"@", "#", "~", "“", "”", "；", "、",
		"！", "？", "…", "（", "/", "）", "，", "：", "。"
	};
	
	/**
	 * 拼音的韵母及声母。
	 */
	public static final String[] pinyinFinals = {
		"iu", "an", "ei", "uan", "ue", "uai",
		"ong", "iao", "uo", "un", "ia", "sh", "in", "en", "eng", "ang", "ua",
		"ao", "ai", "zh", "ie", "ch", "ui", "ou", "ing", "ian",
	};
	
	/**
	 * 英文的标点符号表。
	 */
	public static final String[] englishSymbols = {
		"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", 
		"@", "#", "&", "“", "”", ";", "'",
		"!", "?", "-", "(", "=", ")", ",", "_", "."
	};
	
	/**
	 * From here down, the fields are public static but not final, so any class can reassign them
	 * at run time.
	 */
	public static String letterCodes = "AEIOUHPQ";
	public static String wanDouJia = "WanDouJia";
	// 词库目录
	public static String dictDirectory = "/data/data/com.lansano.wimini/dict/";
	// 同步记录文件
	public static String syncFileName = "wiim_sync.dat";
	// 上传位置标记文件
	public static String uploadPointFileName = "point_to_upload.dat";
	// 用户日志
	public static String userLogName = "wi_user_log";
	// 外部存储根目录
	private static String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
	// 输入法记录根目录
	public static String inputMethodRoot = externalStorageRoot + "/wiminiinputmethod";//各种记录总目录
}
