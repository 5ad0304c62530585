package com.prineren.essms.binder.models

import com.google.gson.annotations.SerializedName

/**
 * What a lookup is filtered by; a null value is left out of the request.
 */
data class BinderParams(
    @SerializedName("UserID")
    val userId: String? = null,
    @SerializedName("SchoolID")
    val schoolId: String? = null,
    @SerializedName("SessionID")
    val sessionId: String? = null,
    @SerializedName("StreamID")
    val streamId: String? = null,
    @SerializedName("ClassID")
    val classId: String? = null,
    @SerializedName("SectionID")
    val sectionId: String? = null,
    @SerializedName("GroupID")
    val groupId: String? = null,
    @SerializedName("StudentID")
    val studentId: String? = null
)
