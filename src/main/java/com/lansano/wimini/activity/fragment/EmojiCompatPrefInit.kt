/*
 * Builds the emoji compatibility checkbox, binding its checked state to the funcStatus item of
 * EmojiCompatSettings and linking it to the EmojiPicFunction singleton. Unlike the other
 * checkboxes on this screen, it sets no key.
 */
package com.lansano.wimini.activity.fragment

import android.preference.CheckBoxPreference
import com.lansano.wimini.dimens.EmojiCompatSettings
import com.lansano.wimini.function.EmojiPicFunction
import sellatec.space.multipreference.bindItem
import sellatec.space.multipreference.linkWithFunction

internal object EmojiCompatPrefInit : (CheckBoxPreference) -> Unit {
    override fun invoke(it: CheckBoxPreference) {
        it.title = "emoji兼容模式"
        it.summary = "emoji显示不正常请开启"
        it.bindItem(EmojiCompatSettings.instance.funcStatus)
        it.linkWithFunction(EmojiPicFunction.getInstance())
    }
}
