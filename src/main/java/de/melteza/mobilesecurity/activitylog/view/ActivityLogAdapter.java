/*
 * Displays a fixed set of status cards in a RecyclerView, giving each position its own view type
 * so that each row inflates its own card layout. The row count is the length of the card array
 * passed in, but the row views are inflated from layouts rather than taken from that array.
 * Binding asks each card view to refresh itself, and updateAllCards rebinds every row.
 */
package de.melteza.mobilesecurity.activitylog.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.melteza.mobilesecurity.activitylog.base.CardViewBase;
import de.melteza.mobilesecuritybusiness.R;

public class ActivityLogAdapter extends RecyclerView.Adapter<ActivityLogAdapter.ActivityLogViewHolder> {

    private final Activity activity;
    private final CardViewBase[] cardViewBases;

    public ActivityLogAdapter(Activity activity, CardViewBase[] cardViewBases) {
        this.activity = activity;
        this.cardViewBases = cardViewBases;
    }

    @NonNull
    @Override
    public ActivityLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType equals the position (see getItemViewType), so position 0 gets the license card,
        // 1 the infection card, 2 the signature update card and 3 the app control card; any
        // position from 4 upward falls back to the license layout.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_license_state, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_infection_state, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_signature_update_state, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_app_control_state, parent, false);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_license_state, parent, false);
                break;
        }

        // Only layouts whose root view is a CardViewBase receive the hosting activity; other roots
        // are wrapped unchanged.
        if(view instanceof CardViewBase){
            ((CardViewBase) view).setCallingActivity(activity);
        }

        return new ActivityLogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityLogViewHolder activityLogViewHolder, int position) {
        ((CardViewBase)activityLogViewHolder.itemView).updateValues();
    }

    public void updateAllCards(){
        // Every visible row is rebound, so each card runs updateValues again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cardViewBases.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row a distinct type, so a view inflated
        // for one card is never recycled into another row.
        return position;
    }

    public static class ActivityLogViewHolder extends RecyclerView.ViewHolder{

        public ActivityLogViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
