/*
 * Points a preference's intent at the batch user-word activity by explicit package and class name;
 * WordListPrefInit uses it.
 */
package com.lansano.wimini.activity.fragment

import android.content.Intent

internal object BatchIntentInit : (Intent) -> Unit {
    override fun invoke(it: Intent) {
        it.setClassName("com.lansano.wimini", "com.lansano.wimini.activity.fragment.dict.BatchUserWordActivity")
    }
}
