/*
 * Holds how one key is drawn: its shape, fill, outline and inline colors and widths, text colors,
 * and optional shape and text shadows. It fills itself from a style-sheet element whose optional
 * ref attribute first copies a named style from the parser; nested elements then override single
 * parts. selectChild and childrenFinished branch on the same tag and name pairs, so each handler
 * handed out matches the field that later takes its result. copy makes a new independent style,
 * and copyFrom overwrites this one in the same way.
 */
package com.lansano.wimini.draw.style;

import com.lansano.wimini.draw.XmlTagHandler;
import com.lansano.wimini.draw.xml.IntegerElement;
import com.lansano.wimini.draw.xml.StyleSheetParser;
import org.xml.sax.Attributes;

public class KeyStyle implements XmlTagHandler {
    public KeyShape shape;
    public int roundRadius;
    public ColorStyle shapeColor;
    public ShadowStyle shapeShadow;
    public ColorStyle outlineColor;
    public int outlineWidth;
    public ColorStyle inlineColor;
    public int inlineWidth;
    public ColorStyle textColor;
    public ShadowStyle textShadow;
    public ColorStyle upSideTextColor;
    public boolean enabled;

    private String tag;
    private String name;

    /**
     * Every ColorStyle starts non-null, so copy, copyFrom and selectChild can use them without
     * checks; the two shadows start null, meaning none, and enabled starts false.
     */
    public KeyStyle() {
		shape = KeyShape.ROUND_RECT;
		roundRadius = 0;
		shapeColor = new ColorStyle();
		shapeShadow = null;
		outlineColor = new ColorStyle();
		outlineWidth = 0;
		inlineColor = new ColorStyle();
		inlineWidth = 0;
		textColor = new ColorStyle();
		textShadow = null;
		upSideTextColor = new ColorStyle();
        enabled = false;
    }

    public KeyStyle copy() {
        KeyStyle result = new KeyStyle();

        // shape is an enum constant, so it is shared rather than copied.
        result.shape = this.shape;
        result.shapeColor = this.shapeColor.copy();
        result.roundRadius = this.roundRadius;

        if (this.shapeShadow != null) {
            result.shapeShadow = this.shapeShadow.copy();
        } else {
            result.shapeShadow = null;
        }

        result.outlineColor = this.outlineColor.copy();
        result.outlineWidth = this.outlineWidth;
        result.inlineColor = this.inlineColor.copy();
        result.inlineWidth = this.inlineWidth;
        result.textColor = this.textColor.copy();

        if (this.textShadow != null) {
            result.textShadow = this.textShadow.copy();
        } else {
            result.textShadow = null;
        }

        result.upSideTextColor = this.upSideTextColor.copy();
        result.enabled = this.enabled;

        return result;
    }

    /**
     * Colors and shadows are deep-copied rather than shared, because selectChild later hands these
     * same objects to child handlers that overwrite them in place; sharing them would also change
     * the referenced style.
     */
    public void copyFrom(KeyStyle other) {
        this.shape = other.shape;
        this.shapeColor = other.shapeColor.copy();
        this.roundRadius = other.roundRadius;

        if (other.shapeShadow != null) {
            this.shapeShadow = other.shapeShadow.copy();
        } else {
            this.shapeShadow = null;
        }

        this.outlineColor = other.outlineColor.copy();
        this.outlineWidth = other.outlineWidth;
        this.inlineColor= other.inlineColor.copy();
        this.inlineWidth = other.inlineWidth;
        this.textColor= other.textColor.copy();

        if (other.textShadow != null) {
            this.textShadow= other.textShadow.copy();
        } else {
            this.textShadow = null;
        }

        this.upSideTextColor = other.upSideTextColor.copy();
        this.enabled = other.enabled;
    }

    @Override
    public Object buildAndClear(StyleSheetParser parser) {
        this.tag = null;
        this.name = null;

        return this;
    }

    @Override
    public void childrenFinished(Object child, String tag, String name) {
        if (tag.equals("shape")) {
            this.shape = (KeyShape) child;
        } else if (tag.equals("color")) {
            if (name.equals("shape_color")) {
                this.shapeColor = (ColorStyle) child;
            } else if (name.equals("outline")) {
                this.outlineColor = (ColorStyle) child;
            } else if (name.equals("inline")) {
                this.inlineColor = (ColorStyle) child;
            } else if (name.equals("text_color")) {
                this.textColor = (ColorStyle) child;
            } else if (name.equals("up_side_text_color")) {
                this.upSideTextColor = (ColorStyle) child;
            }
        } else if (tag.equals("shadow")) {
            // A null child, which ShadowStyle.buildAndClear returns for a disabled shadow, clears
            // that shadow.
            if (name.equals("shape_shadow")) {
                this.shapeShadow = (ShadowStyle) child;
            } else if (name.equals("text_shadow")) {
                this.textShadow = (ShadowStyle) child;
            }
        } else if (tag.equals("width")) {
            if (name.equals("outline")) {
                // Width children are unboxed, so each must be a non-null Integer.
                this.outlineWidth = (Integer) child;
            } else if (name.equals("inline")) {
                this.inlineWidth = (Integer) child;
            } else if (name.equals("round_radius")) {
                this.roundRadius = (Integer) child;
            }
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
            // The current shape constant itself acts as the handler; see KeyShape for how its
            // state is shared.
            return this.shape;
        } else if (tag.equals("color")) {
            if (name.equals("shape_color")) {
                return this.shapeColor;
            } else if (name.equals("outline")) {
                return this.outlineColor;
            } else if (name.equals("inline")) {
                return this.inlineColor;
            } else if (name.equals("text_color")) {
                return this.textColor;
            } else if (name.equals("up_side_text_color")) {
                return this.upSideTextColor;
            }
        } else if (tag.equals("shadow")) {
            if (name.equals("shape_shadow")) {
                // A missing shadow gets a fresh ShadowStyle; an existing one is reused and
                // overwritten in place.
                return this.shapeShadow == null ? new ShadowStyle() : this.shapeShadow;
            } else if (name.equals("text_shadow")) {
                return this.textShadow == null ? new ShadowStyle() : this.textShadow;
            }
        } else if (tag.equals("width")) {
            if (name.equals("outline")) {
                // Each width element gets its own fresh IntegerElement.
                return new IntegerElement();
            } else if (name.equals("inline")) {
                return new IntegerElement();
            } else if (name.equals("round_radius")) {
                return new IntegerElement();
            }
        }
        // Unmatched tags or names get no handler.
        return null;
    }

    @Override
    public void start(Attributes attribs, StyleSheetParser parser, String tag, String name) {
		this.tag = tag;
		this.name = name;

		// copyFrom runs here at the element's start, so child elements applied afterwards override
		// the referenced values rather than being replaced by them.
		String ref = attribs.getValue("ref");
		if (ref != null) {
			// A null result from getKeyStyle would make copyFrom throw NullPointerException.
			copyFrom(parser.getKeyStyle(ref));
		}
    }
}
