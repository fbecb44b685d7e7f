/*
 * Callbacks through which a presenter delivers either the loaded events or the empty state.
 */
package de.melteza.antitheft.history.view

import de.melteza.antitheft.history.repository.db.entities.ActionCenterEvent

interface ActionCenterHistoryView {
    fun showActionCenterEvents(actionCenterEvents: List<ActionCenterEvent>)

    fun showEmptyHistoryMessage()
}
