/*
 * Holds the shared keyboard parts so that the factory, the service and the managers given this
 * object can reach one another. These parts are the theme, candidate and popup managers, the input
 * controller, the composition machine and the two views. Each field is filled by its setter after
 * construction. The two views have setters only and are read by refreshViews alone.
 */
package com.lansano.wimini;

import com.lansano.wimini.draw.ThemeManager;
import com.lansano.wimini.imp.MonkeyMachine;
import com.lansano.wimini.imp.candidate.CandidateManager;
import com.lansano.wimini.imp.popup.PopupManager;
import com.lansano.wimini.input.InputController;
import com.lansano.wimini.views.CandidateView;
import com.lansano.wimini.views.KeyboardView;

public class KeyboardComponents {
    private ThemeManager themeManager;
    private CandidateManager candidateManager;
    private InputController keyboardController;
    private MonkeyMachine monkeyMachine;
    private PopupManager popupManager;
    private KeyboardView keyboardView;
    private CandidateView candidatesView;

    public ThemeManager getThemeManager() {
        return themeManager;
    }

    public void setKeyboardController(InputController keyboardController) {
        this.keyboardController = keyboardController;
    }

    public void setThemeManager(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    public void setMonkeyMachine(MonkeyMachine monkeyMachine) {
        this.monkeyMachine = monkeyMachine;
    }

    public void setCandidateManager(CandidateManager candidateManager) {
        this.candidateManager = candidateManager;
    }

    public void setPopupManager(PopupManager popupManager) {
        this.popupManager = popupManager;
    }

    public void setCandidatesView(CandidateView candidatesView) {
        this.candidatesView = candidatesView;
    }

    public void setKeyboardView(KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    public CandidateManager getCandidateManager() {
        return candidateManager;
    }

    public InputController getKeyboardController() {
        return keyboardController;
    }

    public MonkeyMachine getMonkeyMachine() {
        return monkeyMachine;
    }

    public PopupManager getPopupManager() {
        return popupManager;
    }

    /**
     * Both views and the controller must be set first. Before SoftKeyboard.onCreate registers the
     * views, this call throws a NullPointerException. It invalidates the keyboard and candidate
     * views, then has the controller redraw the current keyboard.
     */
    public void refreshViews() {
        keyboardView.invalidate();
        candidatesView.invalidate();
        getKeyboardController().redrawCurrent();
    }
}
