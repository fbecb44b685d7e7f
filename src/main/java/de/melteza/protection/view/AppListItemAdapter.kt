package de.melteza.protection.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import de.melteza.appcontrol.R
import de.melteza.packagemanager.AppItem
import de.melteza.packagemanager.PermissionGroup

/**
 * Rows of the app list. A tap opens the app's details, or, while the action mode is on, selects
 * or deselects the row; a long press starts the action mode and selects the row.
 */
class AppListItemAdapter(
    private var apps: List<AppItem>,
    private val onItemSelectedListener: OnItemSelectedListener
) : RecyclerView.Adapter<AppListItemAdapter.AppItemViewHolder>() {

    class AppItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val selection: MaterialCheckBox = view.findViewById(R.id.checkbox_view_app_item_selection)
        val icon: ImageView = view.findViewById(R.id.image_view_app_item_icon)
        val lockBadge: ImageView = view.findViewById(R.id.image_view_app_item_lock_badge)
        val name: TextView = view.findViewById(R.id.text_view_app_item_name)
        val packageName: TextView = view.findViewById(R.id.text_view_app_item_package)
    }

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun updateApps(apps: List<AppItem>) {
        this.apps = apps
        notifyDataSetChanged()
    }

    /** Redraws the row showing [app]; an app that is not shown is skipped. */
    fun notifyAppChanged(app: AppItem) {
        apps.indexOf(app).takeIf { it > -1 }?.let { notifyItemChanged(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AppItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.app_item_layout, parent, false)
    )

    override fun getItemCount() = apps.size

    override fun onBindViewHolder(holder: AppItemViewHolder, position: Int) {
        val app = apps[position]
        holder.icon.setImageDrawable(app.iconResource)
        holder.name.text = app.appName
        holder.packageName.text = app.packageName
        holder.lockBadge.visibility = if (app.isProtected) View.VISIBLE else View.GONE
        holder.selection.visibility = if (onItemSelectedListener.isActionModeActive()) View.VISIBLE else View.GONE
        holder.selection.isChecked = app.isSelected
        holder.itemView.setOnClickListener {
            if (onItemSelectedListener.isActionModeActive()) {
                app.isSelected = !app.isSelected
                notifyItemChanged(holder.bindingAdapterPosition)
            } else {
                onItemSelectedListener.onAppItemSelected(
                    app.packageName, app.isProtected, app.permissions.contains(PermissionGroup.SYSTEM_APP)
                )
            }
        }
        holder.itemView.setOnLongClickListener {
            onItemSelectedListener.enterActionMode()
            app.isSelected = true
            notifyDataSetChanged()
            true
        }
    }
}
