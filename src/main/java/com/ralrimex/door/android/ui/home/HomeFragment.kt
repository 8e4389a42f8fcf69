/*
 * Drives the door-control home screen by wiring four door buttons to HomeViewModel commands, a
 * link control, and labels fed by the application's LiveData. Door commands go out only while the
 * application holds a token; otherwise a prompt toast appears. The connection state rewrites the
 * button, name and state labels, and a disconnect resets the temperature to dashes. The
 * isShouldToast flag is cleared in onCreateView and set in onViewCreated, and it decides whether a
 * toast value reaching the observer is shown or swallowed.
 */
package com.ralrimex.door.android.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ralrimex.door.android.AppApplication
import com.ralrimex.door.android.R
import com.ralrimex.door.android.databinding.FragmentHomeBinding
import kotlin.math.max

class HomeFragment : Fragment() {
    /**
     * Read from the context's application context in onCreateView, so it must not be used before
     * that call.
     */
    private lateinit var application: AppApplication
    private var _binding: FragmentHomeBinding? = null
    private val homeViewModel: HomeViewModel by viewModels {HomeViewModel.Factory}
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Gate for the toast observer: while false, the next delivered value is swallowed and the gate
     * opens.
     */
    private var isShouldToast = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        isShouldToast = false
        application = context?.applicationContext as AppApplication
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root
        binding.imageLinkDevice.setOnClickListener {
            // The link button toggles: when already connected it drops the serial link instead of
            // scanning again, and the null-safe call skips the disconnect when no port exists.
            if (application.bleConnectStateLiveData.value == true){
                application.serialPort?.disconnect()
            }else{
                findNavController().navigate(R.id.scan_device)
            }
        }
        binding.imageAutoOpen.setOnClickListener {
            // Readiness is judged by the token, not by the BLE state, because every view model
            // command is built from that token.
            if (isConnect()) {
            homeViewModel.autoOpenDoor()
            } else {
                Toast.makeText(context, R.string.please_link_device, Toast.LENGTH_SHORT).show()
            }
        }
        binding.imageKeepCloseDoor.setOnClickListener {
            if (isConnect()) {
                homeViewModel.keepCloseDoor()
            } else {
                Toast.makeText(context, R.string.please_link_device, Toast.LENGTH_SHORT).show()
            }
        }
        binding.imageKeepOpenDoor.setOnClickListener {
            if (isConnect()) {
                homeViewModel.keepOpenDoor()
            } else {
                Toast.makeText(context, R.string.please_link_device, Toast.LENGTH_SHORT).show()
            }
        }
        binding.imageStop.setOnClickListener {
            if (isConnect()) {
                homeViewModel.stopDoor()
            } else {
                Toast.makeText(context, R.string.please_link_device, Toast.LENGTH_SHORT).show()
            }
        }
        homeViewModel.toast.observe(viewLifecycleOwner){
            // A null value or a closed gate only opens the gate, and later non-null values are
            // shown.
            if (it == null || !isShouldToast){
                isShouldToast = true
            } else {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }

        application.state3LiveData.observe(viewLifecycleOwner){
            // Shows the higher of the two readings, so temp1 21 and temp2 23 give "23℃".
            binding.tvTemperature.text = "${max(it.temp1,it.temp2)}℃"
        }

        application.bleConnectStateLiveData.observe(viewLifecycleOwner){
            if (it){
                binding.tvConnectBtn.setText(R.string.connect_btn_connected)
                binding.tvConnectName.setText(R.string.connect_name_conntected)
            }else{
                binding.tvConnectBtn.setText(R.string.connect_btn_disconnected)
                binding.tvConnectName.setText(R.string.link_device)
                // Clears the reading on disconnect so the last temperature does not stay on
                // screen.
                binding.tvTemperature.text = "----"
            }
            binding.tvConnectState.text = getString(if (it) R.string.connected_state else R.string.not_connect_state)
        }
        binding.tvConnectState.setOnClickListener {
            if (application.bleConnectStateLiveData.value == true){
                application.serialPort?.disconnect()
            }else{
                // Reuses the link button's handler, which in this branch navigates to device
                // scanning.
                binding.imageLinkDevice.performClick()
            }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isShouldToast = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the temperature on return to the screen, but only when state exists and the
        // link is up; the elvis fallback covers the value turning null between the two reads.
        if(application.state3LiveData.value!=null){
            if (application.bleConnectStateLiveData.value == true){
                binding.tvTemperature.text = application.state3LiveData.value?.let {
                    "${max(it.temp1,it.temp2)}℃"
                } ?: "----"
            }
        }

    }

    private fun isConnect() : Boolean {
        // A set token means commands can be built; HomeViewModel dereferences it with !!.
        return application.token != null
    }

}
