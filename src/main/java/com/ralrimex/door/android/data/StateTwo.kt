package com.ralrimex.door.android.data

/**
 * Mutable signed bytes; a maxCurrent of 3 means 15 A.
 */
data class StateTwo(
    /**运行分数*/
    var runFraction: Byte,

    /**预警温度*/
    var alarmTemperature: Byte,

    /**最大电流 5A为单位*/
    var maxCurrent: Byte,

    /**门长度*/
    var doorLength: Byte,

    /**灵敏度*/
    var sensitivity: Byte,

    /**四门关联*/
    var fourOpenLinkage: Byte
)
