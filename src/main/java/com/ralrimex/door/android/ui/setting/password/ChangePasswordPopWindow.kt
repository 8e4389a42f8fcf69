/*
 * Password-change keypad that reuses the six-digit popup. It overrides onCodeFinished so the first
 * full code is kept as the old password, and the second ends the flow by passing both to
 * inputCallback. The empty base callback is never called, since the override does not call super.
 */
package com.ralrimex.door.android.ui.setting.password

import android.content.Context
import android.view.View
import com.ralrimex.door.android.R
import com.ralrimex.door.android.ui.scan.password.PassValitationPopwindow

/**
 * The login keypad asking twice: first the old password, then the new one.
 */
class ChangePasswordPopWindow(
    context: Context?,
    anchor: View,
    private val inputCallback: OnInputNumberCodeCallback
) : PassValitationPopwindow(context ?: anchor.context, anchor, {}) {

    // Null until the first code, which tells onCodeFinished which round it is in. Example: 123456
    // then 654321 gives onFinished("123456", "654321").
    private var oldPwd: String? = null

    override fun onCodeFinished(code: String) {
        val old = oldPwd
        if (old == null) {
            oldPwd = code
            clearCode()
            binding.pwdTitle.setText(R.string.please_input_new_pwd_title)
        } else {
            inputCallback.onFinished(old, code)
            dismiss()
        }
    }

    interface OnInputNumberCodeCallback {
        fun onFinished(oldPwd: String, newPwd: String)
    }
}
