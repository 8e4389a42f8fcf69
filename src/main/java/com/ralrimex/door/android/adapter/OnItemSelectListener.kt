/*
 * Callback receiving the adapter position of a tapped device row.
 */
package com.ralrimex.door.android.adapter

interface OnItemSelectListener {
    fun onItemSelected(position:Int)
}
