/*
 * Builds the input controller: it creates a ContainerImp, stores it in the shared keyboard
 * components, adds one keyboard per input type built from the keyboard name the settings hold for
 * that type, and starts on English.
 */
package com.lansano.wimini.builder;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.function.SettingsFunction;
import com.lansano.wimini.imp.keyboard.ContainerImp;
import com.lansano.wimini.input.InputController;

public class ContainerFactory {
    /**
     * 创建输入控制容器
     * @param keyboardComp  基础组件
     * @return  创建的控制器对象
     * @throws IllegalAccessException
     * @throws InstantiationException
     */
    public static InputController createContainer(KeyboardComponents keyboardComp)
            throws IllegalAccessException, InstantiationException {
        InputController inputController = new ContainerImp();
        // Stored before the loop, so the components already hold this controller while each
        // keyboard is built.
        keyboardComp.setKeyboardController(inputController);

        SettingsFunction settingsFunction = SettingsFunction.getInstance();

        // 初始化控制器中所有的输入键盘
        for(InputType typ : InputType.getValues()) {
            inputController.setKeyboard(typ,
                    KeyboardBuilder.createKeyboard(keyboardComp, inputController, settingsFunction.getKeyboardName(typ)));
        }
        inputController.setCurrentInputType(InputType.ENGLISH);
        return inputController;
    }
}
