/*
 * Holds one patch's download URL, its MD5 and a base APK MD5.
 */
package com.ralrimex.door.android.update

data class Patch(
    val baseApkMD5: String,
    val patchUrl: String,
    val patchMD5: String
)
