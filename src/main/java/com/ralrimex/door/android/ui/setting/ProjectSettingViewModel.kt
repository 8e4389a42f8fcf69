/*
 * Holds door-controller parameters as editable strings and sends each one to the device on
 * request. Each field starts from the value stored under its SavedStateHandle key, or from a fixed
 * default when that key is absent. Each setter first writes the field's current string back under
 * the same key, then converts it with toInt and toByte. It sends the matching Command, built with
 * the application's token, over the application's serial port. The token must be set before any
 * setter runs, since it is read with !!. When serialPort is null, nothing is sent, but the value
 * is still saved.
 */
package com.ralrimex.door.android.ui.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralrimex.door.android.AppApplication
import com.ralrimex.door.android.repository.Command

class ProjectSettingViewModel(
    val appApplication: AppApplication,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    companion object {

        /**
         * Takes the Application from the extras and casts it to AppApplication, so the model can
         * reach the token and the serial port.
         */
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>,extras: CreationExtras): T {
                val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as AppApplication
                val savedStateHandle = extras.createSavedStateHandle()
                return ProjectSettingViewModel(application, savedStateHandle) as T
            }
        }
    }
    /**
     * The null check on the saved key picks the start value. For example, with no "studyFraction"
     * stored, the field starts as "1"; after setStudyFactory has saved "3", a new model starts at
     * "3".
     */
    val studyFraction: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = if (savedStateHandle.get<String>("studyFraction") != null) savedStateHandle["studyFraction"] else "1" }

    val runFraction: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = if (savedStateHandle.get<String>("runFraction") != null) savedStateHandle["runFraction"] else "1" }

    /**
     * The default "80" is sent as the byte 80 unless the user changes it.
     */
    val temperature: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = if (savedStateHandle.get<String>("temperature") != null) savedStateHandle["temperature"] else "80" }

    val keepClose: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = if (savedStateHandle.get<String>("keepClose") != null) savedStateHandle["keepClose"] else "0" }

    val openDoorDirection: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = if (savedStateHandle.get<String>("openDoorDirection") != null) savedStateHandle["openDoorDirection"] else "0" }

    val doorLength: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = if (savedStateHandle.get<String>("doorLength") != null) savedStateHandle["doorLength"] else "50" }

    val maxCurrent: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = if (savedStateHandle.get<String>("maxCurrent") != null) savedStateHandle["maxCurrent"] else "10" }

    val doorCount: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = if (savedStateHandle.get<String>("doorCount") != null) savedStateHandle["doorCount"] else "2" }

    val oneYa: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = if (savedStateHandle.get<String>("oneYa") != null) savedStateHandle["oneYa"] else "0" }

    val sensitivity: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = if (savedStateHandle.get<String>("sensitivity") != null) savedStateHandle["sensitivity"] else "1" }

    /**
     * The saved key is "lockBufferDistance", not the property name. setLockPortBufferDistance must
     * use the same key, or the saved value would not be read back.
     */
    val lockPortBufferDistance: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = if (savedStateHandle.get<String>("lockBufferDistance") != null) savedStateHandle["lockBufferDistance"] else "35" }

    /**
     * Uses the key "sourceBufferDistance", matched in setSourcePortBufferDistance.
     */
    val sourcePortBufferDistance: MutableLiveData<String> =
        MutableLiveData<String>().apply { value = if (savedStateHandle.get<String>("sourceBufferDistance") != null) savedStateHandle["sourceBufferDistance"] else "35" }


    /**
     * The string is saved before it is converted, so an input that makes toInt throw
     * NumberFormatException is still stored. toByte keeps only the low 8 bits: "3" sends 3, while
     * "300" sends 44 (300 − 256).
     */
    fun  setStudyFactory(){
        val token = appApplication.token!!
        this.savedStateHandle["studyFraction"] = this.studyFraction.value
        appApplication.serialPort?.send(Command.setStudyFactory(token, this.studyFraction.value!!.toInt().toByte()))
    }

    /**
     * Follows the same order as setStudyFactory: the token is read, the value saved, then
     * converted and sent.
     */
    fun  setRunFactory(){
        val token = appApplication.token!!
        this.savedStateHandle["runFraction"] = this.runFraction.value
        appApplication.serialPort?.send(Command.setRunFactory(token, this.runFraction.value!!.toInt().toByte()))
    }


    fun  setTemperature(){
        val token = appApplication.token!!
        this.savedStateHandle["temperature"] = this.temperature.value
        appApplication.serialPort?.send(Command.setTemperature(token, this.temperature.value!!.toInt().toByte()))
    }

    /**
     * The stored string "0" is the default. Whatever string the user enters is sent as a single
     * byte after conversion.
     */
    fun  setKeepCloseDoor(){
        val token = appApplication.token!!
        this.savedStateHandle["keepClose"] = this.keepClose.value
        appApplication.serialPort?.send(Command.setKeepCloseDoor(token, this.keepClose.value!!.toInt().toByte()))
    }

    fun  setOpenDoorDirection(){
        val token = appApplication.token!!
        this.savedStateHandle["openDoorDirection"] = this.openDoorDirection.value
        appApplication.serialPort?.send(Command.setOpenDoorDirection(token, this.openDoorDirection.value!!.toInt().toByte()))
    }

    /**
     * The default "50" fits in a byte. An entry of "200" would be sent as −56, because toByte
     * wraps values above 127.
     */
    fun  setDoorLength(){
        val token = appApplication.token!!
        this.savedStateHandle["doorLength"] = this.doorLength.value
        appApplication.serialPort?.send(Command.setDoorLength(token, this.doorLength.value!!.toInt().toByte()))
    }

    /**
     * The value saved under "maxCurrent" is restored as the start value when a new model reads the
     * handle.
     */
    fun  setMaxCurrent(){
        val token = appApplication.token!!
        this.savedStateHandle["maxCurrent"] = this.maxCurrent.value
        appApplication.serialPort?.send(Command.setMaxCurrent(token, this.maxCurrent.value!!.toInt().toByte()))
    }
    /**
     * The default "2" becomes the byte 2. A blank entry makes toInt throw after the blank string
     * has been saved.
     */
    fun  setDoorCount(){
        val token = appApplication.token!!
        this.savedStateHandle["doorCount"] = this.doorCount.value
        appApplication.serialPort?.send(Command.setDoorCount(token, this.doorCount.value!!.toInt().toByte()))
    }

    /**
     * "oneYa" is used both as the key and as the start value's key, so the saved value and the
     * restored value stay paired.
     */
    fun  setOneYa(){
        val token = appApplication.token!!
        this.savedStateHandle["oneYa"] = this.oneYa.value
        appApplication.serialPort?.send(Command.setOneYa(token, this.oneYa.value!!.toInt().toByte()))
    }

    /**
     * Sends the sensitivity as one byte, converted the same way as the other setters.
     */
    fun  setSensitivity(){
        val token = appApplication.token!!
        this.savedStateHandle["sensitivity"] = this.sensitivity.value
        appApplication.serialPort?.send(Command.setSensitivity(token, this.sensitivity.value!!.toInt().toByte()))
    }

    /**
     * Writes to "lockBufferDistance", the key that lockPortBufferDistance reads at start.
     */
    fun  setLockPortBufferDistance(){
        val token = appApplication.token!!
        this.savedStateHandle["lockBufferDistance"] = this.lockPortBufferDistance.value
        appApplication.serialPort?.send(Command.setLockPortBufferDistance(token, this.lockPortBufferDistance.value!!.toInt().toByte()))
    }

    /**
     * Writes to "sourceBufferDistance", the key that sourcePortBufferDistance reads at start.
     */
    fun  setSourcePortBufferDistance(){
        val token = appApplication.token!!
        this.savedStateHandle["sourceBufferDistance"] = this.sourcePortBufferDistance.value
        appApplication.serialPort?.send(Command.setSourcePortBufferDistance(token, this.sourcePortBufferDistance.value!!.toInt().toByte()))
    }

    /**
     * Sends only the reset command. No saved value or field is changed, so the screen keeps
     * showing the values it had before.
     */
    fun  reset(){
        val token = appApplication.token!!
        appApplication.serialPort?.send(Command.reset(token))
    }

}
