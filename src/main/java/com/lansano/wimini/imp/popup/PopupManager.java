/*
 * Keeps the popup component panels by name and tracks which one is currently shown. The
 * constructor registers this manager with each function that is a PopupBinder, builds panels from
 * PopupPanelName through PopupPanelFactory and caches the extend-candidate panel. Showing, hiding,
 * drawing and touch events are forwarded to the current panel and to the connected KeyboardView,
 * which is the FakeViewInterface instance before connect and after disconnect.
 */
package com.lansano.wimini.imp.popup;

import android.graphics.Canvas;
import android.support.v4.util.SimpleArrayMap;
import android.view.MotionEvent;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.builder.PopupPanelFactory;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.PopupPanelName;
import com.lansano.wimini.imp.fake.FakeViewInterface;
import com.lansano.wimini.keyboard.component.ComponentPanel;
import com.lansano.wimini.input.controller.SettingsManager;
import com.lansano.wimini.input.controller.PopupBinder;
import com.lansano.wimini.input2.KeyboardView;

/**
 * @class PopupManager
 * @overview Manage the PopupPanel
 * 
 *
 */
public class PopupManager {

    private KeyboardView mViewInterface;

    /**
     * Keys are panel names and values are ComponentPanel; the map is untyped, so every read casts.
     */
    private SimpleArrayMap mPanels;

    /**
     * Set by showPanel and cleared by onDismissed; drawing and touch forwarding act only while it
     * is set.
     */
    private ComponentPanel mCurrentPanel;

    // Cache the candidate extend panel
    private ComponentPanel mExtendCandidatePanel;

    private KeyboardComponents mGlobal;

    public PopupManager(KeyboardComponents global) {
        mPanels = new SimpleArrayMap();
        mViewInterface = FakeViewInterface.getInstance();
        mGlobal = global;

        // Hand this manager to every function that is a PopupBinder
        for (FunctionName funcName : FunctionName.getValues()) {
            SettingsManager function = funcName.getFunction();
            if (function instanceof PopupBinder) {
                ((PopupBinder) function).attachPopupManager(this);
            }
        }

        // Build popup panels
        PopupPanelName[] names = PopupPanelName.getValues();
        for (PopupPanelName popName : names) {
            ComponentPanel panel = PopupPanelFactory.createPopupPanel(global, popName.getPanelClass(),
                    popName.getName(), popName.getComponentNames(), popName.getComponentClass());
            // Names for which the factory returns null are skipped, so those panels cannot be
            // shown by name.
            if (panel != null) {
                addPanel(panel);
            }
        }

        // Select special panels
        mExtendCandidatePanel = (ComponentPanel) mPanels.get(PopupPanelName.EXTEND_CANDIDATE.getName());
    }

    /**
     * A null panel, as from an unknown name, is ignored. An already shown panel's view is hidden
     * first, and beforeShown runs before the new view is shown.
     */
    private void showPanel(ComponentPanel panel) {
        if (panel == null) {
            return;
        }
        if (mCurrentPanel != null) {
            mViewInterface.hidePopupPanelView();
        }
        mCurrentPanel = panel;
        mCurrentPanel.beforeShown();
        mViewInterface.showPopupPanelView(panel);
    }

    /**
     * A panel with the same name replaces the one stored earlier.
     */
    public void addPanel(ComponentPanel panel) {
        mPanels.put(panel.getPanelName(), panel);
    }

    public void connect(KeyboardView inputView) {
        mViewInterface = inputView;
    }

    public void disconnect() {
        mViewInterface = FakeViewInterface.getInstance();
    }

    public ComponentPanel getExtendCandidatePanel() {
        return mExtendCandidatePanel;
    }

    public KeyboardView getViewInterface() {
        return mViewInterface;
    }

    /**
     * Only asks the view to hide; mCurrentPanel stays set, and isShowing stays true, until
     * onDismissed runs.
     */
    public void hideCurrentPanel() {
        if (mCurrentPanel != null) {
            mViewInterface.hidePopupPanelView();
        }
    }

    public boolean isShowing() {
        return mCurrentPanel != null;
    }

    /**
     * Runs afterHidden on the panel that was showing and clears it; a second call does nothing.
     */
    public void onDismissed() {
        if (mCurrentPanel != null) {
            mCurrentPanel.afterHidden();
            mCurrentPanel = null;
        }
    }

    public void onDrawPanel(Canvas canvas) {
        if (mCurrentPanel != null) {
            mCurrentPanel.onDraw(canvas);
        }
    }

    public void onTouchEvent(int x, int y, int pointerId, MotionEvent me) {
        if (mCurrentPanel != null) {
            mCurrentPanel.onTouchEvent(x, y, pointerId, me);
        }
    }

    public void refreshSize() {
        int length = mPanels.size();
        for (int i = 0; i < length; i++) {
            ComponentPanel panel = (ComponentPanel) mPanels.valueAt(i);
            panel.refreshSize();
        }
        mExtendCandidatePanel.refreshSize();

        if (mCurrentPanel != null) {
            // noinspection ConstantConditions
            mViewInterface.updatePopupPanelSize(mCurrentPanel);
        }
    }

    /**
     * Removing a panel does not clear mCurrentPanel or the cached extend-candidate panel.
     */
    public void removePanel(String name) {
        mPanels.remove(name);
    }

    public void showExtendCandidatePanel() {
        showPanel(mExtendCandidatePanel);
    }

    public void showPanel(String panelName) {
        showPanel((ComponentPanel) mPanels.get(panelName));
    }
}
