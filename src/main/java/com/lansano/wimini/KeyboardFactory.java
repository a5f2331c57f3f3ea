/*
 * Builds the shared KeyboardComponents once per process, after setting up settings, the native
 * engine with its dictionaries, every function's init and the fonts. The result and the first
 * context stay in static fields, so every service instance gets the same components. refreshSizes
 * reuses them after a screen change and does nothing before the first getOrCreate.
 */
package com.lansano.wimini;

import android.content.Context;

import com.lansano.wi.jni.DictionaryLoader;
import com.lansano.wi.jni.EngineSettingsLoader;
import com.lansano.wi.jni.ImeNative;
import com.lansano.wi.jni.WIInputMethod;
import com.lansano.wimini.builder.ContainerFactory;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.dimens.SettingsManager;
import com.lansano.wimini.draw.BitmapLoader;
import com.lansano.wimini.draw.FontManager;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.ThemeManager;
import com.lansano.wimini.imp.MonkeyMachine;
import com.lansano.wimini.imp.candidate.CandidateManager;
import com.lansano.wimini.imp.popup.PopupManager;
import com.lansano.wimini.input.InputController;
import com.lansano.wimini.input.pin.SizeRefreshable;

public class KeyboardFactory {

    private static KeyboardComponents components;
    /**
     * The context passed to the first getOrCreate, reused by refreshSizes to reload bitmaps.
     */
    private static Context appContext;

    /**
     * Later calls return the existing components and ignore their context. Settings and the native
     * engine are set up before the functions, theme manager and managers that depend on them.
     */
    public static KeyboardComponents getOrCreate(Context context) {
        if (components == null) {
            appContext = context;
            components = new KeyboardComponents();

            SettingsManager.initialize(context);
            KeyboardPainter.appContext = context;
            ImeNative.prepare();
            loadNativeEngine(context);
            // Every FunctionName's function is initialized with the half-built components, which
            // have no theme or managers set yet at this point.
            for (FunctionName name : FunctionName.values()) {
                name.getFunction().init(context, components);
            }
            FontManager.init(context);

            ThemeManager themeManager = new ThemeManager(context, components);
            components.setThemeManager(themeManager);

            PopupManager popupManager = new PopupManager(components);
            components.setPopupManager(popupManager);

            // A reflection failure here is only printed, and the candidate manager and
            // MonkeyMachine are still created after it.
            try {
                ContainerFactory.createContainer(components);
            } catch (IllegalAccessException|InstantiationException e) {
                e.printStackTrace();
            }

            CandidateManager candidateManager = new CandidateManager(components);
            components.setCandidateManager(candidateManager);

            MonkeyMachine monkeyMachine = new MonkeyMachine(components);
            components.setMonkeyMachine(monkeyMachine);
        }

        return components;
    }

    public static void refreshSizes() {
        if (components != null) {
            // Only functions that report ready and implement SizeRefreshable are resized. Bitmaps
            // are reloaded before the controller, candidate and popup managers recompute their
            // sizes, and the current keyboard is redrawn last.
            for (FunctionName name : FunctionName.values()) {
                // The fully qualified type keeps this SettingsManager apart from the imported
                // dimens.SettingsManager.
                com.lansano.wimini.input.controller.SettingsManager function = name.getFunction();
                if (function.isReady()
                        && function instanceof SizeRefreshable) {
                    SizeRefreshable refreshable = (SizeRefreshable) function;
                    refreshable.refreshSize();
                }
            }
            BitmapLoader.reloadCachedBitmap(appContext);

            InputController keyboardController = components.getKeyboardController();
            keyboardController.refreshSize();
            components.getCandidateManager().refreshSize();
            components.getPopupManager().refreshSize();

            keyboardController.redrawCurrent();
        }
    }

    /**
     * Native setup runs in order: the engine is initialized, the dictionary files are prepared
     * with the context, the dictionaries are loaded, and then the engine settings are applied.
     * getOrCreate calls ImeNative.prepare before this.
     */
    private static void loadNativeEngine(Context context) {
        ImeNative.initialize();
        DictionaryLoader.prepare(context);
        WIInputMethod.LoadDict();
        new EngineSettingsLoader().load(context);
    }
}
