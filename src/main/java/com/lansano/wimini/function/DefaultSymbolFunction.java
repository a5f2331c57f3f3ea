/*
 * Holds the state of the default symbol panel: a lock flag, a main symbol category, and an
 * optional custom source that overrides the category. getSymbols and isPair check the custom
 * source first and then fall back to mainType. The frequent and useful-expression categories are
 * read from the SymbolFunction singleton, and the favorites list comes from EmojiPicFunction.
 */
package com.lansano.wimini.function;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.function.base.BoundFunction;

import java.util.ArrayList;

public class DefaultSymbolFunction extends BoundFunction {
    private boolean locked = false;
    private SymbolMainType mainType = SymbolMainType.CHINESE;
    private SymbolSource customSource = null;

    /**
     * locked starts from the symbol-lock setting, and reset() restores it from there.
     */
    public DefaultSymbolFunction() {
        locked = SettingsFunction.getInstance().isSymbolLocked();
    }

    public void setMainType(SymbolMainType mainType) {
        this.mainType = mainType;
    }

    public void setCustomSource(SymbolSource customSource) {
        this.customSource = customSource;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public SymbolMainType getMainType() {
        return mainType;
    }

    @Override
    public FunctionName getFunctionName() {
        return FunctionName.DEFAULT_SYMBOL;
    }

    @Override
    public void reset() {
        locked = SettingsFunction.getInstance().isSymbolLocked();
    }

    public SymbolSource getCustomSource() {
        return customSource;
    }

    /**
     * Order of choice: a custom source wins. Otherwise FREQUENT and USEFUL_EXPRESSION come from
     * SymbolFunction, and any other type uses its own main symbols. Only that last branch replaces
     * a null result with an empty array.
     */
    public String[] getSymbols() {
        String[] symbols = null;
        if (customSource == null) {
            if (mainType == SymbolMainType.FREQUENT) {
                symbols = SymbolFunction.getInstance().getFrequentSymbols();
            } else if (mainType == SymbolMainType.USEFUL_EXPRESSION) {
                symbols = SymbolFunction.getInstance().getUsefulExpressions();
            } else {
                symbols = mainType.getMainSymbols();
                if (symbols == null) symbols = new String[0];
            }
        } else {
            symbols = customSource.getSymbols();
        }
        return symbols;
    }

    /**
     * Does not depend on mainType or customSource. A null list from EmojiPicFunction becomes a new
     * empty list.
     */
    public ArrayList getFavorites() {
        ArrayList list = EmojiPicFunction.getInstance().getEmojiBitmaps();
        if (list == null) {
            list = new ArrayList(0);
        }
        return list;
    }

    public boolean isPair() {
        // Uses the same precedence as getSymbols, so the pair flag always matches the source that
        // supplies the symbols.
        return customSource == null ? mainType.isPair() : customSource.isPair();
    }
}
