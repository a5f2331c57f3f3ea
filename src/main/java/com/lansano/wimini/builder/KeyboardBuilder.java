/*
 * Builds a keyboard controller from a table of component classes and keeps it in step when that
 * table changes. createKeyboard starts from the layout for a keyboard name and lets each ready and
 * enabled function write bindings into a shared overlay. It merges the overlay with the layout,
 * then calls initKeyboard, which creates each key's display, action, layout and optional slide
 * components. updateKeyComponents compares the old and new class tables slot by slot and rebuilds
 * only the slots whose class changed. Created components are bound to their key, keyboard and
 * globals, attached to the key, registered with the keyboard, and then get initAfterCreate.
 */
package com.lansano.wimini.builder;

import android.util.Log;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyComponentName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.imp.keyboard.KeyboardImp;
import com.lansano.wimini.input.InputController;
import com.lansano.wimini.input.controller.SettingsManager;
import com.lansano.wimini.input.controller.StateListener;
import com.lansano.wimini.input.keyboard.KeyboardController;
import com.lansano.wimini.input.keymap.ClassMatrix;
import com.lansano.wimini.input.keymap.KeyBindingTable;
import com.lansano.wimini.input.pin.DisplayKey;
import com.lansano.wimini.input.pin.KeyComponent;
import com.lansano.wimini.input.pin.KeyManager;
import com.lansano.wimini.input.pin.KeyRegions;
import com.lansano.wimini.input.pin.KeyVisibilityListener;
import com.lansano.wimini.input.pin.SlideActionKey;
import com.lansano.wimini.input.pin.SlideDisplayKey;
import com.lansano.wimini.input.pin.StatusClearable;
import com.lansano.wimini.input.pin.TouchActionListener;
import com.lansano.wimini.util.ClassMatcher;

public class KeyboardBuilder {

    private static final KeyComponentName[] slideDisplayNames = {
        KeyComponentName.SLIDE_DISPLAY_UP, KeyComponentName.SLIDE_DISPLAY_DOWN,
        KeyComponentName.SLIDE_DISPLAY_LEFT, KeyComponentName.SLIDE_DISPLAY_RIGHT
    };

    private static final KeyComponentName[] slideActionNames = {
        KeyComponentName.SLIDE_ACTION_UP, KeyComponentName.SLIDE_ACTION_DOWN,
        KeyComponentName.SLIDE_ACTION_LEFT, KeyComponentName.SLIDE_ACTION_RIGHT
    };

    /**
     * createSlideDisplays and createSlideActions loop over this array's length and use index i
     * into slideDisplayNames and slideActionNames, so all three arrays must keep the same length
     * and order; for example, i = 2 pairs SLIDE_DISPLAY_LEFT and SLIDE_ACTION_LEFT with LEFT.
     */
    private static final SlideDirection[] slideDirections = {
        SlideDirection.UP, SlideDirection.DOWN, SlideDirection.LEFT, SlideDirection.RIGHT
    };


