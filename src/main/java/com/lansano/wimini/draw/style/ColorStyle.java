/*
 * Holds one color, or a pair when hasSecond is set, as packed ARGB ints read from a style-sheet
 * element's attributes. start either copies a named color from the parser or parses the value
 * attributes. It writes into the existing instance, so a parent that hands out its own field gets
 * that field updated in place. copy returns an independent instance.
 */
package com.lansano.wimini.draw.style;

import android.graphics.Color;

import com.lansano.wimini.draw.XmlTagHandler;
import com.lansano.wimini.draw.xml.StyleSheetParser;
import org.xml.sax.Attributes;

public class ColorStyle implements XmlTagHandler
{
	public boolean hasSecond;
	public int primary;
	public int secondary;
	
	private String tag;
	private String name;
	
    public ColorStyle copy() {
        ColorStyle result = new ColorStyle();
        result.hasSecond = this.hasSecond;
        result.primary = this.primary;
        result.secondary = this.secondary;

        return result;
    }

    /**
     * Copies into this instance rather than replacing it, so references held by a parent style see
     * the new values.
     */
    public void copyFrom(ColorStyle other) {
        this.hasSecond = other.hasSecond;
        this.primary = other.primary;
        this.secondary = other.secondary;
    }

    @Override
    public Object buildAndClear(StyleSheetParser parser) {
        this.tag = null;
        this.name = null;

        return this;
    }

    @Override
    public void childrenFinished(Object child, String tag, String name) {
        //do nothing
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
        return null;
    }

    @Override
    public void start(Attributes attribs, StyleSheetParser parser, String tag, String name) {
        this.tag = tag;
        this.name = name;

        String valueStr = attribs.getValue("value-ref");
        if(valueStr != null)
        {
            copyFrom(parser.getColor(valueStr));
        }
        else
        {
            valueStr = attribs.getValue("value");
            // Color.parseColor takes forms such as #RRGGBB, so value="#FF0000" gives 0xFFFF0000
            // with full alpha; an unknown color string throws IllegalArgumentException.
            this.primary = Color.parseColor(valueStr);
            String secondaryStr = attribs.getValue("value1");

            if(secondaryStr != null)
            {
                this.hasSecond = true;
                this.secondary = Color.parseColor(secondaryStr);
            }
            else
            {
                this.hasSecond = false;
            }
        }
    }
}
