/*
 * Base for popup panels. Components are stored by their descriptor's index, and the template fans
 * out lifecycle, draw, size and config-change calls to them in ascending index order, since
 * SparseArray keeps its keys sorted. Touches are hit-tested on down against each component's
 * region, and the winner keeps receiving move and up events until the gesture ends or is
 * cancelled. Subclasses supply only the background drawing and the window setup. setGlobal must be
 * called before invalidate or anything that reaches getGlobal.
 */
package com.lansano.wimini.imp.popup.panel;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.MotionEvent;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.component.OrderedComponentDescriptor;
import com.lansano.wimini.keyboard.component.Component;
import com.lansano.wimini.keyboard.component.ComponentPanel;
import com.lansano.wimini.input.pin.ConfigUpdatable;
import com.lansano.wimini.util.SlideUtils;

import java.util.HashSet;
import java.util.Iterator;

public abstract class PopupPanelTemplate implements ComponentPanel {
	private KeyboardComponents mGlobal;

	private String mName;

	/**
	 * Keyed by component index; adding a second component with the same index replaces the first
	 * in this array.
	 */
	protected SparseArray mComponents = new SparseArray();

    /**
     * Holds the components that implement ConfigUpdatable; addComponent and removeComponent update
     * it alongside mComponents.
     */
    private HashSet mConfigObservers = new HashSet();

	/**
	 * Component that received the last down; it gets move, up and cancel until cleared.
	 */
	protected Component mCurrentComp;

	/**
	 * Down point, used as the origin when each move or up computes its slide direction.
	 */
	protected int mDownX = 0;
	protected int mDownY = 0;

	@Override
	public void addComponent(Component component) {
        mComponents.put(component.getComponentName().getIndex(), component);
		if (component instanceof ConfigUpdatable) {
			mConfigObservers.add(component);
		}
    }

	@Override
	public void afterHidden() {
		SparseArray array = mComponents;
		int n = array.size();
		for (int i = 0; i < n; i++) {
            Component component = (Component) array.valueAt(i);
			component.afterHidden();
			// Each component also drops any touch in progress, so a gesture cut off by hiding does
			// not continue on the next show.
			component.resetInTouchStatus();
		}
		mDownX = 0;
		mDownY = 0;
	}

	@Override
	public void beforeShown() {
		SparseArray array = mComponents;
		int n = array.size();
		for (int i = 0; i < n; i++) {
			((Component) array.valueAt(i)).beforeShown();
		}
	}

	@Override
	public Component getComponent(OrderedComponentDescriptor component) {
		return (Component) mComponents.get(component.getIndex());
	}

	public KeyboardComponents getGlobal() {
		return mGlobal;
	}

	@Override
	public String getPanelName() {
		return mName;
	}

	@Override
	public void initAfterCreate() {
    }

	@Override
	public void invalidate() {
		mGlobal.getPopupManager().getViewInterface().invalidatePopupPanel();
	}

	public void notifyConfigChanged(FunctionName function) {
        Iterator iterator = mConfigObservers.iterator();
        while (iterator.hasNext()) {
            ((ConfigUpdatable) iterator.next()).updateConfig(function);
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
        // Background goes first so components paint over it, lowest index first.
        onDrawBackground(canvas);
		SparseArray array = mComponents;
		int n = array.size();
		for (int i = 0; i < n; i++) {
			((Component) array.valueAt(i)).drawComponent(canvas);
		}
	}

	protected abstract void onDrawBackground(Canvas canvas);

	@Override
	public void onTouchEvent(int what, int x, int y, MotionEvent event) {
		// what follows the MotionEvent action codes: 0 down, 1 up, 2 move, 3 cancel.
		if (what == 0) {
			SparseArray array = mComponents;
			int n = array.size();
			Component component = null;
			for (int i = 0; i < n; i++) {
				component = (Component) array.valueAt(i);
				// The first component by index whose region contains the point wins; a down that
				// hits none leaves mCurrentComp as it was.
				if (component.getComponentRegion().contains(x, y)) {
					mCurrentComp = component;
					mDownX = x;
					mDownY = y;
					mCurrentComp.onActionDown(x, y, event);
					return;
				}
			}
		} else if (what == 2) {
			if (mCurrentComp != null) {
				// Slide direction runs from the stored down point to the current point.
				mCurrentComp.onActionMove(x, y, event, SlideUtils
						.slideDirection(mDownX, mDownY, x, y, false));
			}
		} else if (what == 1) {
			if (mCurrentComp != null) {
				mCurrentComp.onActionUp(x, y, event, SlideUtils.slideDirection(
						mDownX, mDownY, x, y, false));
			}
			// Cleared even when no component took the down, so the next gesture starts fresh.
			mCurrentComp = null;
		} else if (what == 3) {
			if (mCurrentComp != null) {
				mCurrentComp.resetInTouchStatus();
				mCurrentComp = null;
				// Only a cancel triggers a redraw here, after the component has reset its touch
				// state.
				invalidate();
			}
		}
	}

	@Override
	public void refreshSize() {
		SparseArray array = mComponents;
		int n = array.size();
		for (int i = 0; i < n; i++) {
			((Component) array.valueAt(i)).refreshSize();
		}
	}

	public void removeComponent(Component component) {
		// Removal uses the same index key as addComponent.
		mComponents.remove(component.getComponentName().getIndex());
		if (component instanceof ConfigUpdatable) {
			mConfigObservers.remove(component);
		}
	}

	@Override
	public void setGlobal(KeyboardComponents global) {
		mGlobal = global;
	}

	@Override
	public void setPanelName(String name) {
		this.mName = name;
	}

}
