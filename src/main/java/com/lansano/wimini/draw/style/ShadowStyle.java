/*
 * Describes a shadow as a depth and a color, filled from a style-sheet element and its children. A
 * deepth child goes to the depth, and every other child tag is treated as the color. start reads
 * the value attribute, which must be present. buildAndClear returns this instance, or null for a
 * disabled shadow, and resets the flag so the instance can be reused.
 */
package com.lansano.wimini.draw.style;

import com.lansano.wimini.draw.XmlTagHandler;
import com.lansano.wimini.draw.xml.StyleSheetParser;
import org.xml.sax.Attributes;

public class ShadowStyle implements XmlTagHandler
{
	public DepthStyle depth;
	public ColorStyle color;
	private String tag;
	private String name;
	private boolean disabled;

    public ShadowStyle() {
		depth = new DepthStyle();
        color = new ColorStyle();
        disabled = false;
    }

    public ShadowStyle copy() {
		ShadowStyle result = new ShadowStyle();
		result.color = this.color.copy();
		if (this.depth != null) {
			// copy leaves disabled at its default of false, and copies depth only when it is set.
			result.depth = this.depth.copy();
		} else {
			result.depth = null;
		}

		return result;
	}

    @Override
    public Object buildAndClear(StyleSheetParser parser) {
        Object result = this;
        this.tag = null;
        this.name = null;

        if (disabled) {
            disabled = false;
            result = null;
        }

        return result;
    }

    @Override
    public void childrenFinished(Object child, String tag, String name) {
        if (tag.equals("deepth")) {
            this.depth = (DepthStyle) child;
        } else {
            this.color = (ColorStyle) child;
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
        if (tag.equals("deepth")) {
            // Any tag other than deepth is handed the color, so an unexpected child tag overwrites
            // the color.
            return depth == null ? new DepthStyle() : depth;
        } else {
            return this.color;
        }
    }

    @Override
    public void start(Attributes attribs, StyleSheetParser parser, String tag, String name) {
        this.tag = tag;
        this.name = name;

        // a value of "false" makes buildAndClear yield no shadow
        String disable = attribs.getValue("value");
        if (disable.equals("false")) {
            disabled = true;
        }
    }
}
