package com.ralrimex.door.android.ui.scan

/**
 * SCANNING follows scan(), NORMAL follows stopScan(), and ERROR follows a failed scan.
 */
public enum class ScanState {
    SCANNING, // 扫描中
    NORMAL, //待命
    ERROR; //扫描出错
}
