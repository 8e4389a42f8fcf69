/*
 * Shows the door's settings and lets the user change open speed, close speed, open-remain time and
 * the electric lock. Each control first checks for a token on AppApplication, then opens a picker
 * dialog or reads the switch, and passes the chosen value to UserSettingViewModel. It also writes
 * that value into the shared state1LiveData object. Observers run the other way: device state from
 * state1LiveData is copied into the view model, and eleState drives the switch. BLE connection
 * state enables or disables the switch.
 */
package com.ralrimex.door.android.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.ralrimex.door.android.AppApplication
import com.ralrimex.door.android.R
import com.ralrimex.door.android.databinding.FragmentUserSettingBinding
import com.ralrimex.door.android.ui.RangeSelectDialog
import com.ralrimex.door.android.ui.view.BottomDialog

class UserSettingFragment : Fragment() {
    /**
     * The viewModels delegate scopes this view model to the fragment and builds it through its
     * Factory. The dialogs read their start values from it and the observers below write into it.
     */
    val userSettingViewModel: UserSettingViewModel by viewModels {
        UserSettingViewModel.Factory
    }
    private var _binding: FragmentUserSettingBinding? = null
    
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    lateinit var application: AppApplication
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        
        // Cast to AppApplication because the token, state1LiveData and bleConnectStateLiveData all
        // come from it.
        application = getContext()?.applicationContext as AppApplication
        _binding = FragmentUserSettingBinding.inflate(inflater, container, false)
        val root: View = binding.root
        binding.imageOpenSpeed.setOnClickListener {
            if (!isConnect()){
                Toast.makeText(getContext(),R.string.please_link_device,Toast.LENGTH_SHORT).show()
                return@setOnClickListener;
            }
            // Read with !!, so openDoorSpeed must already hold a value before this button is
            // tapped. The dialog opens at that value.
            val value = userSettingViewModel.openDoorSpeed.value!!
            // The picker is limited to 1..5, with text labels at the low and high ends.
            var dialog = RangeSelectDialog(1,5,"",value,"小","大")
            dialog.setListener(object : RangeSelectDialog.OnSelectListener{
                override fun onSelect(value: Int) {
                    dialog.dismiss()
                    userSettingViewModel.openDoorSpeedSet(value)
                    // The shared state object is changed in place and then assigned back to the
                    // same LiveData. That assignment notifies its observers, including the one
                    // below. If state1 is null, nothing is written back.
                    val state1 = application.state1LiveData.value
                    state1?.openDoorSpeed = value.toByte()
                    if (state1 != null) application.state1LiveData.value = state1
                }

            })
            dialog.show(childFragmentManager,"")
        }
        binding.imageCloseSpeed.setOnClickListener {
            if (!isConnect()){
                Toast.makeText(getContext(),R.string.please_link_device,Toast.LENGTH_SHORT).show()
                return@setOnClickListener;
            }
            val value = userSettingViewModel.closeDoorSpeed.value!!
            var dialog = RangeSelectDialog(1,5,"",value,"小","大")
            dialog.setListener(object : RangeSelectDialog.OnSelectListener{
                override fun onSelect(value: Int) {
                    dialog.dismiss()
                    userSettingViewModel.closeDoorSpeedSet(value)
                    val state1 = application.state1LiveData.value
                    state1?.closeDoorSpeed = value.toByte()
                    if (state1 != null) application.state1LiveData.value = state1
                }

            })
            dialog.show(childFragmentManager,"")
        }
        binding.imageTime.setOnClickListener {
            if (!isConnect()){
                Toast.makeText(getContext(),R.string.please_link_device,Toast.LENGTH_SHORT).show()
                return@setOnClickListener;
            }
            val value = userSettingViewModel.timeRemain.value!!
            // The remain time range is 1..120, shown with an "s" suffix. Its end-label arguments
            // are not passed here.
            var dialog = RangeSelectDialog(1,120,"s",value)
            dialog.setListener(object : RangeSelectDialog.OnSelectListener{
                override fun onSelect(value: Int) {
                    dialog.dismiss()
                    userSettingViewModel.openRemainTimeSet(value)
                    val state1 = application.state1LiveData.value
                    state1?.openDoorRemainTime = value.toByte()
                    if (state1 != null) application.state1LiveData.value = state1
                }

            })
            dialog.show(childFragmentManager,"")
        }
        binding.imageMode.setOnClickListener {
            if (!isConnect()){
                Toast.makeText(getContext(),R.string.please_link_device,Toast.LENGTH_SHORT).show()
                return@setOnClickListener;
            }
            // Picking a mode only shows a toast with the chosen item. Nothing is sent to the view
            // model.
            val dialog = BottomDialog.newInstance(getString(R.string.please_select), arrayOf("模式1", "模式2", "模式3"))
            dialog.show(childFragmentManager,"dialog")
            dialog.setListener {
                Toast.makeText(getContext(),""+it,Toast.LENGTH_LONG).show()
            }
        }

        // Changing isChecked from code (the eleState observer or onResume) also reaches this
        // listener once the switch's animation ends. Such a change matches eleState and is
        // skipped, so only the user's toggle calls eleLockSet.
        binding.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked == userSettingViewModel.eleState.value) return@setOnCheckedChangeListener

            if (!isConnect()){
                Toast.makeText(getContext(),R.string.please_link_device,Toast.LENGTH_SHORT).show()
                return@setOnCheckedChangeListener;
            }

            userSettingViewModel.eleLockSet(isChecked);
            val state1 = application.state1LiveData.value
            // The lock is stored as byte 1 for on and 0 for off, the same encoding the observer
            // checks when it turns eleLockState back into a Boolean.
            state1?.eleLockState = if (isChecked) 1.toByte() else 0.toByte()
            if (state1 != null) application.state1LiveData.value = state1
        }


        // Pushes eleState into the switch. The listener above ignores this change because
        // isChecked then equals eleState.
        userSettingViewModel.eleState.observe(viewLifecycleOwner, Observer {
            binding.switchButton.isChecked = it
        })

        application.state1LiveData.observe(viewLifecycleOwner, Observer {
            // Device state is copied only after openDoorSpeed has a value; until then every update
            // is dropped here. Example: a state with closeDoorSpeed 3 and eleLockState 1 sets
            // closeDoorSpeed to 3 and eleState to true, which checks the switch.
            if (userSettingViewModel.openDoorSpeed.value == null) return@Observer
            userSettingViewModel.openDoorSpeed.value = it.openDoorSpeed.toInt()
            userSettingViewModel.closeDoorSpeed.value = it.closeDoorSpeed.toInt()
            userSettingViewModel.timeRemain.value = it.openDoorRemainTime.toInt()
            userSettingViewModel.eleState.value = it.eleLockState.toInt() == 1
        })

        // Only the switch follows BLE state. The buttons instead check the token when tapped.
        application.bleConnectStateLiveData.observe(viewLifecycleOwner, Observer {
            binding.switchButton.isEnabled = it
        })

        return root
    }

    private fun isConnect():Boolean{
        // Connection is judged by the presence of a token, not by bleConnectStateLiveData.
        return application.token != null
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding means the binding getter throws from here until the next
        // onCreateView.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the switch on resume, treating a null connection state or null eleState as
        // false.
        binding.switchButton.isEnabled = application.bleConnectStateLiveData.value == true
        binding.switchButton.isChecked = userSettingViewModel.eleState.value == true
    }
}