    /**
     * Functions are visited in FunctionName order and all write into the same overlay. Reflection
     * failures from creating any component class propagate to the caller, and no keyboard is
     * returned.
     */
    public static KeyboardController createKeyboard(KeyboardComponents global, InputController inputController, KeyboardName keyboardName) throws IllegalAccessException, InstantiationException {
        ClassMatrix bluePrint = KeyboardLayouts.copyLayout(keyboardName);
        KeyBindingTable overlay = new KeyBindingTable(keyboardName);
        KeyboardController currentKeyboard = new KeyboardImp();
        currentKeyboard.setKeyboardName(keyboardName);

        for (FunctionName functionName : FunctionName.values()) {
            SettingsManager settingsManager = functionName.getFunction();

            // A function that is not ready, or not enabled for this keyboard, adds no bindings and
            // gets no keyboard change callback.
            if( !settingsManager.isReady() ||
                    !settingsManager.isEnabledFor(keyboardName))
                continue;

            // A non-null result names a function this one conflicts with; it is only logged, and
            // the build goes on with whatever the overlay now holds.
            FunctionName confilictFunctionName = settingsManager.resolveFunction(overlay,keyboardName);
            if( confilictFunctionName!=null )
                Log.e("FATAL_ERROR",functionName.name()+ " is conflict with "+confilictFunctionName);

            // Listeners get the new keyboard before any of its keys exist, because initKeyboard
            // runs only after this loop ends.
            if( settingsManager instanceof  StateListener)
                ((StateListener)settingsManager).onKeyboardChanged(currentKeyboard);
        }

        // The table the keys are built from is mergeClasses' result from the overlay and the
        // layout, not the layout alone.
        ClassMatrix pinsBluePrint = overlay.mergeClasses(bluePrint);
        initKeyboard(pinsBluePrint, overlay, keyboardName, inputController, global , currentKeyboard);

        return currentKeyboard;
    }

    /**
     * Expects currentKeyboard to be built already, with a key for every key index of its keyboard
     * name. Components in slots whose class is unchanged are kept as they are, with their state.
     */
    public static void updateKeyComponents(ClassMatrix newBluePrint, KeyBindingTable newOverlay ,
                    KeyboardController currentKeyboard , KeyboardComponents global) throws IllegalAccessException, InstantiationException {

        // The previous table must be read before setBluePrint below, because after that
        // getBluePrint returns the new table and every slot would compare equal.
        Class[][] prevBP = currentKeyboard.getBluePrint().getClassTable();
        Class[][] newBP = newBluePrint.getClassTable();
        IndexedComponentDescriptor[] keyIndices = currentKeyboard.getKeyboardName().getKeyNames();
        KeyComponentName[] keyComponentNames = KeyComponentName.getValues();

        currentKeyboard.setBluePrint(newBluePrint);
        currentKeyboard.setOverlay(newOverlay);

        Class<?> prevKeyComponent ;
        Class<?> newKeyComponent;
        KeyComponent keycomponent;
        KeyManager key;

        for( IndexedComponentDescriptor keyIndex :keyIndices ) {
            for( KeyComponentName componentName : keyComponentNames ) {
                //Replacing components whose class differs between the previous and the new bluePrint

                newKeyComponent = newBP[keyIndex.getIndex()][componentName.ordinal()];
                prevKeyComponent = prevBP[keyIndex.getIndex()][componentName.ordinal()];

                // For example, if a key's ACTION slot held class A and now holds B, the A instance
                // is torn down and a B instance is created. A slot going from a class to null is
                // only torn down, and one going from null to a class is only created.
                if( !ClassMatcher.isSameClass(newKeyComponent,prevKeyComponent) ) {
                    key = currentKeyboard.getKey(keyIndex);
                    if(ClassMatcher.isNotNull(prevKeyComponent)) {
                        keycomponent = key.getComponent(componentName);
                        if(keycomponent!=null ) {
                            // Touch status and any other status are cleared and the hidden
                            // callback fires while the component is still registered; only then is
                            // it deregistered and removed from its key.
                            keycomponent.resetInTouchStatus();
                            if(keycomponent instanceof StatusClearable)
                                ((StatusClearable)keycomponent).clearStatus();

                            if (keycomponent instanceof KeyVisibilityListener)
                                ((KeyVisibilityListener) keycomponent).afterKeyHidden();
                            currentKeyboard.deregisterKeyComponent(keycomponent);
                            key.setComponent(componentName, null);
                        }
                    }

                    if(ClassMatcher.isNotNull(newKeyComponent) ) {
                        // This needs an accessible no-argument constructor. A failure throws out
                        // of the method with earlier slots already replaced and the new blueprint
                        // and overlay already set, and notifyOverlayChanged is not called.
                        keycomponent = (KeyComponent)newKeyComponent.newInstance();
                        // Slide components get their direction before binding, as in the create
                        // methods. The casts assume a class in a slide slot implements the
                        // matching slide type, or a ClassCastException is thrown.
                        switch(componentName) {
                            case SLIDE_ACTION_DOWN:
                                ((SlideActionKey)keycomponent).setInitDirection(SlideDirection.DOWN);
                                break;
                            case SLIDE_ACTION_UP:
                                ((SlideActionKey)keycomponent).setInitDirection(SlideDirection.UP);
                                break;
                            case SLIDE_ACTION_LEFT:
                                ((SlideActionKey)keycomponent).setInitDirection(SlideDirection.LEFT);
                                break;
                            case SLIDE_ACTION_RIGHT:
                                ((SlideActionKey)keycomponent).setInitDirection(SlideDirection.RIGHT);
                                break;
                            case SLIDE_DISPLAY_DOWN:
                                ((SlideDisplayKey)keycomponent).setInitDirection(SlideDirection.DOWN);
                                break;
                            case SLIDE_DISPLAY_UP:
                                ((SlideDisplayKey)keycomponent).setInitDirection(SlideDirection.UP);
                                break;
                            case SLIDE_DISPLAY_LEFT:
                                ((SlideDisplayKey)keycomponent).setInitDirection(SlideDirection.LEFT);
                                break;
                            case SLIDE_DISPLAY_RIGHT:
                                ((SlideDisplayKey)keycomponent).setInitDirection(SlideDirection.RIGHT);
                                break;
                            default:
                                break;
                        }
                        // Same steps as the create methods: bind, attach, register, initialise.
                        // beforeKeyShown then runs last, after the component is fully set up.
                        bindKeyComponent(currentKeyboard,key,keycomponent,global);
                        key.setComponent(componentName,keycomponent);
                        currentKeyboard.registerKeyComponent(keycomponent);
                        keycomponent.initAfterCreate();

                        if( keycomponent instanceof KeyVisibilityListener)
                            ((KeyVisibilityListener)keycomponent).beforeKeyShown();
                    }
                }

            }
        }

        // Called once, after every slot of every key has been checked.
        currentKeyboard.notifyOverlayChanged();
    }

