/*
 * Holds one scan row's three TextViews; the item view is the name view's root.
 */
package com.ralrimex.door.android.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class DeviceListViewHolder(val tvDeviceName: TextView, val tvDeviceRssi: TextView,val tvDeviceAddress:TextView) : RecyclerView.ViewHolder(tvDeviceName.rootView)  {


}
