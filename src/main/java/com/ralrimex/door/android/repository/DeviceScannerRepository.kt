/*
 * Declares a class with no fields, methods or behavior.
 */
package com.ralrimex.door.android.repository

class DeviceScannerRepository{

}
