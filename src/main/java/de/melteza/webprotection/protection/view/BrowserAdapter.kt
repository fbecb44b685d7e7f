package de.melteza.webprotection.protection.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.melteza.webprotection.R
import de.melteza.webprotection.protection.BrowserInformation

/**
 * Rows of the supported browsers (layout view_holder_browser). A browser that is not installed
 * opens its store page when tapped.
 */
internal class BrowserAdapter(
    private val context: Context,
    private val browserList: List<BrowserInformation>
) : RecyclerView.Adapter<BrowserAdapter.BrowserViewHolder>() {

    class BrowserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_icon)
        val name: TextView = view.findViewById(R.id.tv_browser_name)
        val version: TextView = view.findViewById(R.id.tv_browser_version)
        val divider: View = view.findViewById(R.id.divider_bottom)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserViewHolder =
        BrowserViewHolder(LayoutInflater.from(context).inflate(R.layout.view_holder_browser, parent, false))

    override fun onBindViewHolder(holder: BrowserViewHolder, position: Int) {
        val browser = browserList[position]
        holder.icon.setImageResource(browser.icon)
        holder.name.text = browser.name
        holder.version.text = browser.version
        // No divider under the last row.
        holder.divider.visibility = if (position == browserList.size - 1) View.GONE else View.VISIBLE
        if (browser.isInstalled) {
            holder.itemView.setOnClickListener(null)
        } else {
            holder.itemView.setOnClickListener { openStorePage(browser.playStore) }
        }
    }

    override fun getItemCount(): Int = browserList.size

    private fun openStorePage(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app can open the link; the row stays as it is.
        }
    }
}
