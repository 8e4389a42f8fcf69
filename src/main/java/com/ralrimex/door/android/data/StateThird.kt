/*
 * Immutable record of five integer readings: hardware version, two temperatures and two buffer
 * distances.
 */
package com.ralrimex.door.android.data

data class StateThird(
    /**硬件版本号*/
    val version: Int,
    /**四门电机温度传感器*/
    val temp1: Int,

    /**常闭门面板上*/
    val temp2: Int,

    /**锁口缓冲距离传感器*/
    val lockPortBufferDistance: Int,

    /**源口缓冲距离传感器*/
    val sourcePortBufferDistance: Int
)
