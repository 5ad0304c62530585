/*
 * Lists the kinds of lookup data the binder endpoint serves, and getMode maps each constant to its
 * PascalCase string, so GET_ACADEMIC_CLASS gives "GetAcademicClass".
 */
package com.prineren.essms.binder

enum class BinderMode {
    GET_ACADEMIC_SUBJECT,
    GET_ACADEMIC_STREAM,
    GET_ACADEMIC_CLASS,
    GET_ACADEMIC_SECTION,
    GET_ACADEMIC_GROUP,
    GET_SESSION,
    GET_REFERRED_BY,
    GET_STUDENT,
    GET_DIARY_SUBJECT,
    GET_USER_WISE_SUBJECT;

    /**
     * The when has no else branch, so adding a constant fails compilation until it gets a string
     * here.
     */
    fun getMode() =
        when (this) {
            GET_ACADEMIC_SUBJECT -> "GetAcademicSubject"
            GET_SESSION -> "GetSession"
            GET_ACADEMIC_STREAM -> "GetAcademicStream"
            GET_ACADEMIC_CLASS -> "GetAcademicClass"
            GET_ACADEMIC_SECTION -> "GetAcademicSection"
            GET_ACADEMIC_GROUP -> "GetAcademicGroup"
            GET_REFERRED_BY -> "GetReferredBy"
            GET_STUDENT -> "GetStudent"
            GET_DIARY_SUBJECT -> "GetDiarySubject"
            GET_USER_WISE_SUBJECT -> "GetUserWiseSubject"
        }
}
