/*
 * Loads and clears stored action-center events through the database's event DAO and passes the
 * outcome to the attached view. After detachView the view is null, so every view call is skipped.
 */
package de.melteza.antitheft.history.presenter

import de.melteza.antitheft.history.repository.db.AntiTheftDataBase
import de.melteza.antitheft.history.view.ActionCenterHistoryView
import de.melteza.antitheft.view.BasePresenter

class ActionCenterHistoryPresenterImpl(
    private val dataBase: AntiTheftDataBase,
    private var actionCenterHistoryView: ActionCenterHistoryView?,
) : BasePresenter {

    suspend fun loadHistoryFromDatabase() {
        val eventDao = dataBase.actionCenterEventDao()
        val actionCenterEvents = eventDao.getAllActionCenterEvents()
        // An empty or null list shows the empty message and is still passed to
        // showActionCenterEvents afterwards.
        if (actionCenterEvents.isNullOrEmpty()) {
            actionCenterHistoryView?.showEmptyHistoryMessage()
        }
        actionCenterHistoryView?.showActionCenterEvents(actionCenterEvents)
    }

    suspend fun deleteAllActionCenterHistoryEvents() {
        val eventDao = dataBase.actionCenterEventDao()
        eventDao.deleteAllActionenterEvents()

        actionCenterHistoryView?.showEmptyHistoryMessage()
    }

    override fun detachView() {
        actionCenterHistoryView = null
    }
}
