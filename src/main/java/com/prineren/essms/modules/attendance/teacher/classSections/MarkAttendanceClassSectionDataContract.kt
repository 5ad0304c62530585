/*
 * Asks the server, with a GET to api/Attendance/ClassSectionPermission, which permissions the user
 * has for one class and section, and hands the parsed Permissions list or a StandardizedError to
 * the callback. The request object is spread into query parameters in the API method's order. Each
 * get() call creates a new Retrofit service through ApiClient.
 */
package com.prineren.essms.modules.attendance.teacher.classSections

import com.prineren.essms.modules.attendance.model.MarkAttendancePermissionApiModel
import com.prineren.essms.modules.attendance.model.SubmitClassSectionAttendanceGetRequestParam
import com.prineren.remote.ApiClient
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.enqueue
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MarkAttendanceClassSectionDataContract {
    fun submitClassSection(
        params: SubmitClassSectionAttendanceGetRequestParam,
        responseCallBack: ApiResponseCallBack<MarkAttendancePermissionApiModel>
    )

    companion object {
        fun get(): MarkAttendanceClassSectionDataContract = object : MarkAttendanceClassSectionDataContract {
            private val api = ApiClient.create(MarkAttendanceApi::class.java)

            override fun submitClassSection(
                params: SubmitClassSectionAttendanceGetRequestParam,
                responseCallBack: ApiResponseCallBack<MarkAttendancePermissionApiModel>
            ) {
                // Retrofit leaves out a query parameter whose value is null, so a missing user,
                // device, authentication or school id is dropped from the URL rather than sent
                // empty.
                api.getClassSectionPermission(
                    params.userId, params.deviceId, params.authenticationId,
                    params.schoolId, params.classId, params.sectionId
                ).enqueue(responseCallBack)
            }
        }
    }
}

interface MarkAttendanceApi {
    /**
     * Class and section ids are non-null here, so those two parameters are always in the query.
     */
    @GET("api/Attendance/ClassSectionPermission")
    fun getClassSectionPermission(
        @Query("UserID") userId: String?,
        @Query("DeviceID") deviceId: String?,
        @Query("AuthenticationID") authenticationId: String?,
        @Query("SchoolID") schoolId: String?,
        @Query("ClassID") classId: String,
        @Query("SectionID") sectionId: String
    ): Call<MarkAttendancePermissionApiModel>
}
