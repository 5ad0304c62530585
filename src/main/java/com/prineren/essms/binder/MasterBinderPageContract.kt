/*
 * Declares the lists, placeholders, fetches and selections a cascading picker screen uses, with
 * get() wiring a new MasterBinderPage to a repository over a new data contract.
 */
package com.prineren.essms.binder

import androidx.lifecycle.MutableLiveData
import com.prineren.essms.binder.models.BinderApiModel.BinderItem
import com.prineren.shared.states.DataFetchState

/**
 * The session, stream, class and section lists of a screen, each one list object that every fetch
 * refills, and the ids chosen from them.
 */
interface MasterBinderPageContract {
    fun getSessionsList(): List<BinderItem>

    fun getStreamsList(): List<BinderItem>

    fun getClassesList(): List<BinderItem>

    fun getSectionsList(): List<BinderItem>

    fun getSessionsPlaceholder(): String

    fun getStreamsPlaceholder(): String

    fun getClassesPlaceholder(): String

    fun getSectionsPlaceholder(): String

    fun getSessions(stateMachine: MutableLiveData<DataFetchState>)

    fun getStreams(stateMachine: MutableLiveData<DataFetchState>)

    fun getClasses(stateMachine: MutableLiveData<DataFetchState>)

    fun getSections(stateMachine: MutableLiveData<DataFetchState>)

    fun setSelectedSessionId(id: String)

    fun setSelectedStreamId(id: String)

    fun setSelectedClassId(id: String)

    fun setSelectedSectionId(id: String)

    /**
     * Only the class and section ids can be read back; session and stream ids can only be set.
     */
    fun getSelectedClassId(): String?

    fun getSelectedSectionId(): String?

    companion object {
        // Each call builds a new page, so two callers never share lists or selected ids.
        fun get(): MasterBinderPageContract = MasterBinderPage(MasterBinderRepository(MasterBinderDataContract.get()))
    }
}
