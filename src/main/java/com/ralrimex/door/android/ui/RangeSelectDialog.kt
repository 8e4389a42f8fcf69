/*
 * A bottom-anchored dialog for picking an integer with a seek bar. onCreateView inflates the
 * binding and applies the max and min bounds. onViewCreated attaches the change listener, sets the
 * starting value and shows the optional end labels. onStart pins the window to the bottom at full
 * width. The chosen progress reaches the caller only when the confirm button is pressed.
 */
package com.ralrimex.door.android.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import com.ralrimex.door.android.databinding.BottomRangeSelectLayoutBinding

class RangeSelectDialog(val min: Int,val max: Int,val unit:String,val value: Int,val minStr: String = "",val maxStr: String = "") : DialogFragment(){

    private lateinit var binding: BottomRangeSelectLayoutBinding

    private var listener: OnSelectListener? = null
    fun setListener(listener: OnSelectListener?) { this.listener = listener }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  BottomRangeSelectLayoutBinding.inflate(layoutInflater,container,false)
        binding.seekBar.max = max
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // SeekBar.min exists only from API 26. On older devices the lower bound stays 0, so
            // with min 10 and max 100 a user can still pick 0.
            binding.seekBar.min = min
        }
       return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label is rebuilt on every change as progress followed by unit; for example,
                // 30 and "s" give "30s".
                binding.tvValue.text = "$progress${unit}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        binding.buttonConfirm.setOnClickListener {
            // This passes the bar's current progress, which the SeekBar keeps within its bounds,
            // and leaves the dialog open.
            listener?.onSelect(binding.seekBar.progress)
        }
        // The listener is already attached here, so a changed progress refreshes the label. The
        // next line sets the text explicitly because no callback fires when value equals the bar's
        // current progress.
        binding.seekBar.progress = value
        binding.tvValue.text = "$value${unit}"

        // Both labels are replaced only when minStr and maxStr are both non-empty; otherwise the
        // layout's own text stays.
        if (TextUtils.isEmpty(maxStr)||TextUtils.isEmpty(minStr)){
            return
        }else{
            binding.tvMinStr.text = minStr
            binding.tvMaxStr.text = maxStr
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        val window = dialog.window!!
        val params = window.attributes
        // The window sits along the bottom edge at full width, and the transparent background lets
        // the layout's own background show.
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    interface OnSelectListener{
        fun onSelect(value: Int)
    }

}
