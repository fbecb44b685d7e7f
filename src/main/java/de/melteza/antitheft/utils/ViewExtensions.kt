/*
 * Small Android view helpers. The visibility toggles use GONE, which also removes the view from
 * layout. One call sizes a dialog to full screen, and others fill an ActionCenterEventViewHolder's
 * icon, title and version texts from resource ids. The two version setters take the event list and
 * a position, cast that entry to SettingsEvent and insert one of its fields into a format string.
 */
package de.melteza.antitheft.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import de.melteza.antitheft.history.repository.db.entities.ActionCenterEvent
import de.melteza.antitheft.history.repository.db.entities.SettingsEvent
import de.melteza.antitheft.history.view.ActionCenterEventAdapter.ActionCenterEventViewHolder

fun AppCompatTextView.show() {
    this.visibility = View.VISIBLE
}

fun AppCompatImageView.hide() {
    this.visibility = View.GONE
}

fun AppCompatImageView.show() {
    this.visibility = View.VISIBLE
}

fun ConstraintLayout.show() {
    this.visibility = View.VISIBLE
}

fun ConstraintLayout.hide() {
    this.visibility = View.GONE
}

fun Dialog.setFullScreen() {
    // This has no effect while the dialog has no window.
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

fun ActionCenterEventViewHolder.setEventTypeIcon(context: Context, iconTypeId: Int) {
    this.msecEventTypeIcon.setImageDrawable(ContextCompat.getDrawable(context, iconTypeId))
}

fun ActionCenterEventViewHolder.setEventTitle(context: Context, titleResId: Int) {
    this.msecEventName.text = context.resources.getText(titleResId)
}

fun ActionCenterEventViewHolder.setExpandableIcon(context: Context, iconLinkId: Int) {
    this.msecEventExpandIcon.setImageDrawable(ContextCompat.getDrawable(context, iconLinkId))
}

fun ActionCenterEventViewHolder.setSettingsEventAppVersion(context: Context, stringResource: Int, actionCenterEvents: List<ActionCenterEvent>, stringPosition: Int) {
    // The entry at stringPosition must be a SettingsEvent, otherwise the cast throws
    // ClassCastException. The resource string should hold a format placeholder that receives
    // appVersion.
    this.actionCenterSettingsEventAppVersion.text = String.format(
        context.resources.getString(stringResource),
        (actionCenterEvents[stringPosition] as SettingsEvent).appVersion
    )
}

fun ActionCenterEventViewHolder.setSettingsEventEngineVersion(context: Context, stringResource: Int, actionCenterEvents: List<ActionCenterEvent>, stringPosition: Int) {
    // The same cast rule applies as for the app version: a non-SettingsEvent at stringPosition
    // throws.
    this.msecSettingsEventEngineVersion.text = String.format(
        context.resources.getString(stringResource),
        (actionCenterEvents[stringPosition] as SettingsEvent).engineVersion
    )
}
