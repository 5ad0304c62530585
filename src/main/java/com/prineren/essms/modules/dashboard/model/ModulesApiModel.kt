/*
 * Maps the dashboard modules JSON response onto Kotlin data classes for Gson. Each property takes
 * its JSON key from its SerializedName annotation rather than from its Kotlin name. The outer
 * class holds four lists, and the nested classes describe their elements. Of those lists only
 * tickers is declared nullable, so callers must handle a null ticker list.
 */
package com.prineren.essms.modules.dashboard.model

import com.google.gson.annotations.SerializedName

/**
 * Top-level response object; backgroundImages, userWiseModules and profile are typed as non-null
 * lists.
 */
data class ModulesApiModel(
    @SerializedName("BackgroundImages")
    val backgroundImages: List<BackgroundImage>,
    @SerializedName("UserWiseModules")
    val userWiseModules: List<UserWiseModule>,
    @SerializedName("Ticker")
    val tickers: List<Ticker>?,
    @SerializedName("Profile")
    val profile: List<Profile>
) {
    /**
     * Wraps a single string read from a key that has the same name as its enclosing JSON array.
     */
    data class BackgroundImage(
        @SerializedName("BackgroundImage")
        val backgroundImage: String
    )

    /**
     * Carries four separate role flags alongside a free-text userType string.
     */
    data class UserWiseModule(
        @SerializedName("Count")
        val count: Int,
        @SerializedName("ImageURL")
        val imageURL: String,
        @SerializedName("IsHO")
        val isHO: Boolean,
        @SerializedName("IsStaff")
        val isStaff: Boolean,
        @SerializedName("IsStudent")
        val isStudent: Boolean,
        @SerializedName("IsTeacher")
        val isTeacher: Boolean,
        @SerializedName("ModuleName")
        val moduleName: String,
        @SerializedName("RecordID")
        val recordID: Int,
        @SerializedName("UserType")
        val userType: String
    )

    /**
     * Holds both student fields (admission, class, section, stream) and employee fields (employee
     * number, designation, department) in one type.
     */
    data class Profile(
        @SerializedName("Name")
        val name: String,
        @SerializedName("AdmissionNo")
        val admissionNo: String,
        @SerializedName("ClassName")
        val className: String,
        @SerializedName("SectionName")
        val sectionName: String,
        @SerializedName("StreamName")
        val streamName: String,
        @SerializedName("ImageURL")
        val imageUrl: String,
        @SerializedName("EmployeeNo")
        val employeeNo: String,
        @SerializedName("Designation")
        val designation: String,
        @SerializedName("Department")
        val department: String
    )
    /**
     * Pairs a heading, subheading and icon with an action string and its title.
     */
    data class Ticker(
        @SerializedName("ID")
        val iD: Int,
        @SerializedName("TickerAction")
        val tickerAction: String,
        @SerializedName("TickerActionTitle")
        val tickerActionTitle: String,
        @SerializedName("TickerHeading")
        val tickerHeading: String,
        @SerializedName("TickerIcon")
        val tickerIcon: String,
        @SerializedName("TickerSubHeading")
        val tickerSubHeading: String
    )
}
