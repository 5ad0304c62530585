package com.prineren.shared.appController

/**
 * What the app's screens ask of the signed-in user and this device.
 */
interface AppControllerContract {
    /**
     * Each may be null, for instance before sign-in has stored the id.
     */
    fun getUserId(): String?

    fun getAuthenticationId(): String?

    fun getSchoolId(): String?

    fun deviceId(): String?
}
