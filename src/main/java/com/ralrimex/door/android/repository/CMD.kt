/*
 * Maps each door-controller operation to the opcode byte that Command writes at index 3 of an
 * outgoing frame and that Transformer compares with index 3 of a reply.
 */
package com.ralrimex.door.android.repository

enum class CMD(val value: Byte) {
    VERIFY_PWD(0x41),
    CHANGE_PWD(0x42),
    AUTO_OPEN_DOOR(0x01),
    KEEP_OPEN_DOOR(0x03),
    KEEP_CLOSE_DOOR(0x02),
    STOP_DOOR(0x04),
    SET_OPEN_SPEED(0x21),
    SET_CLOSE_SPEED(0x22),
    SET_REMAIN_OPEN_TIME(0x23),
    SET_ELE_LOCK(0x24),
    STUDY_FACTORY(0x31),
    RUN_FACTORY(0x32),
    SET_TEMPERATURE(0x33),
    SET_KEEP_CLOSE_DOOR(0x34),
    SET_MAX_CURRENT(0x35),
    SET_OPEN_DOOR_DIRECTION(0x36),
    SET_DOOR_LEN(0x37),
    SET_DOOR_COUNT(0x39),

    RESET(0x3B),
    READ_STATE1(0x51),
    READ_STATE2(0x52),
    READ_STATE3(0x53),



    /**
     * These codes sit after the read codes although their bytes fall between SET_DOOR_COUNT and
     * RESET; Transformer matches by value, so the order here does not affect it.
     */
    SET_ONE_YA(0x3a),
    SET_SENSITIVITY(0x38),
    SET_LOCK_PORT_BUFFER_DISTANCE(0x3c),
    SET_SOURCE_PORT_BUFFER_DISTANCE(0x3d),

}
