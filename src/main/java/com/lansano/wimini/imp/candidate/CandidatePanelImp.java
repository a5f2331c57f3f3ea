/*
 * Base candidate panel that keeps its key components in a SparseArray keyed by each component's
 * spec index and fans out lifecycle, sizing, configuration and drawing calls to all of them. Touch
 * input is routed per gesture: ACTION_DOWN picks the component whose region holds the point and
 * records the down point, then MOVE and UP go only to that component along with a slide direction
 * measured from the down point, and CANCEL just resets it. Components that implement
 * ConfigUpdatable are also kept in a separate set that receives configuration changes.
 * invalidate() goes through getGlobal(), so setGlobal must be called before any redraw or touch
 * that triggers one.
 */
package com.lansano.wimini.imp.candidate;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.MotionEvent;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.CandidatePanelName;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.component.ComponentSpec;
import com.lansano.wimini.dimens.KeySizeSettings;
import com.lansano.wimini.dimens.KeyboardLayoutSizes;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.input.TouchFilter;
import com.lansano.wimini.input.component.ComponentPanel;
import com.lansano.wimini.input.component.KeyComponent;
import com.lansano.wimini.input.pin.ConfigUpdatable;
import com.lansano.wimini.util.HandLayout;
import com.lansano.wimini.util.SlideUtils;

import java.util.HashSet;

/**
 * 所有候选项目面板的基类.
 * 服务并包含：
 * 1. 键盘及面板相关信息，以及相关组件
 * 2. 面板的尺寸设置
 * 3. 基础背景绘制
 * 4. 面板的关联事件转发和处理
 */
public class CandidatePanelImp implements ComponentPanel, TouchFilter
{

	private int count;

	/**
	 * Components map.
	 */
	private SparseArray mComponents = new SparseArray();

	/**
	 * Global.
	 */
	private KeyboardComponents mGlobal;

	/**
	 * Name.
	 */
	private CandidatePanelName mName;

	/**
	 * 可配置信息的监听组件，配置改变时通知它们更新.
	 */
	private HashSet mConfigObservers = new HashSet();

	/**
	 * 面板矩形.
	 */
	private Rect mPanelRect = new Rect();

	/**
	 * 背景空白矩形.
	 */
	private Rect mBackGroundBlankRect = new Rect();

	/**
	 * Current component.
	 */
	private KeyComponent mCurrentComp;

	@Override
	public void addComponent(final KeyComponent comp)
	{
		// The spec index is the map key, so adding a second component with the same index replaces
		// the first one in the map; getComponent and removeComponent look components up by this
		// same key.
		mComponents.put(comp.getComponentName().getIndex(), comp);
		// Only ConfigUpdatable components join the observer set, which is the set
		// notifyConfigChanged walks.
		if (comp instanceof ConfigUpdatable) {
			mConfigObservers.add(comp);
		}
	}

	@Override
	public void afterHidden()
	{
		SparseArray components = mComponents;
		int size = components.size();
		for (int i = 0; i < size; ++i) {
			KeyComponent comp = (KeyComponent) components.valueAt(i);
			comp.afterHidden();
			// Resetting touch status after afterHidden means no component stays drawn as pressed
			// when the panel is shown again.
			comp.resetInTouchStatus();
		}
		// The recorded down point is cleared together with the components' touch state.
		mDownX = 0;
		mDownY = 0;
	}

	@Override
	public void beforeShown()
	{
		SparseArray components = mComponents;
		int size = components.size();
		for (int i = 0; i < size; ++i) {
			KeyComponent comp = (KeyComponent) components.valueAt(i);
			comp.beforeShown();
		}
	}

	@Override
	public KeyComponent getComponent(final ComponentSpec name)
	{
		return (KeyComponent) mComponents.get(name.getIndex());
	}

	/**
	 * @return the global
	 */
	public KeyboardComponents getGlobal()
	{
		return mGlobal;
	}

	@Override
	public CandidatePanelName getPanelName()
	{
		return mName;
	}

	@Override
	public void initAfterCreate()
	{
		setSize();
	}

	@Override
	public void invalidate()
	{
		getGlobal().getCandidateManager().invalidate();
	}

