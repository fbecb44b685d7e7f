package de.melteza.mobilesecurity.changelog.view

import android.app.Dialog
import android.os.Build
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.android.support.DaggerAppCompatDialogFragment

import de.melteza.mobilesecurity.changelog.ChangelogPojo
import de.melteza.mobilesecuritybusiness.R

/**
 * Shows the changes of the given changelogs, newest version first (see ChangelogAdapter).
 * The changelogs travel in the arguments under "CHANGES", so the dialog can be built again.
 */
class ChangelogDialog : DaggerAppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ChangelogAdapter(context, getChanges()) { dismiss() }
        }
        return MaterialAlertDialogBuilder(context)
            .setTitle(R.string.changelog_title)
            .setView(recyclerView)
            .setPositiveButton(R.string._ok) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    private fun getChanges(): List<ChangelogPojo> {
        val changes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(CHANGES, ChangelogPojo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList(CHANGES)
        }
        return changes ?: emptyList()
    }

    companion object {
        private const val CHANGES = "CHANGES"

        fun newInstance(changes: ArrayList<ChangelogPojo>) = ChangelogDialog().apply {
            arguments = Bundle().apply { putParcelableArrayList(CHANGES, changes) }
        }
    }
}
