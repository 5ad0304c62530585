/*
 * Passes the permission request straight to the data contract given at construction, adding
 * nothing, so any MarkAttendanceClassSectionDataContract can stand behind it.
 */
package com.prineren.essms.modules.attendance.teacher.classSections

import com.prineren.essms.modules.attendance.model.MarkAttendancePermissionApiModel
import com.prineren.essms.modules.attendance.model.SubmitClassSectionAttendanceGetRequestParam
import com.prineren.remote.ApiResponseCallBack

class MarkAttendanceClassSectionRepository(private val apiService: MarkAttendanceClassSectionDataContract) {

    fun submitClassSection(
        params: SubmitClassSectionAttendanceGetRequestParam,
        responseCallBack: ApiResponseCallBack<MarkAttendancePermissionApiModel>
    ) {
        apiService.submitClassSection(params, responseCallBack)
    }
}
