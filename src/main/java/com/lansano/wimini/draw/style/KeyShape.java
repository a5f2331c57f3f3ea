/*
 * Names a key outline and also serves as the handler for a shape element. Its handler state lives
 * on the enum constants, which are shared singletons. start parses the value attribute into the
 * receiving constant's mShape, and buildAndClear returns that parsed constant and resets the
 * state.
 */
package com.lansano.wimini.draw.style;

import com.lansano.wimini.draw.XmlTagHandler;
import com.lansano.wimini.draw.xml.StyleSheetParser;
import org.xml.sax.Attributes;

public enum KeyShape implements XmlTagHandler
{
	RECT, ROUND_RECT, HEXAGON, OCTAGON, CIRCLE;

	private KeyShape mShape;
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

        // Example: when KeyStyle hands out ROUND_RECT and the element says CIRCLE,
        // ROUND_RECT.mShape becomes CIRCLE, and buildAndClear returns CIRCLE and sets mShape back
        // to null.
        mShape = KeyShape.valueOf(attribs.getValue("value"));
    }
}
