/*
 * Holds twelve colors for a keyboard's background, lines, grid and buttons, filled from the nested
 * color elements of one style-sheet element. selectChild hands out the existing ColorStyle field
 * for a recognized name, and childrenFinished stores the result under the same name; every other
 * tag and name is ignored. start and buildAndClear only record and clear tag and name, and copy
 * deep-copies each color.
 */
package com.lansano.wimini.draw.style;

import com.lansano.wimini.draw.XmlTagHandler;
import com.lansano.wimini.draw.xml.StyleSheetParser;
import org.xml.sax.Attributes;

public class KeyboardStyle implements XmlTagHandler {
	/**
	 * Each field pairs with one color element name, for example upLine with up_line and
	 * buttonOutLine with button_out_line.
	 */
	public ColorStyle background;
	public ColorStyle upLine;
	public ColorStyle downLine;
	public ColorStyle gridLine;
	public ColorStyle gridInNormal, gridInPressed;
	public ColorStyle gridText;
	public ColorStyle buttonColorNormal, buttonTextColorNormal;
	public ColorStyle buttonColorPressed, buttonTextColorPressed;
	public ColorStyle buttonOutLine;

	private String tag;
	private String name;

	/**
	 * Every field starts non-null; selectChild relies on this to return a usable handler, and copy
	 * relies on it to call copy() without checks.
	 */
	public KeyboardStyle() {
		background = new ColorStyle();
		upLine = new ColorStyle();
		downLine = new ColorStyle();
		gridLine = new ColorStyle();
		gridInNormal = new ColorStyle();
		gridInPressed = new ColorStyle();
		gridText = new ColorStyle();
		buttonColorNormal = new ColorStyle();
		buttonTextColorNormal = new ColorStyle();
		buttonColorPressed = new ColorStyle();
		buttonTextColorPressed = new ColorStyle();
		buttonOutLine = new ColorStyle();
	}

	/**
	 * Requires all twelve fields to be non-null; each is copied into a new ColorStyle, so edits to
	 * the copy leave this style untouched.
	 */
	public KeyboardStyle copy() {
		KeyboardStyle result = new KeyboardStyle();

		result.background = background.copy();
		result.upLine = upLine.copy();
		result.downLine = downLine.copy();
		result.gridLine = gridLine.copy();
		result.gridInNormal = gridInNormal.copy();
		result.gridInPressed = gridInPressed.copy();
		result.gridText = gridText.copy();
		result.buttonColorNormal = buttonColorNormal.copy();
		result.buttonTextColorNormal = buttonTextColorNormal.copy();
		result.buttonColorPressed = buttonColorPressed.copy();
		result.buttonTextColorPressed = buttonTextColorPressed.copy();
		result.buttonOutLine = buttonOutLine.copy();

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
		// Only color elements are stored; any other tag, and any color with an unlisted name, is
		// dropped.
		if (tag.equals("color")) {
			if (name.equals("background")) {
				this.background = (ColorStyle) child;
			} else if (name.equals("up_line")) {
				this.upLine = (ColorStyle) child;
			} else if (name.equals("down_line")) {
				this.downLine = (ColorStyle) child;
			} else if (name.equals("grid_line")) {
				this.gridLine = (ColorStyle) child;
			} else if (name.equals("grid_in_normal")) {
				this.gridInNormal = (ColorStyle) child;
			} else if (name.equals("grid_in_pressed")) {
				this.gridInPressed = (ColorStyle) child;
			} else if (name.equals("grid_text")) {
				this.gridText = (ColorStyle) child;
			} else if (name.equals("button_color_normal")) {
				this.buttonColorNormal = (ColorStyle) child;
			} else if (name.equals("button_text_color_normal")) {
				this.buttonTextColorNormal = (ColorStyle) child;
			} else if (name.equals("button_color_pressed")) {
				this.buttonColorPressed = (ColorStyle) child;
			} else if (name.equals("button_text_color_pressed")) {
				this.buttonTextColorPressed = (ColorStyle) child;
			} else if (name.equals("button_out_line")) {
				this.buttonOutLine = (ColorStyle) child;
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
        // Returning the field itself means ColorStyle.start overwrites that color in place, so the
        // field must not be shared with another style; copy ensures this for copies.
        if (tag.equals("color")) {
            if (name.equals("background")) {
                return this.background;
            } else if (name.equals("up_line")) {
                return this.upLine;
            } else if (name.equals("down_line")) {
                return this.downLine;
            } else if (name.equals("grid_line")) {
                return this.gridLine;
            } else if (name.equals("grid_in_normal")) {
                return this.gridInNormal;
            } else if (name.equals("grid_in_pressed")) {
                return this.gridInPressed;
            } else if (name.equals("grid_text")) {
                return this.gridText;
            } else if (name.equals("button_color_normal")) {
                return this.buttonColorNormal;
            } else if (name.equals("button_text_color_normal")) {
                return this.buttonTextColorNormal;
            } else if (name.equals("button_color_pressed")) {
                return this.buttonColorPressed;
            } else if (name.equals("button_text_color_pressed")) {
                return this.buttonTextColorPressed;
            } else if (name.equals("button_out_line")) {
                return this.buttonOutLine;
            }
        }

        // Non-color tags and unknown names get no handler, matching the names that
        // childrenFinished accepts.
        return null;
    }

    @Override
    public void start(Attributes attribs, StyleSheetParser parser, String tag, String name) {
        this.tag = tag;
        // No attributes are read, so this style has no ref inheritance, unlike KeyStyle and
        // PinStyle.
        this.name = name;
    }
}
