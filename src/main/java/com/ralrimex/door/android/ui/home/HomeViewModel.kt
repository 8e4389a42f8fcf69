/*
 * Turns the home screen's door actions into commands sent over the application's serial port. Each
 * action builds a Command from the application's token and sends it, and nothing is sent while
 * serialPort is null.
 */
package com.ralrimex.door.android.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralrimex.door.android.AppApplication
import com.ralrimex.door.android.repository.Command

class HomeViewModel(val application: AppApplication) : ViewModel() {
    /**
     * Message stream that HomeFragment observes and shows as toasts once its gate is open.
     */
    val toast = MutableLiveData<String>()


    companion object {
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory{
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // The application comes from the creation extras, so this factory needs
                // APPLICATION_KEY to be supplied, as viewModels in a fragment does.
                val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as AppApplication
                return HomeViewModel(application) as T
            }
        }
    }

    fun autoOpenDoor() {
        // Precondition: the token must be set, because !! throws otherwise; HomeFragment checks it
        // before calling any of the four door methods.
        application.serialPort?.send(Command.autoOpenDoor(application.token!!))
    }

    fun keepOpenDoor() {
        application.serialPort?.send(Command.keepOpenDoor(application.token!!))
    }

    fun keepCloseDoor() {
        application.serialPort?.send(Command.keepCloseDoor(application.token!!))
    }

    fun stopDoor() {
        application.serialPort?.send(Command.stopDoor(application.token!!))
    }
}
