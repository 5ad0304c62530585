/*
 * Application subclass that stores itself in a static slot, sets up the shared AppController and
 * the ThreeTen date-time backport at startup, and tracks whether the app went to the background.
 * Background detection uses a pair of calls: startActivityTransitionTimer schedules a task that
 * sets wasInBackground after 2000 ms, and stopActivityTransitionTimer cancels that task and clears
 * the flag. A stop that arrives inside the window therefore means the app never counted as
 * backgrounded.
 */
package com.prineren.essms.app

import androidx.multidex.MultiDexApplication
import com.jakewharton.threetenabp.AndroidThreeTen
import com.prineren.essms.BuildConfig
import com.prineren.shared.appController.AppController
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class App : MultiDexApplication() {

    companion object {
        private const val TAG = "Essms-App"

        /**
         * Set only in onCreate, so it stays null until the Application object has been created.
         */
        private var instance: App? = null

        private fun setInstance(app: App) {
            instance = app
        }

        @Synchronized
        fun getInstance(): App? {
            return instance
        }
    }

    /**
     * Set to true by the timer task on the Timer's own thread and reset to false by
     * stopActivityTransitionTimer.
     */
    var wasInBackground = false

    override fun onCreate() {
        super.onCreate()
        // Stored first, so getInstance is non-null for the rest of onCreate.
        setInstance(this)
        AppController.init(
            WeakReference(this),
            "https://api.campus.example",
            BuildConfig.VERSION_NAME,
            BuildConfig.VERSION_CODE,
            "prineren.essms_IndianHeritage"
        )
        AndroidThreeTen.init(this)
    }


    private var mActivityTransitionTimer: Timer? = null
    private var mActivityTransitionTimerTask: TimerTask? = null
    private val MAX_ACTIVITY_TRANSITION_TIME_MS = 2000L

    fun startActivityTransitionTimer() {
        // Each call makes a new Timer and overwrites the stored references, so stop cancels only
        // the Timer and task stored last.
        mActivityTransitionTimer = Timer()
        // Marks the app as backgrounded unless the timer is stopped before it fires
        val task = object : TimerTask() {
            override fun run() {
                this@App.wasInBackground = true
            }
        }
        this.mActivityTransitionTimerTask = task

        this.mActivityTransitionTimer?.schedule(
            task,
            MAX_ACTIVITY_TRANSITION_TIME_MS
        )
    }

    fun stopActivityTransitionTimer() {
        if (this.mActivityTransitionTimerTask != null) {
            this.mActivityTransitionTimerTask!!.cancel()
        }

        if (this.mActivityTransitionTimer != null) {
            this.mActivityTransitionTimer!!.cancel()
        }

        // Cleared even if the task already fired, so after a stop the app always reads as
        // foreground.
        this.wasInBackground = false
    }
}
