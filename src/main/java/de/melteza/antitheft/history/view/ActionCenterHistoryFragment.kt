/*
 * Full-screen dialog that lists the action center history events stored in the local database.
 * When the view is created, it builds the presenter from the database and itself, then blocks
 * until the presenter has loaded the history. Results come back through the two
 * ActionCenterHistoryView callbacks. The clear icon asks the presenter to delete every event, and
 * the back icon dismisses the dialog. The view binding exists only between onCreateView and
 * onDestroyView, so later calls reach it through safe calls.
 */
package de.melteza.antitheft.history.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.melteza.antitheft.databinding.FragmentMobileSecurityCenterHistoryBinding
import de.melteza.antitheft.history.presenter.ActionCenterHistoryPresenterImpl
import de.melteza.antitheft.history.repository.db.AntiTheftDataBase
import de.melteza.antitheft.history.repository.db.entities.ActionCenterEvent
import de.melteza.antitheft.utils.hide
import de.melteza.antitheft.utils.setFullScreen
import de.melteza.antitheft.utils.show

import kotlinx.coroutines.runBlocking

class ActionCenterHistoryFragment : DialogFragment(), ActionCenterHistoryView {
    companion object {

        fun newInstance(): ActionCenterHistoryFragment {
            return ActionCenterHistoryFragment()
        }
    }

    private val antiTheftDataBase by lazy {
        AntiTheftDataBase.getInstance(requireContext())
    }
    lateinit var actionCenterHistoryPresenterImpl: ActionCenterHistoryPresenterImpl

    private lateinit var viewManager: RecyclerView.LayoutManager
    private var viewAdapter: ActionCenterEventAdapter? = null

    private var viewBinding: FragmentMobileSecurityCenterHistoryBinding? = null

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the full-screen window setting is applied again each time
        // the dialog becomes visible.
        dialog?.setFullScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMobileSecurityCenterHistoryBinding.inflate(inflater, container, false)

        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        antiTheftDataBase?.let {
            actionCenterHistoryPresenterImpl = ActionCenterHistoryPresenterImpl(it, this)

            // runBlocking holds the main thread until loading ends, so the list or the empty
            // message is in place before onViewCreated returns.
            runBlocking {
                actionCenterHistoryPresenterImpl.loadHistoryFromDatabase()
            }
        }

        setDeleteIconListener()
        setBackButtonListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached in onDestroy, not onDestroyView, so it keeps this view
        // reference while the view hierarchy is recreated.
        actionCenterHistoryPresenterImpl.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views, and any later callback does nothing.
        viewBinding = null
    }

    private fun setDeleteIconListener() {
        viewBinding?.imageViewEventHistoryClearIcon?.setOnClickListener {
            runBlocking {
                actionCenterHistoryPresenterImpl.deleteAllActionCenterHistoryEvents()
            }
        }
    }

    private fun setBackButtonListener() {
        viewBinding?.imageViewEventBackIcon?.setOnClickListener {
            dialog?.dismiss()
        }
    }

    override fun showActionCenterEvents(actionCenterEvents: List<ActionCenterEvent>) {
        viewManager = LinearLayoutManager(requireContext())
        // Each call builds a new adapter over a mutable copy, which replaces the old list and lets
        // the adapter clear it without changing the caller's list.
        viewAdapter = ActionCenterEventAdapter(actionCenterEvents.toMutableList())
        viewBinding?.recyclerViewMsecEvents?.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }
    }

    override fun showEmptyHistoryMessage() {
        // The adapter is null if no list was shown yet, and the safe call then skips clearing.
        viewBinding?.imageViewEventHistoryClearIcon?.hide()
        viewAdapter?.clearAdapter()
        viewBinding?.textViewEmptyHistory?.show()
    }
}
