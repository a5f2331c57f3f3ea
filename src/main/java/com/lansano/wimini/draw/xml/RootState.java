/*
 * Bottom entry of the parser's handler stack. selectChild returns the owning parser for any
 * top-level element whatever its tag, so the document root is handled by StyleSheetParser; when
 * that root closes, the built theme reaches childrenFinished here and is ignored.
 */
package com.lansano.wimini.draw.xml;

import com.lansano.wimini.draw.XmlTagHandler;

import org.xml.sax.Attributes;

class RootState implements XmlTagHandler {

    final StyleSheetParser owner;

    RootState(StyleSheetParser parser) {
        this.owner = parser;
    }

    @Override
    public void start(Attributes attributes, StyleSheetParser parser,
            String namespace, String name) {}

    @Override
    public void childrenFinished(Object child, String namespace, String name) {}

    @Override
    public Object buildAndClear(StyleSheetParser parser) {
        return null;
    }

    @Override
    public XmlTagHandler selectChild(String namespace, String name) {
        return this.owner;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getTag() {
        return null;
    }

}
