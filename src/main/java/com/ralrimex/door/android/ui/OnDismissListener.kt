/*
 * Callback that ConnectingDialog calls when its content view is tapped.
 */
package com.ralrimex.door.android.ui

interface OnDismissListener{
    fun onDismiss()
}