    /**
     * Default show map, container, globals, blueprint and overlay are set before any key is built,
     * so they are already in place when each component runs initAfterCreate. Keys are added in
     * getKeyNames order, and the keyboard's own initAfterCreate runs last, after every key exists.
     */
    public static void initKeyboard(ClassMatrix bluePrint , KeyBindingTable overlay,
                                    KeyboardName keyboardName, InputController container, KeyboardComponents global, KeyboardController initKeyboard ) throws IllegalAccessException, InstantiationException {
        KeyManager keyManager;
        Class[] componentClasses;

        initKeyboard.setDefaultShowMap(keyboardName.getDefaultShowMap());
        initKeyboard.setContainer(container);

        initKeyboard.setGlobal(global);
        initKeyboard.setBluePrint(bluePrint);
        initKeyboard.setOverlay(overlay);
        Class[][] componentClassTable = bluePrint.getClassTable();

        for( IndexedComponentDescriptor keyName :keyboardName.getKeyNames() ) {
            // A key's descriptor index selects its row, and within a row each slot is indexed by a
            // KeyComponentName ordinal.
            componentClasses = componentClassTable[keyName.getIndex()];
            keyManager = new KeyManager();
            keyManager.setKeyName(keyName);
            // The display, action and layout slots are created with no null check, so every row
            // must hold classes for those three; slide slots may be empty.
            createDisplay(initKeyboard,keyManager,componentClasses,global);
            createSlideDisplays(initKeyboard,keyManager,componentClasses,global);
            createAction(initKeyboard,keyManager,componentClasses,global);
            createSlideActions(initKeyboard,keyManager,componentClasses,global);
            createLayout(initKeyboard,keyManager,componentClasses,global);
            initKeyboard.addKey(keyManager);
        }

        initKeyboard.initAfterCreate();
    }

