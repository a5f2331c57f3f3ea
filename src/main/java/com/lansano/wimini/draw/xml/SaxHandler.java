/*
 * Drives the handler stack from SAX events: each start tag asks the top handler for a child
 * handler, pushes and starts it; each end tag pops it, builds its value and hands that to the new
 * top.
 */
package com.lansano.wimini.draw.xml;

import com.lansano.wimini.draw.XmlTagHandler;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class SaxHandler extends DefaultHandler {

    final StyleSheetParser owner;

    /**
     * Open tags inside an element that got no handler. Example: <x><y/></x> with no handler for x
     * counts 1, 2, 1, 0 and never touches the stack.
     */
    private int skipDepth;

    SaxHandler(StyleSheetParser parser) {
        this.owner = parser;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes attributes) {
        if (skipDepth > 0) {
            skipDepth++;
            return;
        }
        XmlTagHandler handler = (XmlTagHandler) owner.stack.peek();
        String name = attributes.getValue("name");

        XmlTagHandler state = handler.selectChild(localName, name);
        if (state == null) {
            skipDepth = 1;
            return;
        }

        owner.stack.push(state);

        state.start(attributes, owner, localName, name);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if (skipDepth > 0) {
            skipDepth--;
            return;
        }

        XmlTagHandler state = (XmlTagHandler) owner.stack.pop();
        // Read before buildAndClear, which resets them on the element handlers.
        String name = state.getName();
        String namespace = state.getTag();

        Object child = state.buildAndClear(owner);

        XmlTagHandler nextState = (XmlTagHandler) owner.stack.peek();

        nextState.childrenFinished(child, namespace, name);
    }

}
