/*
 * Runs each MasterBinderRepository lookup against a local SchoolApiServer and checks the item
 * names that come back. It also checks that an HTTP error and a closed server reach onError. The
 * base URL is switched through the ApiClient system property before each repository is built,
 * because ApiClient reads it when a service is created. The property is cleared after every test,
 * so other tests fall back to AppController's URL.
 */
package com.prineren.essms.binder

import com.prineren.essms.binder.models.BinderApiModel
import com.prineren.essms.binder.models.BinderParams
import com.prineren.remote.ApiClient
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.stubs.SchoolApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MasterBinderRepositoryTest {
    private val server = SchoolApiServer()

    @After
    fun stopServer() {
        server.close()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
    }

    /** The names the call gets back, or "error: " and the error's message. */
    private fun fetch(baseUrl: String, call: (MasterBinderRepository) -> (BinderParams, ApiResponseCallBack<BinderApiModel>) -> Unit, params: BinderParams): String {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, baseUrl)
        // The callback arrives asynchronously, so its outcome goes into a future that the caller
        // waits on, giving up after ten seconds.
        val result = CompletableFuture<String>()
        call(MasterBinderRepository(MasterBinderDataContract.get()))(params, object : ApiResponseCallBack<BinderApiModel>() {
            override fun onSuccess(response: BinderApiModel?) {
                // Names are joined with ", "; a success without a body would throw here.
                result.complete(response!!.data.joinToString { it.name })
            }

            override fun onError(standardizedError: StandardizedError) {
                result.complete("error: ${standardizedError.message}")
            }
        })
        return result.get(10, TimeUnit.SECONDS)
    }

    private fun fetch(call: (MasterBinderRepository) -> (BinderParams, ApiResponseCallBack<BinderApiModel>) -> Unit, params: BinderParams) =
        fetch(server.baseUrl, call, params)

    @Test
    fun eachLookupGetsItsModesMatchingItems() {
        assertEquals("2025-26, 2026-27", fetch({ it::getSessions }, BinderParams(userId = "T100", schoolId = "S1")))
        assertEquals("Science, Commerce", fetch({ it::getStreams }, BinderParams(sessionId = "1")))
        assertEquals("Class XI, Class XII", fetch({ it::getClasses }, BinderParams(streamId = "11")))
        assertEquals("A, B", fetch({ it::getSections }, BinderParams(classId = "21")))
        // These lookups, from groups to user-wise subjects, are repository modes the picker page
        // does not use.
        assertEquals("PCM, PCB", fetch({ it::getGroups }, BinderParams(classId = "21")))
        assertEquals("Biology", fetch({ it::getSubjectByGroup }, BinderParams(groupId = "42")))
        assertEquals("English Diary", fetch({ it::getSubjectsForDiary }, BinderParams(classId = "21")))
        assertEquals("English", fetch({ it::getSubjects }, BinderParams(classId = "21")))
        assertEquals("Parent", fetch({ it::getReferredBy }, BinderParams(schoolId = "S1")))
        assertEquals("Asha Rao", fetch({ it::getStudents }, BinderParams(classId = "21", sectionId = "31")))
        assertEquals("Chemistry", fetch({ it::getSubjectsByStudentId }, BinderParams(studentId = "61")))
        assertEquals("Mathematics", fetch({ it::getUserWiseSubject }, BinderParams(userId = "T100")))
        // School S2 has no sessions, and the empty list joins to an empty string.
        assertEquals("", fetch({ it::getSessions }, BinderParams(schoolId = "S2")))
    }

    @Test
    fun anHttpErrorOrNoConnectionReachesOnError() {
        // An extra path segment on the base URL makes the server answer 404, which the enqueue
        // extension reports as "HTTP 404 Not Found".
        assertEquals("error: HTTP 404 Not Found", fetch("${server.baseUrl}missing/", { it::getSessions }, BinderParams()))
        // Once closed, nothing listens, so the call fails to connect; only the prefix is checked
        // because the failure message can vary.
        server.close()
        assertTrue(fetch({ it::getSessions }, BinderParams()).startsWith("error: "))
    }
}