	@Override
	public boolean isTouchDownAcceptable(final int x, final int y,
			final MotionEvent ev)
	{
		SparseArray components = mComponents;
		int size = components.size();
		for (int i = 0; i < size; ++i) {
			KeyComponent comp = (KeyComponent) components.valueAt(i);
			// Uses the same region test as the ACTION_DOWN branch of onTouchEvent, so a down
			// accepted here will find a component to receive it.
			if (comp.getComponentRegion().contains(x, y)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void notifyConfigChanged(final FunctionName changed)
	{
		for (Object configObserver : mConfigObservers) {
			((ConfigUpdatable) configObserver).updateConfig(changed);
		}
	}

	@Override
	public void onDraw(final Canvas canvas)
	{
		// The two save/restore pairs keep the translations apart: the background is drawn with the
		// left-hand offset, while the components and outline use the right-hand offset.
		canvas.save();
		HandLayout.translateForLeftHand(canvas);
		onDrawBackground(canvas);
		canvas.restore();
		canvas.save();
		HandLayout.translateForRightHand(canvas);
		SparseArray components = mComponents;
		int size = components.size();
		for (int i = 0; i < size; ++i) {
			KeyComponent comp = (KeyComponent) components.valueAt(i);
			comp.drawComponent(canvas);
		}
		// The outline is drawn after the components, so it sits on top of them.
		KeyboardPainter.drawKeyOutline(canvas, mPanelRect);
		canvas.restore();
	}

	/**
	 * On draw background.
	 * 
	 * @param canvas canvas
	 */
	protected void onDrawBackground(final Canvas canvas)
	{
		KeyboardPainter.drawThemeKey(canvas, mBackGroundBlankRect);
	}

	@Override
	public void onTouchEvent(final int type, final int x, final int y,
			final MotionEvent ev)
	{
		// The type is compared with the MotionEvent action constants; any other value falls
		// through every branch and is ignored.
		boolean down = type == MotionEvent.ACTION_DOWN;
		boolean move = type == MotionEvent.ACTION_MOVE;
		boolean up = type == MotionEvent.ACTION_UP;
		boolean cancel = type == MotionEvent.ACTION_CANCEL;
		if (down) {
			SparseArray components = mComponents;
			int size = components.size();
			// Components are checked in ascending key order and the first one that holds the point
			// wins. If none holds it, nothing is dispatched and mCurrentComp keeps its earlier
			// value, which is null after a finished up or cancel.
			for (int i = 0; i < size; ++i) {
				KeyComponent comp = (KeyComponent) components.valueAt(i);
				if (comp.getComponentRegion().contains(x, y)) {
					mCurrentComp = comp;
					mDownX = x;
					mDownY = y;
					mCurrentComp.onActionDown(x, y, ev);
					break;
				}
			}
		} else if (move) {
			if (mCurrentComp != null) {
				// The direction runs from the recorded down point to the current point, so every
				// move in a gesture is measured from the same origin.
				SlideDirection deci
						= SlideUtils.slideDirection(mDownX, mDownY, x, y, false);
				mCurrentComp.onActionMove(x, y, ev, deci);
			}
		} else if (up) {
			if (mCurrentComp != null) {
				SlideDirection deci
						= SlideUtils.slideDirection(mDownX, mDownY, x, y, false);
				mCurrentComp.onActionUp(x, y, ev, deci);
			}
			// Cleared even when there was no target, so the next gesture starts without a
			// component bound to it.
			mCurrentComp = null;
		} else if (cancel) {
			if (mCurrentComp != null) {
				// On cancel the component gets no onActionUp, so its action does not run; only its
				// pressed state is cleared and the panel is redrawn.
				mCurrentComp.resetInTouchStatus();
				mCurrentComp = null;
				invalidate();
			}
		}
	}

	@Override
	public void refreshSize()
	{
		// The panel's own rectangles are set first, then each component recomputes its own region.
		setSize();
		SparseArray components = mComponents;
		int size = components.size();
		for (int i = 0; i < size; ++i) {
			KeyComponent comp = (KeyComponent) components.valueAt(i);
			comp.refreshSize();
		}
	}

	public void removeComponent(final KeyComponent comp)
	{
		mComponents.remove(comp.getComponentName().getIndex());
		if (comp instanceof ConfigUpdatable) {
			mConfigObservers.remove(comp);
		}
	}

	/**
	 * @param global the global to set
	 */
	@Override
	public void setGlobal(final KeyboardComponents global)
	{
		mGlobal = global;
	}

	/**
	 * @param name the name to set
	 */
	@Override
	public void setPanelName(final CandidatePanelName name)
	{
		mName = name;
	}

	/**
	 * 设置面板尺寸.
	 */
	protected void setSize()
	{
		// mPanelRect (keyboard width by candidate height) is used only for the outline. The
		// background rectangle uses the layout panel sizes, which can differ from it.
		mPanelRect.set(0, 0, KeySizeSettings.keyboardWidth, KeySizeSettings.candidateHeight);
		mBackGroundBlankRect.set(0, 0, KeyboardLayoutSizes.panelWidth,
				KeyboardLayoutSizes.panelHeight);
	}

	/**
	 * Down X.
	 */
	private int mDownX = 0;

	/**
	 * Down Y.
	 */
	private int mDownY = 0;
}
