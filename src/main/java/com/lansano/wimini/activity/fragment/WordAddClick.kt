/*
 * Click handler that goes up four outer levels, through WordAddScreenBlock, to show the fragment's
 * add-word dialog.
 */
package com.lansano.wimini.activity.fragment

internal class WordAddClick(val outer: WordAddPrefInit) : (Any) -> Unit {
    override fun invoke(it: Any) {
        outer.outer.outer.outer.fragment.showAddWordDialog()
    }
}
