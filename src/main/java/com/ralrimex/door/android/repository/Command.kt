/*
 * Builds the fixed seven-byte frames sent to the door controller. Every builder returns a new
 * array laid out as 0xa5 0x5a, the caller's token, the CMD opcode, one argument byte, 0x00 and a
 * closing 0x0d. Builders without an argument put 0x00 in the argument slot. For example,
 * stopDoor(0x07) yields a5 5a 07 04 00 00 0d. The functions are pure and keep no state, so they
 * can be called in any order. The token is copied into each frame unchanged.
 */
package com.ralrimex.door.android.repository

/**
 * Each argument is a single Byte, so values above 127 must be passed as their signed form:
 * 200.toByte() is -56 and still goes out as 0xC8. runningModeSet writes the literal 0x23, which is
 * the SET_REMAIN_OPEN_TIME opcode, so it produces the same frame as openRemainTimeSet for the same
 * arguments. No builder here uses VERIFY_PWD or CHANGE_PWD.
 */
object Command {

    /**
     * toByte keeps only the low 8 bits of each Int. So 0xa5 (165) becomes -91, which is still the
     * bit pattern A5. A sign-extended token also round-trips: 0xF0.toByte() is -16, toInt() gives
     * -16, and that maps back to F0. Larger ints silently lose their high bits, so 0x1A5 becomes
     * A5. An empty vararg gives an empty array.
     */
    fun byteArrayOfInts(vararg ints: Int) = ByteArray(ints.size) { pos -> ints[pos].toByte() }

    //0x01
    fun autoOpenDoor(token: Byte) = byteArrayOfInts(
        0xa5,
        0x5a,
        token.toInt(),
        CMD.AUTO_OPEN_DOOR.value.toInt(),
        0x00,
        0x00,
        0x0d
    )

    //0x03
    fun keepOpenDoor(token: Byte) = byteArrayOfInts(
        0xa5,
        0x5a,
        token.toInt(),
        CMD.KEEP_OPEN_DOOR.value.toInt(),
        0x00,
        0x00,
        0x0d
    )

    //0x02
    fun keepCloseDoor(token: Byte) = byteArrayOfInts(
        0xa5,
        0x5a,
        token.toInt(),
        CMD.KEEP_CLOSE_DOOR.value.toInt(),
        0x00,
        0x00,
        0x0d
    )

    //0x04
    fun stopDoor(token: Byte) = byteArrayOfInts(
        0xa5,
        0x5a,
        token.toInt(),
        CMD.STOP_DOOR.value.toInt(),
        0x00,
        0x00,
        0x0d
    )

    //0x21
    fun openDoorSpeedSet(token: Byte, value: Byte) = byteArrayOfInts(
        0xa5,
        0x5a,
        token.toInt(),
        CMD.SET_OPEN_SPEED.value.toInt(),
        value.toInt(),
        0x00,
        0x0d
    )

    //0x22
    fun closeDoorSpeedSet(token: Byte, value: Byte) = byteArrayOfInts(
        0xa5,
        0x5a,
        token.toInt(),
        CMD.SET_CLOSE_SPEED.value.toInt(),
        value.toInt(),
        0x00,
        0x0d
    )

    //0x23
    fun openRemainTimeSet(token: Byte, value: Byte) = byteArrayOfInts(
        0xa5, 0x5a,
        token.toInt(),
        CMD.SET_REMAIN_OPEN_TIME.value.toInt(),
        value.toInt(),
        0x00,
        0x0d
    )

    //0x23
    @Deprecated(message = "命令文档中没有涉及到这个指令，暂时保留")
    fun runningModeSet(token: Byte, value: Byte) = byteArrayOfInts(
        0xa5, 0x5a,
        token.toInt(),
        0x23,
        value.toInt(),
        0x00,
        0x0d
    )

    //0x24
    fun eleLockSet(token: Byte, value: Byte) = byteArrayOfInts(
        0xa5, 0x5a,
        token.toInt(),

        CMD.SET_ELE_LOCK.value.toInt(),
        value.toInt(),
        0x00,
        0x0d
    )

    //0x31
    fun setStudyFactory(token: Byte,value: Byte) = byteArrayOfInts(
        0xa5, 0x5a,
        token.toInt(),
        CMD.STUDY_FACTORY.value.toInt(),
        value.toInt(),
        0x00,
        0x0d
    )

