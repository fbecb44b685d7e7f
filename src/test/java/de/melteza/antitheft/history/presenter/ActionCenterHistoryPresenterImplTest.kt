package de.melteza.antitheft.history.presenter

import de.melteza.antitheft.AntiTheftTestSupport
import de.melteza.antitheft.history.repository.db.entities.ActionCenterEvent
import de.melteza.antitheft.history.repository.db.entities.AlarmEvent
import de.melteza.antitheft.history.repository.db.entities.LocationEvent
import de.melteza.antitheft.history.repository.db.entities.LockEvent
import de.melteza.antitheft.history.view.ActionCenterHistoryView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActionCenterHistoryPresenterImplTest {
    private val context = RuntimeEnvironment.getApplication()

    private class RecordingView : ActionCenterHistoryView {
        val shown = mutableListOf<List<ActionCenterEvent>>()
        var emptyMessages = 0
        override fun showActionCenterEvents(actionCenterEvents: List<ActionCenterEvent>) {
            shown.add(actionCenterEvents)
        }

        override fun showEmptyHistoryMessage() {
            emptyMessages++
        }
    }

    @Test
    fun historyListsAllEventKindsNewestFirstAndIsEmptyAfterDeletion() = runBlocking {
        val db = AntiTheftTestSupport.freshDataBase(context)
        val dao = db.actionCenterEventDao()
        dao.addAlarmEvent(AlarmEvent(5, "Alarm", "received", "01-01-2024", "10:00:05"))
        dao.addLocationEvent(LocationEvent(9, "Location", "received", "01-01-2024", "10:00:09", 7.25, 50.5, 12f))
        dao.addLockEvent(LockEvent(7, "Lock", "received", "01-01-2024", "10:00:07"))
        val view = RecordingView()
        val presenter = ActionCenterHistoryPresenterImpl(db, view)

        presenter.loadHistoryFromDatabase()

        assertEquals(listOf(9L, 7L, 5L), view.shown.single().map { it.timestamp })
        assertEquals(50.5, (view.shown.single()[0] as LocationEvent).latitude, 0.0)
        assertEquals(0, view.emptyMessages)

        presenter.deleteAllActionCenterHistoryEvents()
        presenter.loadHistoryFromDatabase()

        assertEquals(2, view.emptyMessages)
        assertEquals(emptyList<ActionCenterEvent>(), view.shown.last())
    }
}
