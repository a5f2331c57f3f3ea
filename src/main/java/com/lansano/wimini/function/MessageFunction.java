/*
 * show passes the message string straight to FontManager.setFont, as a single shared instance.
 */
package com.lansano.wimini.function;

import com.lansano.wimini.draw.FontManager;

public class MessageFunction {
    private static MessageFunction INSTANCE = new MessageFunction();

    public static MessageFunction getInstance() {
        return INSTANCE;
    }

    public void show(String message) {
        FontManager.setFont(message);
    }
}