    //0x32
    fun setRunFactory(token: Byte,value: Byte) = byteArrayOfInts(
        0xa5,
        0x5a,
        token.toInt(),
        CMD.RUN_FACTORY.value.toInt(),
        value.toInt(),
        0x00,
        0x0d
    )

    //0x33
    fun setTemperature(token: Byte, value: Byte) = byteArrayOfInts(
        0xa5, 0x5a,
        token.toInt(),
        CMD.SET_TEMPERATURE.value.toInt(),
        value.toInt(),
        0x00,
        0x0d
    )

    //0x34
    fun setKeepCloseDoor(token: Byte, value: Byte) = byteArrayOfInts(
        0xa5, 0x5a,
        token.toInt(),
        CMD.SET_KEEP_CLOSE_DOOR.value.toInt(),
        value.toInt(),
        0x00,
        0x0d
    )


    //0x36
    fun setOpenDoorDirection(token: Byte, value: Byte) = byteArrayOfInts(
        0xa5, 0x5a,
        token.toInt(),
        CMD.SET_OPEN_DOOR_DIRECTION.value.toInt(),
        value.toInt(),
        0x00,
        0x0d
    )

    //0x37
    fun setDoorLength(token: Byte, value: Byte) = byteArrayOfInts(
        0xa5, 0x5a,
        token.toInt(),
        CMD.SET_DOOR_LEN.value.toInt(),
        value.toInt(),
        0x00,
        0x0d
    )

    //0x39
    fun setDoorCount(token: Byte, value: Byte) = byteArrayOfInts(
        0xa5, 0x5a,
        token.toInt(),
        CMD.SET_DOOR_COUNT.value.toInt(),
        value.toInt(),
        0x00,
        0x0d
    )



    //0x3B
    fun reset(token: Byte) = byteArrayOfInts(
        0xa5, 0x5a,
        token.toInt(),
        CMD.RESET.value.toInt(),
        0x00,
        0x00,
        0x0d
    )

    //0x51
    fun readState1(token: Byte) = byteArrayOfInts(
        0xa5, 0x5a,
        token.toInt(),

        CMD.READ_STATE1.value.toInt(),
        0x00,
        0x00,
        0x0d
    )

    //0x52
    fun readState2(token: Byte) = byteArrayOfInts(
        0xa5, 0x5a,
        token.toInt(),
        CMD.READ_STATE2.value.toInt(),
        0x00,
        0x00,
        0x0d
    )

    //0x53
    fun readState3(token: Byte) = byteArrayOfInts(
        0xa5, 0x5a,
        token.toInt(),

        CMD.READ_STATE3.value.toInt(),
        0x00,
        0x00,
        0x0d
    )


    //0x35
    fun setMaxCurrent(token: Byte, value: Byte) = byteArrayOfInts(
        0xa5, 0x5a,
        token.toInt(),
        CMD.SET_MAX_CURRENT.value.toInt(),
        value.toInt(),
        0x00,
        0x0d
    )


    //0x3a
    fun setOneYa(
        token: Byte,
        value: Byte
    ) = byteArrayOfInts(
        0xa5, 0x5a,
        token.toInt(),
        CMD.SET_ONE_YA.value.toInt(),
        value.toInt(),
        0x00,
        0x0d
    )

    //0x38
    fun setSensitivity(token: Byte, value: Byte) = byteArrayOfInts(
        0xa5, 0x5a,
        token.toInt(),
        CMD.SET_SENSITIVITY.value.toInt(),
        value.toInt(),
        0x00,
        0x0d
    )

    //0x3c
    fun setLockPortBufferDistance(token: Byte, value: Byte) = byteArrayOfInts(
        0xa5, 0x5a,
        token.toInt(),
        CMD.SET_LOCK_PORT_BUFFER_DISTANCE.value.toInt(),
        value.toInt(),
        0x00,
        0x0d
    )

    //0x3d
    fun setSourcePortBufferDistance(token: Byte, value: Byte) = byteArrayOfInts(
        0xa5, 0x5a,
        token.toInt(),
        CMD.SET_SOURCE_PORT_BUFFER_DISTANCE.value.toInt(),
        value.toInt(),
        0x00,
        0x0d
    )

}
