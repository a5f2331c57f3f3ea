/*
 * Builds a KeyboardTheme from a style-sheet XML document by acting as the handler for its top
 * element. parse gives the reader a SaxHandler, which asks the handler on top of the shared stack,
 * starting with RootState, for a child handler by element tag and name attribute; this parser's
 * selectChild maps each known tag to a style object or element handler. When a child closes,
 * childrenFinished stores its built value in a definition map or on the theme copy, which parse
 * returns.
 */
package com.lansano.wimini.draw.xml;

import android.support.v4.util.SimpleArrayMap;

import com.lansano.wimini.draw.XmlTagHandler;
import com.lansano.wimini.draw.style.BackgroundStyle;
import com.lansano.wimini.draw.style.ColorStyle;
import com.lansano.wimini.draw.style.GridStyle;
import com.lansano.wimini.draw.style.KeyStyle;
import com.lansano.wimini.draw.style.KeyboardStyle;
import com.lansano.wimini.draw.style.KeyboardTheme;
import com.lansano.wimini.draw.style.PinStyle;

import java.io.IOException;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class StyleSheetParser implements XmlTagHandler {

    /**
     * Definitions keyed by name attribute, filled as color-def, key-style-def and pin-def elements
     * close; a later definition with the same name replaces the earlier one, and a definition
     * exists only once its end tag is processed.
     */
    private SimpleArrayMap        colors    = new SimpleArrayMap();
    private SimpleArrayMap        keyStyles = new SimpleArrayMap();
    private SimpleArrayMap        pinDefs   = new SimpleArrayMap();
    private KeyboardTheme sheet;
    /**
     * Handler stack shared with SaxHandler, which pushes and pops on it; RootState stays at the
     * bottom, so for balanced tags endElement always has a parent to peek at.
     */
    Stack            stack     = new Stack();

    public StyleSheetParser(KeyboardTheme sheet) {
        this.stack.push(new RootState(this));
        // Works on a copy, so the field assignments in childrenFinished change the copy's fields,
        // not those of the theme passed in.
        this.sheet = sheet.copy();
    }

    /**
     * Returns null for a name not yet defined. Child handlers are passed this parser in start and
     * buildAndClear, which gives them these lookups.
     */
    public ColorStyle getColor(String name) {
        return (ColorStyle) this.colors.get(name);
    }

    public PinStyle getPinDef(String name) {
        return (PinStyle) this.pinDefs.get(name);
    }

    public KeyStyle getKeyStyle(String name) {
        return (KeyStyle) this.keyStyles.get(name);
    }

    @Override
    public void start(Attributes attributes, StyleSheetParser parser,
            String namespace, String name) {
    }

    @Override
    public void childrenFinished(Object child, String namespace, String name) {
        // The tag comes from the closed child's getTag and the name from its name attribute; each
        // tag here matches one that selectChild gave a handler.
        if (namespace.equals("color-def")) {
            this.colors.put(name, (ColorStyle) child);
        } else if (namespace.equals("key-style-def")) {
            this.keyStyles.put(name, (KeyStyle) child);
        } else if (namespace.equals("pin-def")) {
            this.pinDefs.put(name, (PinStyle) child);
        } else if (namespace.equals("pin")) {
            // A pin element with any other name never gets here, because selectChild returns null
            // for it and its subtree is skipped.
            if (name.equals("key")) {
                this.sheet.pinStyle = (PinStyle) child;
            } else if (name.equals("text_display")) {
                this.sheet.pinZoomStyle = (PinStyle) child;
            }
        } else if (namespace.equals("pin-key")) {
            this.sheet.keyStyles = (KeyStyle[]) child;
        } else if (namespace.equals("background")) {
            this.sheet.background = (BackgroundStyle) child;
        } else if (namespace.equals("color-background")) {
            this.sheet.popupBackground = (BackgroundStyle) child;
        } else if (namespace.equals("using-padding")) {
            // The cast matches the BooleanElement that selectChild creates for this tag.
            this.sheet.hasFrame = (Boolean) child;
        } else if (namespace.equals("grid")) {
            this.sheet.gridStyle = (GridStyle) child;
        } else if (namespace.equals("candidate")) {
            this.sheet.keyboardStyle = (KeyboardStyle) child;
        } else if (namespace.equals("default-function")) {
            this.sheet.functionKeyStyles = (KeyStyle[]) child;
        } else if (namespace.equals("default-letter")) {
            this.sheet.letterKeyStyles = (KeyStyle[]) child;
        } else if (namespace.equals("default-tri")) {
            this.sheet.otherKeyStyles = (KeyStyle[]) child;
        } else if (namespace.equals("special")) {
            // One element can target several keys. name="a, b" stores a copy of the styles under "a"
            // and one under "b", with spaces trimmed. This tag needs a name attribute.
            String[] keyNames = name.split(",");
            for (String keyName : keyNames) {
                KeyStyle[] keyStyles = new KeyStyle[((KeyStyle[]) child).length];
                KeyboardTheme.copyKeyStyles(keyStyles, (KeyStyle[]) child);
                this.sheet.keyStylesByName.put(keyName.trim(), keyStyles);
            }
        }
    }

    /**
     * RootState ignores this result; unlike the element handlers nothing is cleared, so sheet
     * stays set for parse to return.
     */
    @Override
    public Object buildAndClear(StyleSheetParser parser) {
        return this.sheet;
    }

    /**
     * For single-object tags an object already on the theme is returned, so the element continues
     * on that object; otherwise a fresh one is made. Array tags wrap the current array in a
     * StyleArrayElement.
     */
    @Override
    public XmlTagHandler selectChild(String namespace, String name) {
        if (namespace.equals("color-def")) {
            return new ColorStyle();
        } else if (namespace.equals("key-style-def")) {
            return new KeyStyle();
        } else if (namespace.equals("pin-def")) {
            return new PinStyle();
        } else if (namespace.equals("pin")) {
            if (name.equals("key")) {
                if (this.sheet.pinStyle == null) {
                    return new PinStyle();
                } else {
                    return this.sheet.pinStyle;
                }
            } else if (name.equals("text_display")) {
                if (this.sheet.pinZoomStyle == null) {
                    return new PinStyle();
                } else {
                    return this.sheet.pinZoomStyle;
                }
            }
        } else if (namespace.equals("pin-key")) {
            return new StyleArrayElement(this.sheet.keyStyles);
        } else if (namespace.equals("background")) {
            if (this.sheet.background == null) {
                return new BackgroundStyle();
            } else {
                return this.sheet.background;
            }
        } else if (namespace.equals("color-background")) {
            if (this.sheet.popupBackground == null) {
                return new BackgroundStyle();
            } else {
                return this.sheet.popupBackground;
            }
        } else if (namespace.equals("using-padding")) {
            return new BooleanElement();
        } else if (namespace.equals("grid")) {
            if (this.sheet.gridStyle == null) {
                return new GridStyle();
            } else {
                return this.sheet.gridStyle;
            }
        } else if (namespace.equals("candidate")) {
            if (this.sheet.keyboardStyle == null) {
                return new KeyboardStyle();
            } else {
                return this.sheet.keyboardStyle;
            }
        } else if (namespace.equals("default-function")) {
            return new StyleArrayElement(this.sheet.functionKeyStyles);
        } else if (namespace.equals("default-letter")) {
            return new StyleArrayElement(this.sheet.letterKeyStyles);
        } else if (namespace.equals("default-tri")) {
            return new StyleArrayElement(this.sheet.otherKeyStyles);
        } else if (namespace.equals("special")) {
            // The lookup uses the whole name attribute, so name="a, b" finds an array only if one
            // is stored under "a, b" exactly; otherwise StyleArrayElement starts fresh, and
            // childrenFinished later splits the name.
            return new StyleArrayElement((KeyStyle[]) this.sheet.keyStylesByName
                    .get(name));
        }

        // Null makes SaxHandler skip this element and everything inside it.
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getTag() {
        return null;
    }

    /**
     * Parses in with the caller's reader and returns the theme copy.
     */
    public KeyboardTheme parse(XMLReader xr, InputSource in) {
        // Do not resolve external entities; readers that lack these features are left as they are.
        try {
            xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
        } catch (SAXException e) {
        }
        try {
            xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
        }

        xr.setContentHandler(new SaxHandler(this));

        // IO and SAX errors are printed, not thrown, so the returned theme keeps whatever elements
        // closed before the failure.
        try {
            xr.parse(in);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        return sheet;
    }

}
