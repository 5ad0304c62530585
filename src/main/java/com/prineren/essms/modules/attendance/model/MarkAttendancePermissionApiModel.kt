/*
 * Gson shape of the class-section permission response: a Permissions array of named entries.
 */
package com.prineren.essms.modules.attendance.model

import com.google.gson.annotations.SerializedName

data class MarkAttendancePermissionApiModel(
    @SerializedName("Permissions")
    val permissions: List<Permission>
) {
    data class Permission(
        @SerializedName("Name")
        val name: String
    )
}
