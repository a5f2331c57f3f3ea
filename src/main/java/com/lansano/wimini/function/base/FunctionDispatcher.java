package com.lansano.wimini.function.base;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.builder.KeyboardBuilder;
import com.lansano.wimini.builder.KeyboardLayouts;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.input.controller.SettingsManager;
import com.lansano.wimini.input.keyboard.KeyboardController;
import com.lansano.wimini.input.keymap.ClassMatrix;
import com.lansano.wimini.input.keymap.KeyBindingTable;

/**
 * Resolves functions over a set of keyboard controllers
 */
public abstract class FunctionDispatcher implements SettingsManager {
    /**
     * <p>Resolves the function that needs to be executed. For every
     * controller whose keyboard is enabled, the function is looked up in a
     * copy of the controller's overlay.</p>
     *
     * <p>If no function is found for a controller, the overlay merged with
     * the keyboard's layout is used to update the keyboard components and
     * the next controller is tried.</p>
     *
     * @param conditional selects {@link #resolveFunction} when true and
     *                    {@link #resolveOverlayFunction} otherwise
     * @param controllers arrays of keyboard controllers
     * @param components keyboard components to update
     * @return the resolved function or null if none was found
     */
    protected FunctionName dispatchKey(boolean conditional, KeyboardController[] controllers,
                                       KeyboardComponents components) throws IllegalAccessException, InstantiationException {
        // Assigned on both branches below before it is read.
        FunctionName function;

        for (KeyboardController controller : controllers) {
            KeyboardName keyboard = controller.getKeyboardName();
            if (!isEnabledFor(keyboard)) continue;

            // Lookups and the merge work on a copy, leaving the controller's own overlay as it
            // was.
            KeyBindingTable controllerDefinition = controller.getOverlay().copy();
            if (conditional)
                function = resolveFunction(controllerDefinition, keyboard);
            else function = resolveOverlayFunction(controllerDefinition, keyboard);

            // The first enabled controller that resolves a function wins, so array order sets
            // priority. Controllers after it are not visited.
            if (function != null) return function;

            // Nothing resolved: update the components with the overlay
            // merged with the keyboard's layout
            ClassMatrix keyboardDefinite = controllerDefinition.mergeClasses(
                    KeyboardLayouts.copyLayout(keyboard));
            // Runs only for controllers that resolved nothing. Components updated by earlier
            // controllers stay updated even when a later one resolves.
            KeyboardBuilder.updateKeyComponents(keyboardDefinite,
                    controllerDefinition, controller, components);
        }

        // Also the result for an empty array or when no controller is enabled.
        return null;
    }

    /**
     * Resolves a function which can only be resolved in the context of an
     * overlay
     * @param controllerDefinition the overlay to be searched
     * @param keyboard the keyboard to be searched
     * @return resolved function or null if unresolved
     */
    protected abstract FunctionName resolveOverlayFunction(
            KeyBindingTable controllerDefinition, KeyboardName keyboard);
}
