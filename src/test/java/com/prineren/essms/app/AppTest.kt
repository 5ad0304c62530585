/*
 * Checks under Robolectric that App is the running application and filled AppController with its
 * settings at start. It also checks that the activity transition timer sets wasInBackground only
 * once a transition has run long enough: 2.5 s does, 0.5 s does not.
 */
package com.prineren.essms.app

import com.prineren.shared.appController.AppController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZoneId

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startKeepsTheAppAndItsSettings() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertSame(app, App.getInstance())
        assertEquals("https://api.campus.example", AppController.baseUrl)
        assertEquals("3.5", AppController.versionName)
        assertEquals(23, AppController.versionCode)
        assertEquals("prineren.essms_IndianHeritage", AppController.applicationId)
        // Resolving this zone shows the org.threeten.bp time-zone data is loaded.
        assertEquals("Asia/Kolkata", ZoneId.of("Asia/Kolkata").normalized().id)
    }

    @Test
    fun aTransitionOverTwoSecondsCountsAsBackground() {
        val app = App.getInstance()!!
        app.startActivityTransitionTimer()
        Thread.sleep(500)
        app.stopActivityTransitionTimer()
        // Waiting past the threshold after stopping shows that stopping cancels the pending timer.
        Thread.sleep(2000)
        assertFalse(app.wasInBackground)

        app.startActivityTransitionTimer()
        Thread.sleep(2500)
        assertTrue(app.wasInBackground)
        app.stopActivityTransitionTimer()
        // Stopping the timer also resets wasInBackground to false.
        assertFalse(app.wasInBackground)
    }
}
