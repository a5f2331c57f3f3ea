/*
 * Names a pin outline and also serves as the handler for a shape element, with its parse state
 * held on the shared enum constants. start stores the parsed value attribute in the receiving
 * constant's mShape, and buildAndClear returns it and resets that state.
 */
package com.lansano.wimini.draw.style;

import com.lansano.wimini.draw.XmlTagHandler;
import com.lansano.wimini.draw.xml.StyleSheetParser;
import org.xml.sax.Attributes;

public enum PinShape implements XmlTagHandler
{
	GOOGLE, ZOOM, RECT, ROUND_RECT, CIRCLE;

	private PinShape mShape;
    private String mTag;
    	private String mName;

    @Override
    public Object buildAndClear(StyleSheetParser parser) {
        Object result;

        mName = null;
        mTag = null;

        result = mShape;
        mShape = null;

        return result;
    }

    @Override
    public void childrenFinished(Object child, String tag, String name) {
        // do nothing
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getTag() {
        return mTag;
    }

    @Override
    public XmlTagHandler selectChild(String tag, String name) {
        return null;
    }

    @Override
    public void start(Attributes attribs, StyleSheetParser parser, String tag, String name) {
        mName = name;
        mTag = tag;

        // valueOf needs one of the five exact constant names; PinStyle hands out its current shape
        // as the handler, so that constant holds the parsed result until buildAndClear.
        mShape = PinShape.valueOf(attribs.getValue("value"));
    }
}
