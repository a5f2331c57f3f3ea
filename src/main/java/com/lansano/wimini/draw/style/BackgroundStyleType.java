/*
 * Chooses whether a background is drawn from a picture path or from a color.
 */
package com.lansano.wimini.draw.style;

public enum BackgroundStyleType {
    PIC, COLOR
}
