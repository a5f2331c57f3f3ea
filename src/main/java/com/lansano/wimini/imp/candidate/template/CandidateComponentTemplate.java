/*
 * Stores the component spec, the shared KeyboardComponents object and the panel that a
 * KeyComponent receives through its setters, and returns them to subclasses through getters. Each
 * field is null until its setter runs, so subclasses must not call these getters before then.
 */
package com.lansano.wimini.imp.candidate.template;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.component.ComponentSpec;
import com.lansano.wimini.input.component.ComponentPanel;
import com.lansano.wimini.input.component.KeyComponent;

public abstract class CandidateComponentTemplate implements KeyComponent {
    private ComponentSpec mCandidateComponentName;
    private KeyboardComponents mGlobal;
    private ComponentPanel mPanel;

    @Override
    public ComponentSpec getComponentName() {
        return mCandidateComponentName;
    }

    /**
     * Subclasses reach the keyboard controller through this object, as InputTypeCompTemplate does.
     */
    public KeyboardComponents getGlobal() {
        return mGlobal;
    }

    public ComponentPanel getPanel() {
        return mPanel;
    }

    @Override
    public void setComponentName(ComponentSpec name) {
        this.mCandidateComponentName = name;
    }

    @Override
    public void setGlobal(KeyboardComponents global) {
        this.mGlobal = global;
    }

    @Override
    public void setPanel(ComponentPanel panel) {
        this.mPanel = panel;
    }
}
