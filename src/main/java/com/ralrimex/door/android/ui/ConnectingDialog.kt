/*
 * A cancelable dialog showing fragment_connecting that reports taps on its content view to an
 * optional listener.
 */
package com.ralrimex.door.android.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.ralrimex.door.android.R

class ConnectingDialog : DialogFragment(R.layout.fragment_connecting) {

    init {
        isCancelable = true
    }

    private var dismissListener: OnDismissListener? = null
    fun setDismissListener(listener: OnDismissListener?) { this.dismissListener = listener }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tap only calls the listener and does not dismiss the dialog itself; with no listener
        // set, the tap does nothing.
        view.setOnClickListener { dismissListener?.onDismiss() }
    }
}
