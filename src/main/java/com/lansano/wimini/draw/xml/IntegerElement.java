/*
 * Handles a leaf element holding one integer in its value attribute. start records the tag and
 * name attribute, and buildAndClear returns the value and resets the fields. selectChild returns
 * null, so nested elements are skipped.
 */
package com.lansano.wimini.draw.xml;

import com.lansano.wimini.draw.XmlTagHandler;

import org.xml.sax.Attributes;

public class IntegerElement implements XmlTagHandler {

    private String name;
    private String tag;
    private Integer value;

    @Override
    public void start(Attributes attributes, StyleSheetParser parser,
            String namespace, String name) {
        this.name = name;
        this.tag = namespace;

        // Integer.decode accepts decimal, 0x or # hex and leading-zero octal, so "0x1F" gives 31
        // and "010" gives 8; a malformed value throws NumberFormatException.
        this.value = Integer.decode(attributes.getValue("value"));
    }

    @Override
    public Object buildAndClear(StyleSheetParser parser) {
        this.name = null;
        this.tag = null;
        Integer result = value;
        value = null;
        return result;
    }

    @Override
    public void childrenFinished(Object child, String namespace, String name) {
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
