/*
 * Defines the account preference screen as a builder block. An extension on AccountFragment
 * returns a lambda that adds two categories when a PreferenceBuilder runs it. Each clickable entry
 * calls back into that fragment to open a dialog or start an upload or download.
 */
package com.lansano.wimini.activity.fragment

import com.lansano.wimini.function.LoginFunction
import sellatec.space.multipreference.PreferenceBuilder
import sellatec.space.multipreference.addCategory
import sellatec.space.multipreference.addCheckBox
import sellatec.space.multipreference.addPreference
import sellatec.space.multipreference.onClick

class AccountPrefScreen {

    // Builds the account section: login/register entries and the cloud sync options.
    fun AccountFragment.createPrefScreen(): PreferenceBuilder.() -> Unit = {
        addCategory {
            addPreference {
                key = "pk_user_login"
                // Title and summary come from the LoginFunction singleton each time the block
                // runs, so they show login state only as of that moment.
                title = LoginFunction.getInstance().title
                summary = LoginFunction.getInstance().summary
                onClick {
                    // The labelled receiver directs the call to the AccountFragment, not to a
                    // builder receiver in scope.
                    this@createPrefScreen.showAccountDialog()
                }
            }

            addPreference {
                key = "pk_user_register"
                title = "快速注册"
                onClick {
                    this@createPrefScreen.showRegisterDialog()
                }
            }
        }.configure { title = "账号管理" }
        addCategory {
            addPreference {
                key = "pk_user_sync_upload"
                title = "上传备份"
                summary = "上传词库至云端"
                onClick {
                    this@createPrefScreen.uploadSync()
                }
            }

            addPreference {
                key = "pk_user_sync_download"
                title = "下载备份"
                summary = "从云端恢复词库"
                onClick {
                    this@createPrefScreen.downloadSync()
                }
            }
            addCheckBox {
                // Both sync checkboxes start checked until the user clears them.
                setDefaultValue(true)
                key = "pk_sync_repo"
                title = "个人词库"
            }
            addCheckBox {
                setDefaultValue(true)
                key = "pk_sync_setting"
                title = "偏好配置"
            }
        }.configure {
            // Only this category gets its own key, so it can be looked up by it.
            key = "user_sync_option"
            title = "同步选项"
        }

    }
}
