package com.ralrimex.door.android.data

/**
 * Every field is one signed byte, so values range -128 to 127.
 */
data class StateOne(
    var openDoorSpeed: Byte,

    /**关门速度*/
    var closeDoorSpeed: Byte,

    /**开门电机相应时间*/
    var openDoorRemainTime: Byte,

    /**电子锁状态*/
    var eleLockState: Byte,

    /**常闭门控制面板*/
    var keepCloseDoor: Byte,

    /**开门方向*/
    var openDoorDirection: Byte,

    /**一重压阻参数*/
    var oneYa: Byte,

    /**模式*/
    var mode: Byte,

    /**学习分数*/
    var studyFraction:Byte
)
