/*
 * Class id, section id and date held together as one value.
 */
package com.prineren.essms.navigation

data class MarkAttendanceStudentListExtra(val classId: String, val sectionId: String, val date: String)
