/*
 * Gives each subclass view model AppController, typed as AppControllerContract, for user and
 * device ids.
 */
package com.prineren.core

import androidx.lifecycle.ViewModel
import com.prineren.shared.appController.AppController
import com.prineren.shared.appController.AppControllerContract

abstract class BaseViewModel : ViewModel() {
    protected val appControllerContract: AppControllerContract = AppController
}
