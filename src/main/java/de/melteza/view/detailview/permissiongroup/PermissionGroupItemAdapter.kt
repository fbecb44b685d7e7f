/*
 * Feeds a RecyclerView with one row per permission group, filling each row's icon, header and
 * summary from resource IDs that the group supplies. One granted flag covers the whole list. When
 * the flag is false, every row is tinted with the not-granted color as it is created, so granted
 * and denied groups need separate adapter instances. The rows are sorted once, at construction, so
 * positions stay stable for the adapter's life.
 */
package de.melteza.view.detailview.permissiongroup

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import de.melteza.appcontrol.R
import de.melteza.appcontrol.databinding.PermissionGroupItemLayoutBinding
import de.melteza.packagemanager.PermissionGroup

class PermissionGroupItemAdapter constructor(permissionGroups: Set<PermissionGroup>,
                                                      private val granted: Boolean,
                                                      private val context: Context):
                                                        RecyclerView.Adapter<PermissionGroupItemViewHolder>() {

    /**
     * Sorting uses PermissionGroup's natural order and turns the set into an indexable list.
     * Because the list is built once, later changes to the passed set are not shown.
     */
    private val permissions = permissionGroups.sorted()


    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): PermissionGroupItemViewHolder {
        val binding = PermissionGroupItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The tint is set once per created holder, not in onBindViewHolder. That works only
        // because granted never changes for this adapter, so recycled holders keep the right
        // color.
        if(!granted){
            val colorNotGranted = ContextCompat.getColor(context, R.color.detail_app_permission_not_granted)
            binding.imageViewPermissionGroup.setColorFilter(colorNotGranted, PorterDuff.Mode.MULTIPLY)
            binding.textViewPermissionGroupHeader.setTextColor(colorNotGranted)
            binding.textViewPermissionGroupSummary.setTextColor(colorNotGranted)
        }
        return PermissionGroupItemViewHolder(binding.root)
    }

    override fun getItemCount() = permissions.size

    override fun onBindViewHolder(holder: PermissionGroupItemViewHolder, position: Int) {
        // All three views are set on every bind, because a recycled holder still shows the
        // previous row's content.
        holder.permissionGroupIcon.setImageDrawable(ContextCompat.getDrawable(context, permissions[position].getDrawableIconResource()))
        holder.permissionGroupHeader.text = context.getString(permissions[position].getHeaderStringResource())
        holder.permissionGroupSummary.text = context.getString(permissions[position].getSummaryStringResource())
    }
}
