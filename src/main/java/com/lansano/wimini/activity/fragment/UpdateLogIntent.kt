/*
 * Points a supplied intent at UpdateLogActivity by explicit package and class name, with the MAIN
 * action, so no intent resolution is needed.
 */
package com.lansano.wimini.activity.fragment

import android.content.Intent

object UpdateLogIntent : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.action = "android.intent.action.MAIN"

        intent.setClassName("com.lansano.wimini",
                "com.lansano.wimini.activity.fragment.about.UpdateLogActivity")
    }

}
