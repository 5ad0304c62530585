/*
 * init must run before any id is read. The ids come from the essms_user shared preferences of the
 * stored Application on every call, never cached, so they follow whatever sign-in last wrote. The
 * Application is held weakly; if init never ran or it was collected, the id getters throw
 * IllegalStateException, while baseUrl and the version fields keep their empty or zero defaults.
 */
package com.prineren.shared.appController

import android.app.Application
import android.content.Context
import android.provider.Settings
import java.lang.ref.WeakReference

/**
 * Keeps what App hands over at start for the rest of the app; the signed-in user's ids come from
 * the preferences that sign-in writes.
 */
object AppController : AppControllerContract {
    const val PREFERENCES = "essms_user"
    const val KEY_USER_ID = "UserID"
    const val KEY_AUTHENTICATION_ID = "AuthenticationID"
    const val KEY_SCHOOL_ID = "SchoolID"

    private var application: WeakReference<Application>? = null

    var baseUrl: String = ""
        private set
    var versionName: String = ""
        private set
    var versionCode: Int = 0
        private set
    var applicationId: String = ""
        private set

    fun init(
        application: WeakReference<Application>,
        baseUrl: String,
        versionName: String,
        versionCode: Int,
        applicationId: String
    ) {
        this.application = application
        this.baseUrl = baseUrl
        this.versionName = versionName
        this.versionCode = versionCode
        this.applicationId = applicationId
    }

    private fun context(): Application =
        application?.get() ?: throw IllegalStateException("AppController.init has not run")

    private fun preference(key: String): String? =
        context().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, null)

    override fun getUserId() = preference(KEY_USER_ID)

    override fun getAuthenticationId() = preference(KEY_AUTHENTICATION_ID)

    override fun getSchoolId() = preference(KEY_SCHOOL_ID)

    /**
     * Comes from the system's ANDROID_ID setting, not from the preferences.
     */
    override fun deviceId(): String? =
        Settings.Secure.getString(context().contentResolver, Settings.Secure.ANDROID_ID)
}
