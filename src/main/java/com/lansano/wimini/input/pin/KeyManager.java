/*
 * Holds up to eleven parts of one key, one slot each: a display, four directional slide displays,
 * a region layout, a touch action listener and four directional slide actions. Parts are stored
 * through the typed setters or through setComponent by KeyComponentName. They are read back
 * through getComponent, getSlideAction or the getters, and any slot can stay null. resetAll and
 * getAllComponents visit only the filled slots, so callers need no null checks there. Nothing here
 * calls setKey on a part, so linking a part back to this manager is left to whoever assigns it.
 */
package com.lansano.wimini.input.pin;

import com.lansano.wimini.define.KeyComponentName;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;

import java.util.ArrayList;
import java.util.List;

public class KeyManager {

	/**
	 * Display slots; setSlideDisplay picks one of the four directional ones by SlideDirection.
	 */
	private DisplayKey display;
	private SlideDisplayKey slideDisplayUp;
	private SlideDisplayKey slideDisplayRight;
	private SlideDisplayKey slideDisplayDown;
	private SlideDisplayKey slideDisplayLeft;
	
	/**
	 * Action slots, chosen by direction the same way as the display slots.
	 */
	private TouchActionListener action;
	private SlideActionKey slideActionUp;
	private SlideActionKey slideActionRight;
	private SlideActionKey slideActionDown;
	private SlideActionKey slideActionLeft;
	
	/**
	 * Key geometry, also reachable through setComponent and getComponent under LAYOUT.
	 */
	private KeyRegions layout;
	
	/**
	 * The key name is kept apart from the components. resetAll and getAllComponents never touch it.
	 */
	private IndexedComponentDescriptor keyName;

	/**
	 * Maps a KeyComponentName to its slot and returns null when that slot is unset or the name
	 * matches none of the eleven cases. A null name throws NullPointerException from the switch.
	 */
	public KeyComponent getComponent(KeyComponentName name) {
		KeyComponent component = null;
		switch(name) {
		case DISPLAY:
			component = display;
			break;
		case SLIDE_DISPLAY_UP:
			component = slideDisplayUp;
			break;
		case SLIDE_DISPLAY_RIGHT:
			component = slideDisplayRight;
			break;
		case SLIDE_DISPLAY_DOWN:
			component = slideDisplayDown;
			break;
		case SLIDE_DISPLAY_LEFT:
			component = slideDisplayLeft;
			break;
		case LAYOUT:
			component = layout;
			break;
		case ACTION:
			component = action;
			break;
		case SLIDE_ACTION_UP:
			component = slideActionUp;
			break;
		case SLIDE_ACTION_RIGHT:
			component = slideActionRight;
			break;
		case SLIDE_ACTION_DOWN:
			component = slideActionDown;
			break;
		case SLIDE_ACTION_LEFT:
			component = slideActionLeft;
			break;
		}
		return component;
	}

	/**
	 * Returns the slide action stored for dir, or null if none was set. For example, after
	 * setSlideAction(a, LEFT), getSlideAction(LEFT) returns a, while getSlideAction(UP) stays null
	 * unless it was set separately.
	 */
	public SlideActionKey getSlideAction(SlideDirection dir) {
		
		SlideActionKey slideAction = null;
		
		switch(dir) {
		case UP:
			slideAction = slideActionUp;
			break;
		case DOWN:
			slideAction = slideActionDown;
			break;
		case RIGHT:
			slideAction = slideActionRight;
			break;
		case LEFT:
			slideAction = slideActionLeft;
			break;
		}
		
		return slideAction;
		
	}
	
	public IndexedComponentDescriptor getKeyName() {
		return keyName;
	}
	
	public void setActionListener(TouchActionListener action) {
		this.action = action;
	}
	
	public void setDisplay(DisplayKey display) {
		this.display = display;
	}

	public void setLayout(KeyRegions layout) {
		this.layout = layout;
	}
	
	/**
	 * Replaces whatever action was in the slot for dir; passing null clears that slot.
	 */
	public void setSlideAction(SlideActionKey slideAction, SlideDirection dir) {
		switch(dir) {
		case UP:
			slideActionUp = slideAction;
			break;
		case RIGHT:
			slideActionRight = slideAction;
			break;
		case DOWN:
			slideActionDown = slideAction;
			break;
		case LEFT:
			slideActionLeft = slideAction;
			break;
		}
	}

