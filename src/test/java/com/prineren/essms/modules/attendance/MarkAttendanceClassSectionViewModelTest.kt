/*
 * Robolectric tests drive MarkAttendanceClassSectionViewModel against a local SchoolApiServer.
 * Each test points ApiClient at the server through a system property and writes sign-in values
 * into the app's shared preferences. The result helper gives a view-model call a fresh
 * MutableLiveData, then waits until its state leaves Loading. chooseClass walks session, stream
 * and class in that order, and each step must succeed before the next. The tests then check the
 * loaded lists, the spinner texts, a granted permission and each kind of refusal.
 */
package com.prineren.essms.modules.attendance

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.prineren.essms.binder.BinderTags
import com.prineren.essms.modules.attendance.teacher.classSections.MarkAttendanceClassSectionViewModel
import com.prineren.essms.navigation.MarkAttendanceStudentListExtra
import com.prineren.remote.ApiClient
import com.prineren.shared.appController.AppController
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState
import com.prineren.stubs.SchoolApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarkAttendanceClassSectionViewModelTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server on a port
     * it picked itself.
     */
    private val server = SchoolApiServer()

    @Before
    fun signIn() {
        // The port is known only once the server is running, so the URL is read from it here.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
        signInAs("T100")
    }

    @After
    fun stopServer() {
        server.close()
        // Clearing the property keeps one test's server URL out of later tests in the same JVM.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
    }

    private fun signInAs(userId: String) {
        // commit writes synchronously, so the new user is stored before the next view-model call.
        // Only the user ID changes between calls.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppController.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(AppController.KEY_USER_ID, userId)
            .putString(AppController.KEY_AUTHENTICATION_ID, "A1")
            .putString(AppController.KEY_SCHOOL_ID, "S1")
            .commit()
    }

    /** Runs the action on a new state machine and gives the state it ends in. */
    private fun result(action: (MutableLiveData<DataFetchState>) -> Unit): DataFetchState {
        val stateMachine = MutableLiveData<DataFetchState>()
        action(stateMachine)
        // Each round runs pending main-looper tasks, then returns the first state that is set and
        // not Loading. 250 rounds of 20 ms wait about 5 seconds at most.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            stateMachine.value?.takeIf { it != DataFetchState.Loading }?.let { return it }
            Thread.sleep(20)
        }
        // After the rounds run out, the last value is returned even if it is Loading; `!!` throws
        // if no state was ever set.
        return stateMachine.value!!
    }

    private fun MarkAttendanceClassSectionViewModel.chooseClass() {
        // Every step picks index 0, and the test below reads the lists that are filled along this
        // path.
        assertEquals(DataFetchState.Success, result { getSessions(it) })
        assertEquals(DataFetchState.Success, result { onSessionSelected(0, it) })
        assertEquals(DataFetchState.Success, result { onStreamSelected(0, it) })
        assertEquals(DataFetchState.Success, result { onClassSelected(0, it) })
    }

    @Test
    fun choosingEachLevelLoadsTheNextAndTheAllowedUserMayMark() {
        val viewModel = MarkAttendanceClassSectionViewModel()
        viewModel.chooseClass()
        assertEquals(listOf("2025-26", "2026-27"), viewModel.sessions.map { it.name })
        assertEquals(listOf("Science", "Commerce"), viewModel.streams.map { it.name })
        assertEquals(listOf("Class XI", "Class XII"), viewModel.classes.map { it.name })
        assertEquals(listOf("A", "B"), viewModel.sections.map { it.name })
        viewModel.onSectionSelected(1)

        assertEquals("2026-27", viewModel.setupSpinnerText(1, BinderTags.Session.tag()))
        assertEquals("Commerce", viewModel.setupSpinnerText(1, BinderTags.Stream.tag()))
        assertEquals("Class XII", viewModel.setupSpinnerText(1, BinderTags.Class.tag()))
        assertEquals("B", viewModel.setupSpinnerText(1, BinderTags.Section.tag()))
        // A tag that matches no BinderTags entry gives a fallback text naming that tag.
        assertEquals("Not Implemented for Tag: 99", viewModel.setupSpinnerText(0, 99))

        viewModel.onSectionSelected(0)
        assertEquals(DataFetchState.Success, result { viewModel.checkPermission("2026-12-12", it) })
        // The extra carries IDs from the server's data and the same date that was passed in.
        assertEquals(MarkAttendanceStudentListExtra("21", "31", "2026-12-12"), viewModel.extra)
    }

    @Test
    fun permissionIsRefusedWithItsReason() {
        val viewModel = MarkAttendanceClassSectionViewModel()
        // With nothing chosen, the class error is reported first; once a class is chosen, a
        // missing section gives the section error.
        assertEquals(DataFetchState.Error(StandardizedError.classError), result { viewModel.checkPermission("2026-12-12", it) })
        viewModel.chooseClass()
        assertEquals(DataFetchState.Error(StandardizedError.sectionError), result { viewModel.checkPermission("2026-12-12", it) })

        viewModel.onSectionSelected(0)
        // The refusal depends on the user stored now, so the test relies on the check reading the
        // stored sign-in on each call.
        signInAs("T200")
        assertEquals(
            DataFetchState.Error(StandardizedError(message = "You don't have permission for this")),
            result { viewModel.checkPermission("2026-12-12", it) }
        )
        server.close()
        // Once the server is stopped, any Error state passes, because its content depends on how
        // the connection fails.
        assertTrue(result { viewModel.checkPermission("2026-12-12", it) } is DataFetchState.Error)
    }
}
