/*
 * Handles a leaf element holding one string in its value attribute. start records the tag and name
 * attribute, and buildAndClear returns the string and resets the fields; selectChild returns null,
 * so nested elements are skipped.
 */
package com.lansano.wimini.draw.xml;

import com.lansano.wimini.draw.XmlTagHandler;

import org.xml.sax.Attributes;

public class StringElement implements XmlTagHandler {

    private String name;
    private String tag;
    private String value;

    @Override
    public void start(Attributes attributes, StyleSheetParser parser,
            String namespace, String name) {
        this.name = name;
        this.tag = namespace;

        // Stored as is; if the attribute is absent, SAX getValue returns null and that null
        // becomes the built result.
        this.value = attributes.getValue("value");
    }

    @Override
    public Object buildAndClear(StyleSheetParser parser) {
        this.name = null;
        this.tag = null;
        String result = value;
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
