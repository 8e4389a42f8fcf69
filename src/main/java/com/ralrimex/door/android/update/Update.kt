/*
 * Update metadata mapped from JSON by Moshi, without a generated adapter, offering a full APK plus
 * a list of patches.
 */
package com.ralrimex.door.android.update

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class Update(
    val version: Int,
    val enablePatch: Boolean,
    val apkUrl: String,
    val apkMD5: String,
    val updateTitle: String,
    val updateDesc: String,
    val downloadPageUrl: String,
    val patches: List<Patch>
)
