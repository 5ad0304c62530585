/*
 * Thin facade over MasterBinderDataContract in which each method passes its params and callback
 * unchanged to getBinderData and fixes only the BinderMode. It holds no state of its own. Results
 * come back asynchronously through the ApiResponseCallBack rather than as return values, so
 * callers must handle success and failure there.
 */
package com.prineren.essms.binder

import com.prineren.essms.binder.models.BinderApiModel
import com.prineren.essms.binder.models.BinderParams
import com.prineren.remote.ApiResponseCallBack

/**
 * The contract is injected, so any implementation of getBinderData, including a test double, can
 * sit behind these calls.
 */
class MasterBinderRepository(private val apiService: MasterBinderDataContract) {

    fun getSessions(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) {
        apiService.getBinderData(BinderMode.GET_SESSION, params, responseCallBack)
    }

    fun getStreams(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) {
        apiService.getBinderData(BinderMode.GET_ACADEMIC_STREAM, params, responseCallBack)
    }

    fun getClasses(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) {
        apiService.getBinderData(BinderMode.GET_ACADEMIC_CLASS, params, responseCallBack)
    }

    fun getSections(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) {
        apiService.getBinderData(BinderMode.GET_ACADEMIC_SECTION, params, responseCallBack)
    }

    fun getGroups(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) {
        apiService.getBinderData(BinderMode.GET_ACADEMIC_GROUP, params, responseCallBack)
    }

    /**
     * getSubjectByGroup, getSubjects and getSubjectsByStudentId all send GET_ACADEMIC_SUBJECT, so
     * any difference in their results comes only from the BinderParams the caller fills in.
     */
    fun getSubjectByGroup(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) {
        apiService.getBinderData(BinderMode.GET_ACADEMIC_SUBJECT, params, responseCallBack)
    }

    /**
     * Diary subjects use their own mode, GET_DIARY_SUBJECT, rather than the academic-subject mode
     * shared by the three methods above.
     */
    fun getSubjectsForDiary(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) {
        apiService.getBinderData(BinderMode.GET_DIARY_SUBJECT, params, responseCallBack)
    }

    fun getSubjects(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) {
        apiService.getBinderData(BinderMode.GET_ACADEMIC_SUBJECT, params, responseCallBack)
    }

    fun getReferredBy(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) {
        apiService.getBinderData(BinderMode.GET_REFERRED_BY, params, responseCallBack)
    }

    fun getStudents(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) {
        apiService.getBinderData(BinderMode.GET_STUDENT, params, responseCallBack)
    }

    fun getSubjectsByStudentId(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) {
        apiService.getBinderData(BinderMode.GET_ACADEMIC_SUBJECT, params, responseCallBack)
    }

    /**
     * Uses GET_USER_WISE_SUBJECT, a mode separate from both the academic and diary subject
     * lookups.
     */
    fun getUserWiseSubject(params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) {
        apiService.getBinderData(BinderMode.GET_USER_WISE_SUBJECT, params, responseCallBack)
    }

}
