/*
 * Turns a reply frame from the door controller into a localized message. It reads the opcode byte
 * at index 3 and the result byte at index 4. A nested when picks the success or failure string for
 * that opcode, and the strings are resolved through the application instance. Door-movement and
 * password replies get their own messages, and read-state replies give an empty string. Every
 * other opcode falls back to a generic success or failure message.
 */
package com.ralrimex.door.android.repository

import com.ralrimex.door.android.AppApplication
import com.ralrimex.door.android.R

object Transformer {

    /**
     * The frame must hold at least five bytes, or indexing throws. The 0xa5 0x5a header and
     * trailer are not checked.
     */
    fun transform(results: ByteArray): String {

        val context = AppApplication.INSTANCE

        // Only a result byte of exactly 1 counts as success; 0 and every other value select the
        // failure string.
        val correctCode = 0x01
        return context.run {

            // toInt sign-extends the byte, so 0x81 becomes -127 and can never equal correctCode.
            val returnCode = results[4].toInt()

            // This is kept as a Byte so it compares directly with the CMD.value bytes in the when
            // branches.
            val returnCMD = results[3]

            return@run when (returnCMD) {
                // For example, a reply of a5 5a tk 41 01 selects password_succeed, while 41 00
                // selects password_failed.
                CMD.VERIFY_PWD.value -> {
                    when (returnCode) {
                        correctCode -> {
                            getString(R.string.password_succeed)
                        }
                        else -> {
                            getString(R.string.password_failed)
                        }
                    }
                }

                CMD.CHANGE_PWD.value -> {
                    when (returnCode) {
                        correctCode -> {
                            getString(R.string.change_pwd_succeed)
                        }
                        else -> {
                            getString(R.string.change_pwd_failed)
                        }
                    }
                }

                CMD.AUTO_OPEN_DOOR.value -> {
                    when (returnCode) {
                        correctCode -> {
                            getString(R.string.auto_open_door_succeed)
                        }
                        else -> {
                            getString(R.string.auto_open_door_failed)
                        }
                    }
                }

                CMD.KEEP_OPEN_DOOR.value -> {
                    when (returnCode) {
                        correctCode -> {
                            getString(R.string.keep_open_door_succeed)
                        }
                        else -> {
                            getString(R.string.keep_open_door_failed)
                        }
                    }
                }

                CMD.KEEP_CLOSE_DOOR.value -> {
                    when (returnCode) {
                        correctCode -> {
                            getString(R.string.keep_close_door_succeed)
                        }
                        else -> {
                            getString(R.string.keep_close_door_failed)
                        }
                    }
                }
                CMD.STOP_DOOR.value -> {
                    when (returnCode) {
                        correctCode -> {
                            getString(R.string.stop_door_succeed)
                        }
                        else -> {
                            getString(R.string.stop_door_failed)
                        }
                    }
                }

                // Status replies give an empty string whatever their result byte holds.
                CMD.READ_STATE1.value -> {
                    ""
                }

                CMD.READ_STATE2.value -> {
                    ""
                }
                CMD.READ_STATE3.value -> {
                    ""
                }


                else -> {
                    // This catches setter opcodes and any unknown byte. For example, a reply with
                    // opcode 0x21 and code 0x01 gives operate_succeed.
                    when (returnCode) {
                        correctCode -> {
                            getString(R.string.operate_succeed)
                        }
                        else -> {
                            getString(R.string.operate_failed)
                        }
                    }
                }
            }
        }
    }


}