	public void setSlideDisplay(SlideDisplayKey slideDisplay, SlideDirection dir) {
		switch(dir) {
		case UP:
			slideDisplayUp = slideDisplay;
			break;
		case RIGHT:
			slideDisplayRight = slideDisplay;
			break;
		case DOWN:
			slideDisplayDown = slideDisplay;
			break;
		case LEFT:
			slideDisplayLeft = slideDisplay;
			break;
		}
	}
	
	/**
	 * Casts component to the type of the named slot. A component that is not a
	 * TouchActionListener, given under ACTION, throws ClassCastException and leaves the slot
	 * unchanged. A null component passes the cast and clears the slot.
	 */
	public void setComponent(KeyComponentName name, KeyComponent component) {
		switch(name) {
		case DISPLAY:
			display = (DisplayKey) component;
			break;
		case SLIDE_DISPLAY_UP:
			slideDisplayUp = (SlideDisplayKey) component;
			break;
		case SLIDE_DISPLAY_RIGHT:
			slideDisplayRight = (SlideDisplayKey) component;
			break;
		case SLIDE_DISPLAY_DOWN:
			slideDisplayDown = (SlideDisplayKey) component;
			break;
		case SLIDE_DISPLAY_LEFT:
			slideDisplayLeft = (SlideDisplayKey) component;
			break;
		case LAYOUT:
			layout = (KeyRegions) component;
			break;
		case ACTION:
			action = (TouchActionListener) component;
			break;
		case SLIDE_ACTION_UP:
			slideActionUp = (SlideActionKey) component;
			break;
		case SLIDE_ACTION_RIGHT:
			slideActionRight = (SlideActionKey) component;
			break;
		case SLIDE_ACTION_DOWN:
			slideActionDown = (SlideActionKey) component;
			break;
		case SLIDE_ACTION_LEFT:
			slideActionLeft = (SlideActionKey) component;
			break;
		}
	}

	public void setKeyName(IndexedComponentDescriptor keyName) {
		this.keyName = keyName;
	}
	
	public DisplayKey getDisplay() {
		return display;
	}

	public SlideDisplayKey getSlideDisplayUp() {
		return slideDisplayUp;
	}

	public SlideDisplayKey getSlideDisplayDown() {
		return slideDisplayDown;
	}

	public SlideDisplayKey getSlideDisplayLeft() {
		return slideDisplayLeft;
	}

	public KeyRegions getLayout() {
		return layout;
	}

	public TouchActionListener getAction() {
		return action;
	}

	public SlideActionKey getSlideActionUp() {
		return slideActionUp;
	}

	/**
	 * Calls resetInTouchStatus on each filled slot and skips nulls; an object stored in two slots
	 * is reset twice.
	 */
	public void resetAll() {
		if(display != null) display.resetInTouchStatus();
		if(slideDisplayUp != null) slideDisplayUp.resetInTouchStatus();
		if(slideDisplayRight != null) slideDisplayRight.resetInTouchStatus();
		if(slideDisplayDown != null) slideDisplayDown.resetInTouchStatus();
		if(slideDisplayLeft != null) slideDisplayLeft.resetInTouchStatus();
		if(layout != null) layout.resetInTouchStatus();
		if(action != null) action.resetInTouchStatus();
		if(slideActionUp != null) slideActionUp.resetInTouchStatus();
		if(slideActionRight != null) slideActionRight.resetInTouchStatus();
		if(slideActionDown != null) slideActionDown.resetInTouchStatus();
		if(slideActionLeft != null) slideActionLeft.resetInTouchStatus();
	}
	
	/**
	 * Builds a new raw list of the filled slots in a fixed order: display, action, layout, then
	 * the slide displays up, right, down and left, then the slide actions in the same order. With
	 * only display and layout set, the result is [display, layout]. An object stored in two slots
	 * appears twice.
	 */
	public List getAllComponents() {
		List components = new ArrayList();
		if(display != null) components.add(display);
		if(action != null) components.add(action);
		if(layout != null) components.add(layout);
		if(slideDisplayUp != null) components.add(slideDisplayUp);
		if(slideDisplayRight != null) components.add(slideDisplayRight);
		if(slideDisplayDown != null) components.add(slideDisplayDown);
		if(slideDisplayLeft != null) components.add(slideDisplayLeft);
		if(slideActionUp != null) components.add(slideActionUp);
		if(slideActionRight != null) components.add(slideActionRight);
		if(slideActionDown != null) components.add(slideActionDown);
		if(slideActionLeft != null) components.add(slideActionLeft);
		return components;
	}
}
