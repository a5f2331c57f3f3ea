package com.lansano.wimini.activity.fragment

// change listener that does nothing
internal object ChineseAssocIgnore : (Any) -> Unit {
    /**
     * Registered only so onValueChanged yields the preference passed to addLinkedPreference.
     */
    override fun invoke(p1: Any) = Unit
}
