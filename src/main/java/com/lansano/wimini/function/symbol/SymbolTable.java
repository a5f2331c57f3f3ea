package com.lansano.wimini.function.symbol;

/**
 * Symbol table
 *
 */
public class SymbolTable {
    /***
     * String symbols
     */
    public static final String[] symbols = {
            "，", "。", "？", "……", "！", "~", "@", "#", "——", "·", "：", "、",
            "；", "“”", "‘’", "（）", "［］", "【】", "〖〗", "《》", "｛｝", "「」",
            "『』", "〈〉", "＋", "－", "＊", "／", "\\", "＝", "￥"
    };

}
