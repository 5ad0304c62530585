/*
 * Drives a cascading session, stream, class and section picker for marking attendance. It then
 * asks the server whether the user may mark attendance for the chosen class and section. The
 * selected ids are kept in the shared master binder rather than here. Each onXSelected call stores
 * its id there and starts the fetch for the next level, reporting through the LiveData the caller
 * passes in. checkPermission needs class and section chosen, posts Loading and then Success or
 * Error, and on success fills extra for the next screen.
 */
package com.prineren.essms.modules.attendance.teacher.classSections

import androidx.lifecycle.MutableLiveData
import com.prineren.core.BaseViewModel
import com.prineren.essms.binder.BinderTags
import com.prineren.essms.binder.MasterBinderPageContract
import com.prineren.essms.modules.attendance.model.MarkAttendancePermissionApiModel
import com.prineren.essms.modules.attendance.model.SubmitClassSectionAttendanceGetRequestParam
import com.prineren.essms.navigation.MarkAttendanceStudentListExtra
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class MarkAttendanceClassSectionViewModel : BaseViewModel() {

    /**
     * All selections and lists come from this binder, and this class holds no selection state of
     * its own.
     */
    private val masterBinder = MasterBinderPageContract.get()
    private val repository: MarkAttendanceClassSectionRepository = MarkAttendanceClassSectionRepository(MarkAttendanceClassSectionDataContract.get())

    /**
     * The index arguments of the selection methods and setupSpinnerText are positions in these
     * lists.
     */
    val sessions = masterBinder.getSessionsList()
    val streams = masterBinder.getStreamsList()
    val classes = masterBinder.getClassesList()
    val sections = masterBinder.getSectionsList()

    /**
     * Null until a permission check succeeds, and set just before Success is posted, so an
     * observer of Success can read it.
     */
    var extra : MarkAttendanceStudentListExtra? = null

    fun getSessionsPlaceholder() = masterBinder.getSessionsPlaceholder()

    fun getStreamsPlaceholder() = masterBinder.getStreamsPlaceholder()

    fun getClassesPlaceholder() = masterBinder.getClassesPlaceholder()

    fun getSectionsPlaceholder() = masterBinder.getSectionsPlaceholder()

    /**
     * Only the session fetch is public, and later levels are fetched through the selection
     * methods, which keeps the order session, stream, class, section.
     */
    fun getSessions(stateMachine: MutableLiveData<DataFetchState>) {
        masterBinder.getSessions(stateMachine)
    }

    private fun getStreams(stateMachine: MutableLiveData<DataFetchState>) {
        masterBinder.getStreams(stateMachine)
    }

    private fun getClasses(stateMachine: MutableLiveData<DataFetchState>) {
        masterBinder.getClasses(stateMachine)
    }

    private fun getSections(stateMachine: MutableLiveData<DataFetchState>) {
        masterBinder.getSections(stateMachine)
    }

    /**
     * The index must be valid for sessions, and the id is stored in the binder as a string before
     * streams are fetched.
     */
    fun onSessionSelected(index: Int, streamStateMachine: MutableLiveData<DataFetchState>) {
        this.masterBinder.setSelectedSessionId(this.sessions[index].id.toString())
        this.getStreams(streamStateMachine)
    }

    fun onStreamSelected(index: Int,  classStateMachine: MutableLiveData<DataFetchState>) {
        this.masterBinder.setSelectedStreamId(this.streams[index].id.toString())
        this.getClasses(classStateMachine)
    }

    fun onClassSelected(index: Int, sectionStateMachine: MutableLiveData<DataFetchState>) {
        this.masterBinder.setSelectedClassId(this.classes[index].id.toString())
        this.getSections(sectionStateMachine)
    }

    /**
     * The last level, so it only records the id and starts no fetch.
     */
    fun onSectionSelected(index: Int) {
        this.masterBinder.setSelectedSectionId(this.sections[index].id.toString())
    }

    /**
     * Maps a binder tag to the display name at that index. For example, the Stream tag with index
     * 2 gives streams[2].name. An unknown tag gives a text naming the tag instead of throwing.
     */
    fun setupSpinnerText(index: Int, tag: Int) : String {
        return when {
            tag.equals(BinderTags.Session.tag()) -> {
                this.sessions[index].name
            }
            tag.equals(BinderTags.Stream.tag()) -> {
                this.streams[index].name
            }
            tag.equals(BinderTags.Class.tag()) -> {
                this.classes[index].name
            }
            tag.equals(BinderTags.Section.tag()) -> {
                this.sections[index].name
            }
            else -> {
                "Not Implemented for Tag: ${BinderTags.getBinderName(tag)}"
            }
        }
    }

    fun checkPermission(date: String, stateMachine: MutableLiveData<DataFetchState>) {
        // The nested lets check the class first and then the section, so a missing class reports
        // classError even when the section is also missing.
        this.masterBinder.getSelectedClassId()?.let {classId ->
            this.masterBinder.getSelectedSectionId()?.let { sectionId ->
                stateMachine.postValue(DataFetchState.Loading)
                // The request combines the user, device, authentication and school ids from the
                // app controller with the chosen class and section.
                repository.submitClassSection(SubmitClassSectionAttendanceGetRequestParam(
                    appControllerContract.getUserId(),
                    appControllerContract.deviceId(),
                    appControllerContract.getAuthenticationId(),
                    appControllerContract.getSchoolId(),
                    classId, sectionId
                ), object : ApiResponseCallBack<MarkAttendancePermissionApiModel>() {
                    override fun onSuccess(response: MarkAttendancePermissionApiModel?) {
                        response?.let { apiModel ->
                            if (apiModel.permissions.isNotEmpty()) {
                                // The date is not sent with the request and is only carried into
                                // the extra for the next screen.
                                extra = MarkAttendanceStudentListExtra(classId, sectionId, date)
                                stateMachine.postValue(DataFetchState.Success)
                            } else {
                                // An empty permissions list is reported as an error with a fixed
                                // message, and extra stays unchanged.
                                stateMachine.postValue(DataFetchState.Error(StandardizedError(message = "You don't have permission for this")))
                            }

                        }
                    }

                    override fun onError(standardizedError: StandardizedError) {
                        // Failures from the call are passed through unchanged.
                        stateMachine.postValue(DataFetchState.Error(standardizedError))
                    }
                })
                // let is inline, so this return leaves checkPermission itself and skips the error
                // posts below.
                return
            }
            // Reached only when a class is selected but no section is.
            stateMachine.postValue(DataFetchState.Error(StandardizedError.sectionError))
            return
        }
        // Reached only when no class is selected.
        stateMachine.postValue(DataFetchState.Error(StandardizedError.classError))

    }

}
