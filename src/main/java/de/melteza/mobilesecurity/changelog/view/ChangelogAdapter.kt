/*
 * Builds the changelog list for a RecyclerView: every change of every version becomes one row,
 * ordered newest version first. Each row is bound through a ChangelogItemViewHolder that receives
 * the shared onClose callback.
 */
package de.melteza.mobilesecurity.changelog.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.melteza.mobilesecurity.changelog.ChangelogPojo
import de.melteza.mobilesecuritybusiness.R
import java.util.stream.Collectors

class ChangelogAdapter(
    private val context: Context,
    changeList: List<ChangelogPojo>,
    private val onClose: () -> Unit
) : RecyclerView.Adapter<ChangelogItemViewHolder>() {

    /**
     * The list is flattened once, at construction. The inner stream stays sequential, so only the
     * first change of each version gets firstOfVersion true. Example: code 3 with changes a, b and
     * code 5 with change c give the order c, a, b after sorting.
     */
    private val changeList: List<ChangelogItemElement> = changeList.stream().parallel()
        .flatMap { pojo ->
            var firstOfVersion = true
            pojo.changes.stream().sequential().map { changePojo ->
                ChangelogItemElement(changePojo, firstOfVersion, pojo.version, pojo.versionCode)
                    .also { firstOfVersion = false }
            }
        }
        .sorted { first, second -> first.compareTo(second) }
        .collect(Collectors.toList())


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangelogItemViewHolder {
        return ChangelogItemViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.changelog_item, parent, false),
            context,
            onClose
        )
    }


    override fun onBindViewHolder(holder: ChangelogItemViewHolder, position: Int) {
        holder.updateChange(changeList[position])
    }


    override fun getItemCount(): Int {
        return changeList.size
    }
}
