/*
 * Holds how a pin is drawn: its shape, width, shape and text colors, and optional shape and text
 * shadows, filled from one style-sheet element. An optional ref attribute first copies a named pin
 * definition from the parser, and nested elements then override single parts through matching
 * selectChild and childrenFinished branches. copy and copyFrom deep-copy colors and shadows, so
 * the result shares no mutable color or shadow with its source.
 */
package com.lansano.wimini.draw.style;

import com.lansano.wimini.draw.XmlTagHandler;
import com.lansano.wimini.draw.xml.IntegerElement;
import com.lansano.wimini.draw.xml.StyleSheetParser;
import org.xml.sax.Attributes;

public class PinStyle implements XmlTagHandler
{
	public PinShape shape;
	public int width;
	public ShadowStyle shapeShadow;
	public ColorStyle shapeColor;
	public ShadowStyle textShadow;
	public ColorStyle textColor;
	
	private String tag;
	private String name;

    /**
     * Colors start non-null so they can be copied and handed out without checks; a null shadow
     * means no shadow.
     */
    public PinStyle() {
		shape = PinShape.ROUND_RECT;

		width = 0;
		shapeShadow = null;
		shapeColor = new ColorStyle();
		textShadow = null;
        textColor = new ColorStyle();
    }
	
    public PinStyle copy() {
    	PinStyle result = new PinStyle();
		result.shape = shape;
		result.width = width;
		result.shapeColor = this.shapeColor.copy();
		if (this.shapeShadow != null) {
			result.shapeShadow = this.shapeShadow.copy();
		} else {
			result.shapeShadow = null;
		}
		result.textColor = this.textColor.copy();
		if (this.textShadow != null) {
			result.textShadow = this.textShadow.copy();
		} else {
			result.textShadow = null;
		}

		return result;
	}

    /**
     * Deep copies matter here because selectChild later returns these same objects, and child
     * elements overwrite them in place.
     */
    public void copyFrom(PinStyle other) {
		this.shape = other.shape;
		this.width = other.width;
		this.shapeColor = other.shapeColor.copy();
		if (other.shapeShadow != null) {
			this.shapeShadow = other.shapeShadow.copy();
		} else {
			this.shapeShadow = null;
		}

		this.textColor = other.textColor.copy();
		if (other.textShadow != null) {
			this.textShadow = other.textShadow.copy();
		} else {
			this.textShadow = null;
		}
	}
	
	@Override
	public Object buildAndClear(StyleSheetParser parser)
    {
        this.tag = null;
        this.name = null;

        return this;
    }

    @Override
    public void childrenFinished(Object child, String tag, String name) {
        if (tag.equals("shape")) {
            this.shape = (PinShape) child;
        } else if (tag.equals("color")) {
            if (name.equals("shape_color")) {
                this.shapeColor = (ColorStyle) child;
            } else if (name.equals("text_color")) {
                this.textColor = (ColorStyle) child;
            }
        } else if (tag.equals("shadow")) {
            if (name.equals("shape_shadow")) {
                this.shapeShadow = (ShadowStyle) child;
            } else if (name.equals("text_shadow")) {
                // A null child, which a disabled ShadowStyle yields, removes that shadow.
                this.textShadow = (ShadowStyle) child;
            }
        } else if (tag.equals("width")) {
            // The width child is unboxed, so it must be a non-null Integer.
            this.width = (Integer) child;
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
        if (tag.equals("shape")) {
            // The current PinShape constant serves as the handler for its own replacement.
            return this.shape;
        } else if (tag.equals("color")) {
            if (name.equals("shape_color")) {
                return this.shapeColor;
            } else if (name.equals("text_color")) {
                return this.textColor;
            }
        } else if (tag.equals("shadow")) {
            if (name.equals("shape_shadow")) {
                return this.shapeShadow == null ? new ShadowStyle() : this.shapeShadow;
            } else if (name.equals("text_shadow")) {
                return this.textShadow == null ? new ShadowStyle() : this.textShadow;
            }
        } else if (tag.equals("width")) {
            // Width has no name check: any width element sets the single width field.
            return new IntegerElement();
        }

        // Unknown tags and unmatched color or shadow names get no handler.
        return null;
    }

    @Override
    public void start(Attributes attribs, StyleSheetParser parser, String tag, String name) {
        this.tag = tag;
        this.name = name;

        // Running the copy in start lets the child elements that follow override the referenced
        // pin's values.
        String ref = attribs.getValue("ref");
        if (ref != null) {
            copyFrom(parser.getPinDef(ref));
        }
    }
}
