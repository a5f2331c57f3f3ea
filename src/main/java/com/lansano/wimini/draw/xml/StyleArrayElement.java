/*
 * Collects KeyStyle entries into an array indexed by touch type. The parser creates it with the
 * theme's current array, which may be null; start sizes the array from the size attribute,
 * selectChild accepts only key-style children and reuses the style already in that slot, and
 * childrenFinished stores each built style at the index given by its name.
 */
package com.lansano.wimini.draw.xml;

import com.lansano.wimini.draw.XmlTagHandler;
import com.lansano.wimini.draw.style.KeyStyle;
import com.lansano.wimini.draw.style.KeyStyleTouchType;

import org.xml.sax.Attributes;

public class StyleArrayElement implements XmlTagHandler {

    private String name;
    private String tag;
    private KeyStyle[] styles;

    public StyleArrayElement(KeyStyle[] styles) {
        this.styles = styles;
    }

    @Override
    public void start(Attributes attributes, StyleSheetParser parser,
            String namespace, String name) {
        this.name = name;
        this.tag = namespace;

        int size = Integer.parseInt(attributes.getValue("size"));

        if (styles == null) {
            styles = new KeyStyle[size];
        } else if (styles.length != size) {
            KeyStyle[] newStyles = new KeyStyle[size];
            styles = newStyles;
        }
    }

    @Override
    public void childrenFinished(Object child, String namespace, String name) {
        int style_index = KeyStyleTouchType.valueOf(name).getArrayIndex();
        styles[style_index] = (KeyStyle) child;
    }

    @Override
    public Object buildAndClear(StyleSheetParser parser) {
        this.name = null;
        this.tag = null;
        KeyStyle[] result = styles;
        styles = null;
        return result;
    }

    @Override
    public XmlTagHandler selectChild(String namespace, String name) {
        if (namespace.equals("key-style")) {
            KeyStyleTouchType touchType = KeyStyleTouchType.valueOf(name);
            if (styles[touchType.getArrayIndex()] == null) {
                return new KeyStyle();
            } else {
                return styles[touchType.getArrayIndex()];
            }
        } else {
            return null;
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getTag() {
        return tag;
    }

}
