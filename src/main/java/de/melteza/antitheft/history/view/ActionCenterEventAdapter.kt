package de.melteza.antitheft.history.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import de.melteza.antitheft.R
import de.melteza.antitheft.databinding.CardviewMobileSecurityCenterEventItemBinding
import de.melteza.antitheft.history.repository.db.entities.ActionCenterEvent
import de.melteza.antitheft.history.repository.db.entities.ActionCenterEventName
import de.melteza.antitheft.utils.hide
import de.melteza.antitheft.utils.setEventTitle
import de.melteza.antitheft.utils.setEventTypeIcon
import de.melteza.antitheft.utils.setExpandableIcon
import de.melteza.antitheft.utils.setSettingsEventAppVersion
import de.melteza.antitheft.utils.setSettingsEventEngineVersion
import de.melteza.antitheft.utils.show

/**
 * Shows one card per event, in list order; the adapter reads and clears the given list but never
 * adds to it.
 */
class ActionCenterEventAdapter (private val actionCenterEvents: MutableList<ActionCenterEvent>) :
    RecyclerView.Adapter<ActionCenterEventAdapter.ActionCenterEventViewHolder>() {

    //set context for method calls
    private lateinit var context: Context

    /**
     * onCreateViewHolder
     * inflate a new cardView
     * @param parent
     * @param viewType
     * @return a new CardViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ActionCenterEventViewHolder {
        //set context
        context = parent.context

        //inflate custom cardView layout
        val v = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.cardview_mobile_security_center_event_item, parent, false)

        //create new CardViewHolder
        return ActionCenterEventViewHolder(v)
    }

    /**
     * getItemCount
     * @return the item size
     */
    override fun getItemCount(): Int {
        return actionCenterEvents.size
    }

    /**
     * onBindViewHolder
     * bind data to ViewHolder
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: ActionCenterEventViewHolder, position: Int) {
        // Uses the context stored in onCreateViewHolder, which runs before any bind, so it is
        // initialised here.
        holder.msecEventExpandIcon.hide()
        holder.msecExpandLayout.hide()
        holder.setExpandableIcon(context, R.drawable.ic_expand_more)
        holder.itemView.setOnClickListener(null)
        setIconAndText(holder, position)
        holder.msecEventDate.text = actionCenterEvents[position].date
        holder.msecEventTime.text = actionCenterEvents[position].time
    }

    /**
     * clearAdapter
     * clear adapter if adapter has data, notify adapter about data change
     */
    fun clearAdapter() {
        // Skips the clear and the full refresh when the list is already empty. The list is the
        // instance passed to the constructor, so clearing it also empties it for the caller.
        if(actionCenterEvents.isNotEmpty()) {
            actionCenterEvents.clear()
            notifyDataSetChanged()
        }
    }

    /** helper methods **/

    /**
     * setIconAndText
     * set the corresponding icon and text depending on eventName
     * @param holder
     * @param position
     */
    private fun setIconAndText(holder: ActionCenterEventViewHolder, position: Int) {
        // Compares against each enum's value; an event name matching none of them leaves the icon
        // and title as they were from the layout or an earlier bind.
        when (actionCenterEvents[position].eventName) {
            ActionCenterEventName.ALARM.value -> {
                //set fields
                holder.setEventTypeIcon(context, R.drawable.ic_alarm)
                holder.setEventTitle(context, R.string.mobile_security_center_events_history_alarm_title)
            }
            ActionCenterEventName.LOCATION.value -> {
                //set fields
                holder.setEventTypeIcon(context, R.drawable.ic_location)
                holder.setEventTitle(context, R.string.mobile_security_center_events_history_locate_title)
            }
            ActionCenterEventName.SETTINGS.value -> {
                //set fields
                holder.setEventTypeIcon(context, R.drawable.ic_action_center_event_settings)
                holder.setEventTitle(context, R.string.mobile_security_center_events_history_settings_title)
                //set expandable fields
                holder.msecEventExpandIcon.show()
                // The listener captures the position given at bind time, not the holder's current
                // adapter position. Only settings events get the expand icon and this listener in
                // this method.
                holder.itemView.setOnClickListener { onSettingsEventClickListener(holder, position)  }
            }
            ActionCenterEventName.LOCK.value -> {
                //set fields
                holder.setEventTypeIcon(context, R.drawable.ic_lock)
                holder.setEventTitle(context, R.string.mobile_security_center_events_history_lock_title)
            }
        }
    }

    /**
     * onSettingsEventClickListener
     * collapse and expand layout
     * @param holder
     * @param position
     */
    private fun onSettingsEventClickListener(holder: ActionCenterEventViewHolder, position: Int) {
        // Sets the "less" icon first so that expanding ends with it; the collapse branch below
        // then replaces it with the "more" icon.
        holder.setExpandableIcon(context, R.drawable.ic_expand_less)
        // The expanded state is kept only in the view's visibility, not in the event list, so each
        // bind starts the card collapsed.
        if (holder.msecExpandLayout.visibility == View.VISIBLE) {
            holder.msecExpandLayout.hide()
            holder.setExpandableIcon(context, R.drawable.ic_expand_more)
        } else {
            holder.msecExpandLayout.show()
            // App and engine versions are filled in only when the card is expanded, not during
            // binding.
            setSettingsEventData(holder, position)
        }
    }

    /**
     * setSettingsEventData
     * set app version and engine version of the settings event
     * @param holder
     * @param position
     */
    private fun setSettingsEventData(holder: ActionCenterEventViewHolder, position: Int) {
        holder.setSettingsEventAppVersion(
            context, R.string.mobile_security_center_events_history_settings_app_version,
            actionCenterEvents, position
        )

        holder.setSettingsEventEngineVersion(
            context, R.string.mobile_security_center_events_history_settings_engine_version,
            actionCenterEvents, position
        )
    }

    /**
     * Event holder class
     * holds views of an event item
     * @param view
     */
    class ActionCenterEventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Binds to the view already inflated in onCreateViewHolder rather than inflating again.
         */
        private val viewBinding = CardviewMobileSecurityCenterEventItemBinding.bind(view)

        //event fields
        val msecEventName: AppCompatTextView = viewBinding.textViewEventName
        val msecEventTypeIcon: AppCompatImageView = viewBinding.imageViewEventIcon
        val msecEventExpandIcon: AppCompatImageView = viewBinding.imageViewIconExpandableMore
        val msecEventDate: AppCompatTextView = viewBinding.textViewEventDate
        val msecEventTime: AppCompatTextView = viewBinding.textViewEventTime

        //expand layout + fields
        val msecExpandLayout: ConstraintLayout = viewBinding.layoutExpandable
        val actionCenterSettingsEventAppVersion: AppCompatTextView = viewBinding.textViewSettingsAppVersion
        val msecSettingsEventEngineVersion: AppCompatTextView = viewBinding.textViewSettingsEngineVersion
    }
}
