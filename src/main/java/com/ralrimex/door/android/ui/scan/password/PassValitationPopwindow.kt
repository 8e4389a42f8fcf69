/*
 * Keypad popup that collects a six-digit code. A grid adapter over keys draws each cell, a tap
 * maps its grid position back to the same keys entry, and onKey edits code and redraws the six
 * boxes as dots. When the sixth digit lands, onCodeFinished gets the string; the base version
 * passes it to the callback and dismisses, while subclasses can override it and use clearCode to
 * ask again.
 */
package com.ralrimex.door.android.ui.scan.password

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.PopupWindow
import com.ralrimex.door.android.databinding.ItemViewInputGroupCodeBinding
import com.ralrimex.door.android.databinding.PopViewBinding

/**
 * 6-digit keypad popup at the bottom of the anchor's window. It shows itself on construction; a
 * complete code goes to onCodeFinished.
 */
open class PassValitationPopwindow(
    context: Context,
    anchor: View,
    private val callback: (String) -> Unit
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    protected val binding = PopViewBinding.inflate(LayoutInflater.from(context))

    /**
     * Digits entered so far, never more than six.
     */
    private val code = StringBuilder()

    private val numberViews = binding.run {
        listOf(number1TextView, number2TextView, number3TextView, number4TextView, number5TextView, number6TextView)
    }

    // Keypad cells: 1-9, an empty cell, 0 and the delete key.
    private val keys = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE)

    init {
        contentView = binding.root
        isFocusable = true
        binding.popClose.setOnClickListener { dismiss() }
        // Layout id 0 is never inflated, because getView builds each cell itself: the delete cell
        // shows only its image, and the blank cell shows nothing.
        binding.numbersGridView.adapter = object : ArrayAdapter<String>(context, 0, keys) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val item = ItemViewInputGroupCodeBinding.inflate(LayoutInflater.from(context), parent, false)
                val isDelete = keys[position] == DELETE
                item.numberTextView.text = if (isDelete) "" else keys[position]
                item.numberDeleteImageView.visibility = if (isDelete) View.VISIBLE else View.GONE
                return item.root
            }
        }
        // The position indexes keys directly, for example position 10 is "0" and 11 is delete.
        binding.numbersGridView.setOnItemClickListener { _, _, position, _ -> onKey(keys[position]) }
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }

    private fun onKey(key: String) {
        // Delete drops the last digit, or nothing if there is none. The blank cell and any digit
        // after six return early, and other digits are appended. Example: with code "123", delete
        // gives "12" and two dots.
        when {
            key == DELETE -> if (code.isNotEmpty()) code.deleteCharAt(code.length - 1)
            key.isEmpty() || code.length == 6 -> return
            else -> code.append(key)
        }
        showCode()
        // Only the append that makes six reaches here with length 6, since a seventh tap returns
        // early.
        if (code.length == 6) {
            onCodeFinished(code.toString())
        }
    }

    private fun showCode() {
        // Box i shows a dot while i < code.length; with code "12", boxes 0 and 1 show dots and the
        // rest are blank.
        numberViews.forEachIndexed { i, view -> view.text = if (i < code.length) "●" else "" }
    }

    /**
     * Empties the six boxes for a new code.
     */
    protected fun clearCode() {
        code.setLength(0)
        showCode()
    }

    /**
     * Called with the six digits; the login popup hands them to the callback and closes.
     */
    protected open fun onCodeFinished(code: String) {
        callback(code)
        dismiss()
    }

    companion object {
        private const val DELETE = "del"
    }
}
