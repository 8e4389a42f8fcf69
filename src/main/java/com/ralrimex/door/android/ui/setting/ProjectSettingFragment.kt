/*
 * Shows a settings screen for a door controller and sends each edited setting back to the device.
 * Device state arrives through three LiveData streams on the application object. The fragment
 * copies their fields as strings into the view model's LiveData, and per-row observers format
 * those strings into the menu rows. Tapping a row opens a picker. The choice is written to the
 * same view-model LiveData, a view-model setter is called, and the application is asked for a
 * fresh state so that the device's answer flows back through the same observers. Password changes
 * skip the view model and build a serial frame here.
 */
package com.ralrimex.door.android.ui.setting

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ralrimex.door.android.AppApplication
import com.ralrimex.door.android.PrivacyShowActivity
import com.ralrimex.door.android.R
import com.ralrimex.door.android.databinding.FragmentProjectSettingBinding
import com.ralrimex.door.android.repository.CMD
import com.ralrimex.door.android.repository.Command
import com.ralrimex.door.android.ui.RangeSelectDialog
import com.ralrimex.door.android.ui.setting.password.ChangePasswordPopWindow
import com.ralrimex.door.android.ui.view.BottomDialog

/**
 * Acts as its own click listener, so every settings row is handled by the single onClick below and
 * told apart by view id.
 */
