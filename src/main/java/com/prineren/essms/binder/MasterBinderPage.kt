/*
 * Holds the four lookup lists of a cascading session, stream, class and section picker, and the
 * ids chosen so far. Each getX call posts Loading, then fetches through the repository with the
 * user's ids and every chosen id. On success it refills that level's list in place and posts
 * Success; otherwise it posts Error. The list objects never change, so callers can keep what the
 * getXList methods return and see it refilled. A chosen id only goes out with later fetches:
 * setting one clears no list and no id further down.
 */
package com.prineren.essms.binder

import androidx.lifecycle.MutableLiveData
import com.prineren.essms.binder.models.BinderApiModel
import com.prineren.essms.binder.models.BinderApiModel.BinderItem
import com.prineren.essms.binder.models.BinderParams
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.appController.AppController
import com.prineren.shared.appController.AppControllerContract
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class MasterBinderPage(private val repository: MasterBinderRepository) : MasterBinderPageContract {
    private val appControllerContract: AppControllerContract = AppController

    private val sessions = mutableListOf<BinderItem>()
    private val streams = mutableListOf<BinderItem>()
    private val classes = mutableListOf<BinderItem>()
    private val sections = mutableListOf<BinderItem>()

    /**
     * Null until set; Gson leaves a null field out of the BinderParams body, so an unchosen level
     * does not filter the lookup.
     */
    private var sessionId: String? = null
    private var streamId: String? = null
    private var classId: String? = null
    private var sectionId: String? = null

    override fun getSessionsList() = sessions

    override fun getStreamsList() = streams

    override fun getClassesList() = classes

    override fun getSectionsList() = sections

    override fun getSessionsPlaceholder() = "Select Session"

    override fun getStreamsPlaceholder() = "Select Stream"

    override fun getClassesPlaceholder() = "Select Class"

    override fun getSectionsPlaceholder() = "Select Section"

    override fun getSessions(stateMachine: MutableLiveData<DataFetchState>) = load(sessions, stateMachine, repository::getSessions)

    override fun getStreams(stateMachine: MutableLiveData<DataFetchState>) = load(streams, stateMachine, repository::getStreams)

    override fun getClasses(stateMachine: MutableLiveData<DataFetchState>) = load(classes, stateMachine, repository::getClasses)

    override fun getSections(stateMachine: MutableLiveData<DataFetchState>) = load(sections, stateMachine, repository::getSections)

    override fun setSelectedSessionId(id: String) {
        sessionId = id
    }

    override fun setSelectedStreamId(id: String) {
        streamId = id
    }

    override fun setSelectedClassId(id: String) {
        classId = id
    }

    override fun setSelectedSectionId(id: String) {
        sectionId = id
    }

    override fun getSelectedClassId() = classId

    override fun getSelectedSectionId() = sectionId

    /**
     * Fetches one level with the user's ids and the ids chosen so far, refilling its list in place.
     */
    private fun load(
        list: MutableList<BinderItem>,
        stateMachine: MutableLiveData<DataFetchState>,
        fetch: (BinderParams, ApiResponseCallBack<BinderApiModel>) -> Unit
    ) {
        // postValue works from any thread, so both the calling thread and the callback can report
        // state.
        stateMachine.postValue(DataFetchState.Loading)
        // The ids are read now, so a selection made while this request runs only affects the next
        // fetch.
        val params = BinderParams(
            appControllerContract.getUserId(), appControllerContract.getSchoolId(),
            sessionId, streamId, classId, sectionId
        )
        fetch(params, object : ApiResponseCallBack<BinderApiModel>() {
            override fun onSuccess(response: BinderApiModel?) {
                // Clearing first means a success with no body or null data leaves the list empty
                // rather than stale.
                list.clear()
                response?.data?.let { list.addAll(it) }
                stateMachine.postValue(DataFetchState.Success)
            }

            // On error the list keeps the items from the previous successful fetch.
            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }
}
