/*
 * Holds a background that is either a picture path or a color, and fills itself from a style-sheet
 * element. start reads the type, selectChild picks the handler for the nested value from that
 * type, childrenFinished stores the result by tag, and buildAndClear drops a stale path for COLOR
 * backgrounds. copy gives the result its own color, so edits to one copy do not reach the other.
 */
package com.lansano.wimini.draw.style;

import com.lansano.wimini.draw.XmlTagHandler;
import com.lansano.wimini.draw.xml.StringElement;
import com.lansano.wimini.draw.xml.StyleSheetParser;
import org.xml.sax.Attributes;

public class BackgroundStyle implements XmlTagHandler {
    public BackgroundStyleType type;
    public ColorStyle color;
    public String picPath;

    private String tag;
    private String name;

    public BackgroundStyle() {
        type = BackgroundStyleType.PIC;
        color = new ColorStyle();
    }

    public BackgroundStyle copy() {
        BackgroundStyle result = new BackgroundStyle();
        result.type = this.type;
        result.picPath = this.picPath;
        result.color = this.color.copy();
        return result;
    }

    @Override
    public Object buildAndClear(StyleSheetParser parser) {
        this.name = null;
        this.tag = null;
        if (this.type == BackgroundStyleType.COLOR) {
            this.picPath = null;
        }

        return this;
    }

    @Override
    public void childrenFinished(Object child, String tag, String name) {
        if (tag.equals("color")) {
            this.color = (ColorStyle) child;
        } else if (tag.equals("pic")) {
            this.picPath = (String) child;
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public XmlTagHandler selectChild(String tag, String name) {
        // The tag is not checked: a PIC background gets a fresh StringElement, while a COLOR one
        // hands out its own color, which ColorStyle.start then overwrites in place.
        return this.type == BackgroundStyleType.PIC ? new StringElement() : this.color;
    }

    @Override
    public void start(Attributes attribs, StyleSheetParser parser, String tag, String name) {
        this.name = name;
        this.tag = tag;

        // Enum.valueOf needs the exact text PIC or COLOR; any other value throws
        // IllegalArgumentException, and a missing attribute throws NullPointerException.
        this.type = BackgroundStyleType.valueOf(attribs.getValue("type"));
    }
}