class ProjectSettingFragment : Fragment(), View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws at the !! on the next line.
     */
    private var _binding: FragmentProjectSettingBinding? = null

    private val binding get() = _binding!!

    /**
     * Scoped to this fragment and built through ProjectSettingViewModel.Factory, so its LiveData
     * values outlive the view and survive view recreation.
     */
    internal val projectSettingViewModel: ProjectSettingViewModel by viewModels {
        ProjectSettingViewModel.Factory
    }

    /**
     * Set in onCreateView before any observer or click handler uses it. isConnect, onClick and the
     * state observers all read it.
     */
    internal lateinit var application: AppApplication

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Requires the application context to be an AppApplication. Any other type, or a null
        // context, makes this cast throw.
        application = context?.applicationContext as AppApplication
        _binding = FragmentProjectSettingBinding.inflate(inflater, container, false)
        // Only the row names are set here. Row values are filled later by the observers registered
        // in addViewObserver.
        binding.run {
            studyFractionMenuView.setTvName(getString(R.string.study_fraction))
            runFractionMenuView.setTvName(getString(R.string.run_fraction))
            temperatureReportMenuView.setTvName(getString(R.string.temperature_report_setting))
            keepCloseSettingMenuView.setTvName(getString(R.string.close_keep_setting))
            openDoorDirectionMenuView.setTvName(getString(R.string.open_door_direction))
            doorLengthMenuView.setTvName(getString(R.string.door_length_setting))
            maxCurrentMenuView.setTvName(getString(R.string.max_current_setting))
            changePwdMenuView.setTvName(getString(R.string.change_pwd))
            changePwdMenuView.setTvValue(getString(R.string.change_pwd_value))
            doorCountSettingMenuView.setTvName(getString(R.string.door_count_setting))
            oneYaMenuView.setTvName(getString(R.string.one_ya_setting))
            sensitivityMenuView.setTvName(getString(R.string.crash_sencitity_setting))
            lockPortMenuView.setTvName(getString(R.string.lock_port_buffer_distance_setting))
            sourcePortMenuView.setTvName(getString(R.string.source_port_buffer_distance_setting))
        }
        // Must run after application is assigned above, because addViewObserver subscribes to the
        // application's state LiveData.
        addViewObserver()
        addViewClickListener()
        return binding.root
    }

    private fun addViewClickListener() {
        binding.studyFractionMenuView.setOnClickListener(this)
        binding.runFractionMenuView.setOnClickListener(this)
        binding.temperatureReportMenuView.setOnClickListener(this)
        binding.keepCloseSettingMenuView.setOnClickListener(this)
        binding.openDoorDirectionMenuView.setOnClickListener(this)
        binding.doorLengthMenuView.setOnClickListener(this)
        binding.maxCurrentMenuView.setOnClickListener(this)
        binding.changePwdMenuView.setOnClickListener(this)
        binding.doorCountSettingMenuView.setOnClickListener(this)
        binding.oneYaMenuView.setOnClickListener(this)
        binding.sensitivityMenuView.setOnClickListener(this)
        binding.lockPortMenuView.setOnClickListener(this)
        binding.sourcePortMenuView.setOnClickListener(this)
        binding.buttonReset.setOnClickListener(this)
        // This lambda does not go through onClick, so the privacy page opens even when no device
        // token is present. The activity gets a "showPrivacy" extra set to true.
        binding.tvPrivacyShow.setOnClickListener {
            val intent = Intent(context, PrivacyShowActivity::class.java)
            val data =Bundle()
            data.putBoolean("showPrivacy",true)
            intent.putExtras(data)
            startActivity(intent)
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again on the next onCreateView. The first group formats view-model strings into
     * row text. The second group copies device state into the view model, which then triggers the
     * first group.
     */
    private fun addViewObserver() {
        projectSettingViewModel.studyFraction.observe(viewLifecycleOwner) {
            binding.studyFractionMenuView.setTvValue(getGearShowStr(it))
        }
        projectSettingViewModel.runFraction.observe(viewLifecycleOwner) {
            binding.runFractionMenuView.setTvValue(getGearShowStr(it))
        }
        projectSettingViewModel.temperature.observe(viewLifecycleOwner) {
            // A temperature string such as "95" is shown as "95℃". The same suffix-append pattern
            // gives cm and A for the length, current and buffer rows.
            binding.temperatureReportMenuView.setTvValue("${it}℃")
        }
        projectSettingViewModel.keepClose.observe(viewLifecycleOwner) {
            // Only the exact string "0" shows 关闭. Every other value, including "1", shows 开启. The
            // one-ya row below uses the same rule.
            binding.keepCloseSettingMenuView.setTvValue(if (it.equals("0")) "关闭" else "开启")
        }
        projectSettingViewModel.openDoorDirection.observe(viewLifecycleOwner) {
            // "0" shows 反向 and any other value shows 正向. This matches the 1 - pos encoding used
            // when the direction is chosen in onClick.
            binding.openDoorDirectionMenuView.setTvValue(if (it.equals("0")) "反向" else "正向")
        }

        projectSettingViewModel.doorLength.observe(viewLifecycleOwner) {
            binding.doorLengthMenuView.setTvValue("${it}cm")
        }
        projectSettingViewModel.maxCurrent.observe(viewLifecycleOwner) {
            binding.maxCurrentMenuView.setTvValue("${it}A")
        }
        projectSettingViewModel.doorCount.observe(viewLifecycleOwner) {
            binding.doorCountSettingMenuView.setTvValue(it)
        }
        projectSettingViewModel.oneYa.observe(viewLifecycleOwner) {
            binding.oneYaMenuView.setTvValue(if (it.equals("0")) "关闭" else "开启")
        }

        projectSettingViewModel.sensitivity.observe(viewLifecycleOwner) {
            binding.sensitivityMenuView.setTvValue(it)
        }
        projectSettingViewModel.lockPortBufferDistance.observe(viewLifecycleOwner) {
            binding.lockPortMenuView.setTvValue("${it}cm")
        }
        projectSettingViewModel.sourcePortBufferDistance.observe(viewLifecycleOwner) {
            binding.sourcePortMenuView.setTvValue("${it}cm")
        }

        // Converts each numeric state field to a string. Setting these values fires the row
        // observers above, so a device update redraws the matching rows.
        application.state1LiveData.observe(viewLifecycleOwner,{
            projectSettingViewModel.studyFraction.value = it.studyFraction.toString()
            projectSettingViewModel.keepClose.value = it.keepCloseDoor.toString()
            projectSettingViewModel.openDoorDirection.value = it.openDoorDirection.toString()
            projectSettingViewModel.oneYa.value = it.oneYa.toString()
        })
        application.state2LiveData.observe(viewLifecycleOwner, {
            projectSettingViewModel.runFraction.value = it.runFraction.toString()
            projectSettingViewModel.temperature.value = it.alarmTemperature.toString()
            projectSettingViewModel.doorLength.value = it.doorLength.toString()
            projectSettingViewModel.maxCurrent.value = it.maxCurrent.toString()
            projectSettingViewModel.sensitivity.value = it.sensitivity.toString()
        })
        application.state3LiveData.observe(viewLifecycleOwner,{
            projectSettingViewModel.lockPortBufferDistance.value = it.lockPortBufferDistance.toString()
            projectSettingViewModel.sourcePortBufferDistance.value = it.sourcePortBufferDistance.toString()
        })
    }

    /**
     * Passes the value through unchanged. A null value throws here, because the !! is applied
     * before returning.
     */
    private fun getGearShowStr(it: String?): String {
        return it!!
    }

    /**
     * Drops the binding so the destroyed view hierarchy is not held while the fragment itself
     * stays alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    /**
     * A non-null application token is the only connection check used by onClick.
     */
    private fun isConnect(): Boolean{
        return application.token != null
    }

    override fun onClick(v: View?) {
        // Every row that goes through onClick is blocked with a toast until a token exists. This
        // includes reset and password change.
        if (!isConnect()) {
            Toast.makeText(context,R.string.please_link_device,Toast.LENGTH_SHORT).show()
            return
        }
        when (v?.id) {
            R.id.study_fraction_menu_view -> {
                // The current value must already be a numeric string. It is normally filled by the
                // state observers, and a null or non-numeric value throws before the dialog opens.
                val currentValue = projectSettingViewModel.studyFraction.value!!.toInt()
                // The dialog receives 1 and 5 with no unit suffix, plus end labels 小 and 大. The
                // run fraction row uses the same arguments.
                val dialog = RangeSelectDialog(1, 5, "", currentValue, "小", "大")
                dialog.setListener(object : RangeSelectDialog.OnSelectListener {
                    // The LiveData is written before the setter is called, so the row label
                    // redraws at once through its observer. requestNewState then asks for the
                    // device's state, which overwrites the value if the device reports something
                    // different.
                    override fun onSelect(value: Int) {
                        dialog.dismiss()
                        projectSettingViewModel.studyFraction.value = value.toString()
                        projectSettingViewModel.setStudyFactory()
                        application.requestNewState()
                    }
                })
                dialog.show(childFragmentManager, "")
            }
            R.id.run_fraction_menu_view -> {
                val currentValue = projectSettingViewModel.runFraction.value!!.toInt()
                val dialog = RangeSelectDialog(1, 5, "", currentValue, "小", "大")
                dialog.setListener(object : RangeSelectDialog.OnSelectListener {
                    override fun onSelect(value: Int) {
                        dialog.dismiss()
                        projectSettingViewModel.runFraction.value = value.toString()
                        projectSettingViewModel.setRunFactory()
                        application.requestNewState()

                    }
                })
                dialog.show(childFragmentManager, "")
            }
            R.id.temperature_report_menu_view -> {
                val currentValue = projectSettingViewModel.temperature.value!!.toInt()
                val dialog = RangeSelectDialog(
                    80,
                    120,
                    "℃",
                    currentValue
                )
                dialog.setListener(object : RangeSelectDialog.OnSelectListener {
                    override fun onSelect(value: Int) {
                        dialog.dismiss()
                        projectSettingViewModel.temperature.value = value.toString()
                        projectSettingViewModel.setTemperature()
                        application.requestNewState()
                    }
                })
                dialog.show(childFragmentManager, "")
            }
            // The picker index is stored directly. Position 0 (关闭) becomes "0" and position 1 (开启)
            // becomes "1", which the observer maps back to the same labels.
            R.id.keep_close_setting_menu_view -> {
                val dialog = BottomDialog.newInstance(getString(R.string.please_select), arrayOf("关闭", "开启"))
                dialog.show(childFragmentManager, "dialog")
                dialog.setListener(object : BottomDialog.OnClickDialog {
                    override fun select(pos: Int) {
                        projectSettingViewModel.keepClose.value = "$pos"
                        projectSettingViewModel.setKeepCloseDoor()
                        application.requestNewState()
                    }
                })
            }
            R.id.open_door_direction_menu_view -> {
                val dialog = BottomDialog.newInstance(getString(R.string.please_select), arrayOf("正向", "反向"))
                dialog.show(childFragmentManager, "dialog")
                dialog.setListener(object : BottomDialog.OnClickDialog {
                    override fun select(pos: Int) {
                        // The options are listed as 正向 then 反向, so the index is inverted. Picking
                        // 正向 (pos 0) stores "1", and picking 反向 (pos 1) stores "0".
                        projectSettingViewModel.openDoorDirection.value = "${1 - pos}"
                        projectSettingViewModel.setOpenDoorDirection()
                        application.requestNewState()
                    }
                })
            }
            R.id.door_length_menu_view -> {
                val currentValue = projectSettingViewModel.doorLength.value!!.toInt()
                val dialog = RangeSelectDialog(
                    50,
                    80,
                    "cm",
                    currentValue
                )
                dialog.setListener(object : RangeSelectDialog.OnSelectListener {
                    override fun onSelect(value: Int) {
                        dialog.dismiss()
                        projectSettingViewModel.doorLength.value = value.toString()
                        projectSettingViewModel.setDoorLength()
                        application.requestNewState()
                    }
                })
                dialog.show(childFragmentManager, "")
            }
            R.id.max_current_menu_view -> {
                val currentValue = projectSettingViewModel.maxCurrent.value!!.toInt()
                val dialog = RangeSelectDialog(1, 50, "A", currentValue)
                dialog.setListener(object : RangeSelectDialog.OnSelectListener {
                    override fun onSelect(value: Int) {
                        dialog.dismiss()
                        projectSettingViewModel.maxCurrent.value = value.toString()
                        projectSettingViewModel.setMaxCurrent()
                        application.requestNewState()
                    }
                })
                dialog.show(childFragmentManager, "")
            }
            // No dialog is shown. The view model's reset runs immediately and fresh state is
            // requested.
            R.id.button_reset -> {
                projectSettingViewModel.reset()
                application.requestNewState()
            }
            R.id.change_pwd_menu_view -> {
                // The dimming overlay is shown before the popup opens and hidden again by the
                // popup's dismiss listener below.
                setDarkWindow(true)
                val mPwdChangePopwindow = ChangePasswordPopWindow(
                    context,
                    binding.buttonReset,
                    object : ChangePasswordPopWindow.OnInputNumberCodeCallback {
                        override fun onFinished(oldPwd: String, newPwd: String) {
                            // Password packet: old password bytes start at index 4, new password follows
                            val changePasswordFrame = Command.byteArrayOfInts(
                                0xA5,
                                0x5A,
                                0x00,
                                CMD.CHANGE_PWD.value.toInt(),
                                0x01,
                                0x02,
                                0x03,
                                0x04,
                                0x05,
                                0x06,
                                0x01,
                                0x02,
                                0x03,
                                0x04,
                                0x05,
                                0x06,
                                0x00,
                                0x0D
                            )
                            // Bytes are copied in order from index 4: first the old password, then
                            // the new one directly after it. For example, two six-character ASCII
                            // passwords fill indices 4–9 and 10–15 and leave the last two bytes of
                            // the frame as built. toByteArray uses UTF-8, so a non-ASCII character
                            // takes more than one byte.
                            var x = 4
                            for (i in oldPwd.toByteArray()) {
                                changePasswordFrame[x] = i
                                x++
                            }
                            for (i in newPwd.toByteArray()) {
                                changePasswordFrame[x] = i
                                x++
                            }
                            // With a null serialPort the safe call sends nothing, but a new state
                            // is still requested.
                            application.serialPort?.send(changePasswordFrame)
                            application.requestNewState()
                        }
                    }).apply {
                    // The dismiss listener is the only place the overlay is hidden after a
                    // password change.
                    setOnDismissListener {
                        setDarkWindow(false)
                    }
                }
            }
            R.id.door_count_setting_menu_view -> {
                val currentValue = projectSettingViewModel.doorCount.value!!.toInt()
                // The dialog receives 2 and 40 with no unit suffix, so the door count row shows a
                // bare number.
                val dialog = RangeSelectDialog(2, 40, "", currentValue)
                dialog.setListener(object : RangeSelectDialog.OnSelectListener {
                    override fun onSelect(value: Int) {
                        dialog.dismiss()
                        projectSettingViewModel.doorCount.value = value.toString()
                        projectSettingViewModel.setDoorCount()
                        application.requestNewState()
                    }
                })
                dialog.show(childFragmentManager, "")
            }
            R.id.one_ya_menu_view -> {
                val dialog = BottomDialog.newInstance(getString(R.string.please_select), arrayOf("开启", "关闭"))
                dialog.show(childFragmentManager, "dialog")
                dialog.setListener(object : BottomDialog.OnClickDialog {
                    override fun select(pos: Int) {
                        // The options are listed as 开启 then 关闭, so the index is inverted. 开启 (pos
                        // 0) stores "1" and 关闭 (pos 1) stores "0", matching the observer's
                        // mapping.
                        projectSettingViewModel.oneYa.value = "${1 - pos}"
                        projectSettingViewModel.setOneYa()
                        application.requestNewState()
                    }
                })
            }
            R.id.sensitivity_menu_view -> {
                val currentValue = projectSettingViewModel.sensitivity.value!!.toInt()
                val dialog = RangeSelectDialog(
                    1,
                    5, "",
                    currentValue
                )
                dialog.setListener(object : RangeSelectDialog.OnSelectListener {
                    override fun onSelect(value: Int) {
                        dialog.dismiss()
                        projectSettingViewModel.sensitivity.value = value.toString()
                        projectSettingViewModel.setSensitivity()
                        application.requestNewState()
                    }
                })
                dialog.show(childFragmentManager, "")
            }
            R.id.lock_port_menu_view -> {
                val currentValue = projectSettingViewModel.lockPortBufferDistance.value!!.toInt()
                // The dialog receives 0 and 50 with a cm suffix. The source port row below uses
                // the same arguments.
                val dialog = RangeSelectDialog(0, 50, "cm", currentValue)
                dialog.setListener(object : RangeSelectDialog.OnSelectListener {
                    override fun onSelect(value: Int) {
                        dialog.dismiss()
                        projectSettingViewModel.lockPortBufferDistance.value = value.toString()
                        projectSettingViewModel.setLockPortBufferDistance()
                        application.requestNewState()
                    }
                })
                dialog.show(childFragmentManager, "")
            }
            R.id.source_port_menu_view -> {
                val currentValue = projectSettingViewModel.sourcePortBufferDistance.value!!.toInt()
                val dialog = RangeSelectDialog(
                    0,
                    50,
                    "cm",
                    currentValue
                )
                dialog.setListener(object : RangeSelectDialog.OnSelectListener {
                    override fun onSelect(value: Int) {
                        dialog.dismiss()
                        projectSettingViewModel.sourcePortBufferDistance.value = value.toString()
                        projectSettingViewModel.setSourcePortBufferDistance()
                        application.requestNewState()
                    }
                })
                dialog.show(childFragmentManager, "")
            }
        }
    }

    /**
     * Created lazily on the first setDarkWindow call and then reused, so at most one overlay is
     * added to the activity per fragment instance.
     */
    private var mDialogView: View? = null
    private fun setDarkWindow(isDark: Boolean) {
        // The view is built and attached to the activity's content frame only once. It is full
        // size, black, and at alpha 0.6.
        if (null == mDialogView) {
            mDialogView = View(context)
            val layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            mDialogView!!.layoutParams = layoutParams
            mDialogView!!.visibility = View.VISIBLE
            mDialogView!!.setBackgroundColor(Color.parseColor("#000000"))
            mDialogView!!.alpha = 0.6f
            // The overlay goes into the activity's content FrameLayout rather than this fragment's
            // layout, so it covers the whole screen area under the popup.
            val rootView = activity?.window?.decorView?.findViewById<FrameLayout>(android.R.id.content)
            rootView?.addView(mDialogView)
        }
        // After the first call, showing and hiding only toggle between VISIBLE and GONE. The view
        // is never removed or re-added.
        if (isDark) {
            mDialogView!!.visibility = View.VISIBLE
        } else {
            mDialogView!!.visibility = View.GONE
        }
    }

}
