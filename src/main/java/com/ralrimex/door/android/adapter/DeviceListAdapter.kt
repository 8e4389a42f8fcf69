/*
 * Lists Bluetooth LE scan results, one row each with device name, address and RSSI. Lists are
 * diffed by device address, and a row tap reports its position to the listener from setListener.
 */
package com.ralrimex.door.android.adapter

import android.bluetooth.le.ScanResult
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ralrimex.door.android.databinding.ItemScanDeviceBinding

class DeviceListAdapter : ListAdapter<ScanResult, DeviceListViewHolder>(DIFF_CALLBACK) {
    /**
     * Overwritten on every onCreateViewHolder; rows are filled through each holder's own views
     * instead.
     */
    private lateinit var binding: ItemScanDeviceBinding
    private var listener: OnItemSelectListener?=null
    fun setListener(listener: OnItemSelectListener?) { this.listener = listener }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceListViewHolder {
        binding = ItemScanDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceListViewHolder(binding.name,binding.rssi,binding.address)
    }

    override fun onBindViewHolder(holder: DeviceListViewHolder, position: Int) {
        holder.tvDeviceName.text= getItem(position).device.name
        holder.tvDeviceAddress.text=getItem(position).device.address
        // For example an rssi of -67 gives the text RSSI:-67dBm.
        holder.tvDeviceRssi.text = "RSSI:"+getItem(position).rssi+"dBm"
        holder.itemView.setOnClickListener {
            // Uses the position captured at bind time; with no listener set the tap does nothing.
            listener?.onItemSelected(position);
        }

    }

    companion object {
        /**
         * Same address means same row; a changed rssi for it rebinds that row in place.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ScanResult> = object : DiffUtil.ItemCallback<ScanResult>() {
            override fun areItemsTheSame(oldItem: ScanResult, newItem: ScanResult): Boolean {
                return oldItem.device.address == newItem.device.address
            }

            override fun areContentsTheSame(oldItem: ScanResult, newItem: ScanResult): Boolean {
                return oldItem.device.address == newItem.device.address && oldItem.rssi == newItem.rssi
            }
        }
    }
}
