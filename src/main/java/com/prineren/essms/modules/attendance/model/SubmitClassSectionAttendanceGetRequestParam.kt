package com.prineren.essms.modules.attendance.model

/**
 * Sent as the query of the permission request.
 */
data class SubmitClassSectionAttendanceGetRequestParam(
    val userId: String?,
    val deviceId: String?,
    val authenticationId: String?,
    val schoolId: String?,
    val classId: String,
    val sectionId: String
)