    /**
     * Links a component to its key, keyboard and shared globals. Every caller does this before the
     * component is attached to its key or registered.
     */
    private static void bindKeyComponent(KeyboardController keyboard,KeyManager key,KeyComponent keyComponent,KeyboardComponents global) {
        keyComponent.setKey(key);
        keyComponent.setKeyboard(keyboard);
        keyComponent.setGlobal(global);
    }

    private static void createDisplay(KeyboardController initKeyboard,KeyManager keyManager, Class[] componentClasses,KeyboardComponents global) throws IllegalAccessException, InstantiationException {
        DisplayKey display = (DisplayKey)componentClasses[KeyComponentName.DISPLAY.ordinal()].newInstance();
        bindKeyComponent(initKeyboard,keyManager,display,global);
        keyManager.setDisplay(display);
        initKeyboard.registerKeyComponent(display);
        display.initAfterCreate();
    }

    private static void createSlideDisplays(KeyboardController initKeyboard,KeyManager keyManager, Class[] componentClasses,KeyboardComponents global) throws IllegalAccessException, InstantiationException {
        SlideDisplayKey slideDisplay;
        Class<?> slideDisplayClass;
        // Directions whose slot is empty are skipped, so a key ends up with zero to four slide
        // displays.
        for( int i=0;i<slideDirections.length;i++ ) {
            slideDisplayClass = componentClasses[slideDisplayNames[i].ordinal()];
            if( !ClassMatcher.isNull(slideDisplayClass) ) {
                slideDisplay = (SlideDisplayKey)slideDisplayClass.newInstance();
                slideDisplay.setInitDirection(slideDirections[i]);
                bindKeyComponent(initKeyboard,keyManager,slideDisplay,global);
                keyManager.setSlideDisplay(slideDisplay, slideDirections[i]);
                initKeyboard.registerKeyComponent(slideDisplay);
                slideDisplay.initAfterCreate();
            }
        }
    }

    private static void createAction(KeyboardController keyboard,KeyManager key,Class[] componentClasses,KeyboardComponents global) throws IllegalAccessException, InstantiationException {
        TouchActionListener action = (TouchActionListener) componentClasses[KeyComponentName.ACTION.ordinal()].newInstance();
        bindKeyComponent(keyboard,key,action,global);
        key.setActionListener(action);
        keyboard.registerKeyComponent(action);
        action.initAfterCreate();
    }

    private static void createSlideActions(KeyboardController keyboard,KeyManager key,Class[] componentClasses,KeyboardComponents global) throws IllegalAccessException, InstantiationException {
        SlideActionKey slideAction;
        Class<?> slideActionClass;
        // Directions whose slot is empty are skipped, so a key ends up with zero to four slide
        // actions.
        for( int i=0;i<slideDirections.length;i++ ) {
            slideActionClass = componentClasses[slideActionNames[i].ordinal()];
            if( !ClassMatcher.isNull(slideActionClass) ) {
                slideAction = (SlideActionKey)slideActionClass.newInstance();
                slideAction.setInitDirection(slideDirections[i]);
                bindKeyComponent(keyboard,key,slideAction,global);
                key.setSlideAction(slideAction, slideDirections[i]);
                keyboard.registerKeyComponent(slideAction);
                slideAction.initAfterCreate();
            }
        }
    }

    private static void createLayout(KeyboardController keyboard,KeyManager key,Class[] componentClasses,KeyboardComponents global) throws IllegalAccessException, InstantiationException {
        KeyRegions layout = (KeyRegions)componentClasses[KeyComponentName.LAYOUT.ordinal()].newInstance();
        bindKeyComponent(keyboard,key,layout,global);
        key.setLayout(layout);
        keyboard.registerKeyComponent(layout);
        layout.initAfterCreate();
    }

}
