/*
 * Holds the views of one permission-group row so that PermissionGroupItemAdapter can fill them on
 * each bind.
 */
package de.melteza.view.detailview.permissiongroup

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.melteza.appcontrol.databinding.PermissionGroupItemLayoutBinding

class PermissionGroupItemViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * bind does not inflate anything; it expects a view already inflated from this binding's
     * layout, as onCreateViewHolder supplies.
     */
    private val viewBinding = PermissionGroupItemLayoutBinding.bind(view)

    val permissionGroupIcon = viewBinding.imageViewPermissionGroup
    val permissionGroupHeader = viewBinding.textViewPermissionGroupHeader
    val permissionGroupSummary =  viewBinding.textViewPermissionGroupSummary
    private val layout =  viewBinding.layoutPermissionGroupContainer
}
