/*
 * Handles Enter by passing it to the shared MonkeyMachine through inputEnter, leaving the press
 * handling to its template.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.imp.keyimp.action.template.DfltEnterActionTemplate;

public class DfltCHEnterAction extends DfltEnterActionTemplate {

    @Override
    protected void onEnter() {
        getGlobal().getMonkeyMachine().inputEnter();
    }

}
