/*
 * Collects the colors, line width and optional shadow for a grid, filled from nested style-sheet
 * elements. selectChild and childrenFinished branch on the same tag and name pairs. Color elements
 * reuse the existing ColorStyle fields, width gets a fresh IntegerElement, and shadow reuses the
 * current shadow or creates one. start and buildAndClear only record and clear tag and name, and
 * copy deep-copies every part.
 */
package com.lansano.wimini.draw.style;

import com.lansano.wimini.draw.XmlTagHandler;
import com.lansano.wimini.draw.xml.IntegerElement;
import com.lansano.wimini.draw.xml.StyleSheetParser;
import org.xml.sax.Attributes;

public class GridStyle implements XmlTagHandler {
    public ColorStyle gridLine;
    public ColorStyle gridInNormal, gridInPressed;
    public ColorStyle gridText;
    public ColorStyle outline;
    public int width;
    public ShadowStyle shadow;

    private String tag;
    private String name;

    /**
     * All five colors start non-null, so selectChild can hand them out and copy can call copy() on
     * them without checks; shadow starts null, meaning no shadow.
     */
    public GridStyle() {
        gridLine = new ColorStyle();
        gridInNormal = new ColorStyle();
        gridInPressed = new ColorStyle();
        gridText = new ColorStyle();
        outline = new ColorStyle();

        width = 0;
        shadow = null;
    }

    public GridStyle copy() {
        GridStyle result = new GridStyle();

        result.gridLine = this.gridLine.copy();
        result.gridInNormal = this.gridInNormal.copy();
        result.gridInPressed = this.gridInPressed.copy();
        result.gridText = this.gridText.copy();
        result.outline = this.outline.copy();

        result.width = this.width;
        // shadow is the only part that can be null, so it is the only one checked before copying.
        result.shadow = this.shadow == null ? null : this.shadow.copy();

        return result;
    }

    @Override
    public Object buildAndClear(StyleSheetParser parser) {
        this.tag = null;
        this.name = null;

        return this;
    }

    @Override
    public void childrenFinished(Object child, String tag, String name) {
        if (tag.equals("color")) {
            if (name.equals("grid_line")) {
                this.gridLine = (ColorStyle) child;
            } else if (name.equals("grid_in_normal")) {
                this.gridInNormal = (ColorStyle) child;
            } else if (name.equals("grid_in_pressed")) {
                this.gridInPressed = (ColorStyle) child;
            } else if (name.equals("grid_text")) {
                this.gridText = (ColorStyle) child;
            } else if (name.equals("outline")) {
                this.outline = (ColorStyle) child;
            }
        } else if (tag.equals("width")) {
            // Unboxing the child requires a non-null Integer; a null child would throw
            // NullPointerException.
            this.width = (Integer) child;
        } else if (tag.equals("shadow")) {
            // A null child, which ShadowStyle.buildAndClear returns for a disabled shadow, clears
            // the grid's shadow.
            this.shadow = (ShadowStyle) child;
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
        if (tag.equals("color")) {
            if (name.equals("grid_line")) {
                return this.gridLine;
            } else if (name.equals("grid_in_normal")) {
                return this.gridInNormal;
            } else if (name.equals("grid_in_pressed")) {
                return this.gridInPressed;
            } else if (name.equals("grid_text")) {
                return this.gridText;
            } else if (name.equals("outline")) {
                return this.outline;
            }
        } else if (tag.equals("width")) {
            return new IntegerElement();
        } else if (tag.equals("shadow")) {
            // Reusing an existing shadow means its fields are overwritten in place; a new one is
            // made only when none is set.
            return this.shadow == null ? new ShadowStyle() : this.shadow;
        }

        // Unknown tags, and color tags with an unrecognized name, get no handler.
        return null;
    }

    @Override
    public void start(Attributes attribs, StyleSheetParser parser, String tag, String name) {
        this.tag = tag;
        this.name = name;
    }
}
