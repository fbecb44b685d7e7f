/*
 * Fills one changelog row with an optional version header, a category icon, a localized title and
 * description, and an optional action button. The adapter calls updateChange on each bind. It
 * looks up every view by id each time and hands the icon and text to the private helpers. The only
 * action handled invokes onClose and then opens SettingsActivity.
 */
package de.melteza.mobilesecurity.changelog.view

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import de.melteza.mobilesecurity.changelog.ChangePojo
import de.melteza.mobilesecurity.changelog.ChangelogCategories
import de.melteza.mobilesecurity.settings.main.view.SettingsActivity
import de.melteza.mobilesecuritybusiness.R
import java.util.Locale

class ChangelogItemViewHolder(
    itemView: View,
    private val context: Context,
    private val onClose: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Visibility is set in both branches because holders are recycled. Without that, a row showing
     * a later change of a version could keep the header from an earlier bind.
     */
    fun updateChange(change: ChangelogItemElement) {
        if (!change.firstItemOfVersion) {
            itemView.findViewById<ConstraintLayout>(R.id.version_info_container)?.visibility = View.GONE
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.version_info_container)?.visibility = View.VISIBLE
            itemView.findViewById<MaterialTextView>(R.id.version_info_version)?.text = change.version
        }

        val icon = itemView.findViewById<ImageView>(R.id.changelog_item_icon)
        val title = itemView.findViewById<TextView>(R.id.changelog_item_title)
        val description = itemView.findViewById<TextView>(R.id.changelog_item_description)

        setIcon(icon, change.pojo)
        setTitleAndDescription(title, description, change.pojo)

        val linearLayout = itemView.findViewById<LinearLayout>(R.id.changelog_item_action)
        // A null action, or any action other than APP_SETTINGS, hides the button. A click listener
        // from an earlier bind stays attached, but its view is gone.
        if (change.pojo.action == null) {
            linearLayout?.visibility = View.GONE
        } else {
            when (change.pojo.action) {
                ChangePojo.Action.APP_SETTINGS -> {
                    linearLayout?.visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.changelog_item_action_icon)
                        .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_settings))

                    itemView.findViewById<TextView>(R.id.changelog_item_action_text)
                        .text = context.getText(R.string.settings_go_to)

                    linearLayout.setOnClickListener {
                        onClose()

                        val intent = Intent(context, SettingsActivity::class.java)
                        context.startActivity(intent)
                    }
                }
                else -> {
                    linearLayout?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * German or Japanese text is used only when the device language matches and that language has
     * both a non-empty title and a non-empty description. Every other case falls back to the
     * English fields. Example: locale ja with an empty titleJa shows the English text.
     */
    private fun setTitleAndDescription(title: TextView, description: TextView, pojo: ChangePojo) =
        when {
            isCurrentLanguage("de") && hasLanguage(pojo, "de") -> {
                title.text = pojo.titleDe
                description.text = pojo.descriptionDe
            }
            isCurrentLanguage("ja") && hasLanguage(pojo, "ja") -> {
                title.text = pojo.titleJa
                description.text = pojo.descriptionJa
            }
            else -> {
                title.text = pojo.titleEn
                description.text = pojo.descriptionEn
            }
        }

    private fun isCurrentLanguage(language: String): Boolean {
        // Matches by substring of the language code, so this checks containment rather than
        // equality.
        return Locale.getDefault().language.contains(language)
    }

    /**
     * A language counts as present only when its title and description are both non-null and
     * non-empty. Codes other than de and ja check the English fields.
     */
    private fun hasLanguage(pojo: ChangePojo, language: String): Boolean {
        return when {
            language == "de" -> pojo.descriptionDe != null &&
                    !pojo.descriptionDe.isNullOrEmpty() &&
                    pojo.titleDe != null &&
                    !pojo.titleDe.isNullOrEmpty()
            language == "ja" -> pojo.descriptionJa != null &&
                    !pojo.descriptionJa.isNullOrEmpty() &&
                    pojo.titleJa != null &&
                    !pojo.titleJa.isNullOrEmpty()
            else -> pojo.descriptionEn != null &&
                    !pojo.descriptionEn.isNullOrEmpty() &&
                    pojo.titleEn != null &&
                    !pojo.titleEn.isNullOrEmpty()
        }
    }

    /**
     * The category string is looked up by name in ChangelogCategories to get the icon resource.
     */
    private fun setIcon(item: ImageView, pojo: ChangePojo) {
        item.setImageResource(ChangelogCategories.valueOf(pojo.category).icon)
    }

    companion object {

    }
}
