/*
 * Handles a leaf element holding one boolean in its value attribute; only the exact string "true"
 * yields true. start records the element tag and name attribute, and buildAndClear hands back the
 * value and resets every field, so callers read getName and getTag first. selectChild returns
 * null, so nested elements are skipped.
 */
package com.lansano.wimini.draw.xml;

import com.lansano.wimini.draw.XmlTagHandler;

import org.xml.sax.Attributes;

public class BooleanElement implements XmlTagHandler {

    private String name;
    private String tag;
    private Boolean value;

    @Override
    public void start(Attributes attributes, StyleSheetParser parser,
            String namespace, String name) {
        this.name = name;
        this.tag = namespace;

        this.value = attributes.getValue("value").equals("true");
    }

    @Override
    public void childrenFinished(Object child, String namespace, String name) {
    }

    @Override
    public Object buildAndClear(StyleSheetParser parser) {
        this.name = null;
        this.tag = null;
        Boolean result = value;
        value = null;
        return result;
    }

    @Override
    public XmlTagHandler selectChild(String namespace, String name) {
        return null;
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
