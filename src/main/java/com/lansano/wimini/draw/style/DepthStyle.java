/*
 * Describes a shadow depth read from one style-sheet element's attributes: either an absolute
 * value, or a relative dx, dy offset with a radius. The element has no children, so start does all
 * the work. buildAndClear returns this same instance while consumed is false.
 */
package com.lansano.wimini.draw.style;

import com.lansano.wimini.draw.XmlTagHandler;
import com.lansano.wimini.draw.xml.StyleSheetParser;
import org.xml.sax.Attributes;

public class DepthStyle implements XmlTagHandler
{
	public boolean relative = false;
	public int value = 0;
	public int dx = 0;
	public int dy = 0;
	public int radius = 0;
	
	private String tag;
	private String name;
	
	private boolean consumed = false;

	public DepthStyle copy() {
		DepthStyle result = new DepthStyle();

		result.value = this.value;

		result.relative = this.relative;
		result.dx = this.dx;
		result.dy = this.dy;
		result.radius = this.radius;

		return result;
	}

	@Override
	public Object buildAndClear(StyleSheetParser parser) {
		this.tag = null;
		this.name = null;

		if (consumed) {
			consumed = false;
			return null;
		}

		return this;
	}

	@Override
	public void childrenFinished(Object child, String tag, String name) {
		// do nothing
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
	public void start(Attributes attribs, StyleSheetParser parser, String tag,
			String name) {
		this.tag = tag;
		this.name = name;

		String valueStr = attribs.getValue("value");
		// A value attribute takes precedence: value="3" gives relative false and value 3, and
		// leaves dx, dy and radius as they were.
		if (valueStr != null) {
			this.relative = false;
			this.value = Integer.valueOf(valueStr);
		} else {
			this.relative = true;

			// Without value, all three of dx, dy and radius are required; Integer.valueOf throws
			// NumberFormatException when any of them is missing or not a number.
			valueStr = attribs.getValue("dx");
			this.dx = Integer.valueOf(valueStr);
			valueStr = attribs.getValue("dy");
			this.dy = Integer.valueOf(valueStr);
			valueStr = attribs.getValue("radius");
			this.radius = Integer.valueOf(valueStr);
		}
	}
}
