/*
 * Declares DoorBleService as an empty class with no members or behaviour.
 */
package com.ralrimex.door.android

class DoorBleService
