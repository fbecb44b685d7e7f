/*
 * Abstract RecyclerView adapter that shows infections as cards and passes user actions to an
 * IInfectionListPresenter. Each bound card gets handlers from its holder that call back into
 * swipeLeftToRight, swipeRightToLeft and onHelpClicked with a context and a position.
 * swipeRightToLeft leads to deletion, behind a confirmation dialog for file infections, while
 * subclasses decide what swipeLeftToRight does. updateList replaces the list wholesale, while
 * removeItem and addInfectionAtPos edit it in place, each followed by the matching change
 * notification.
 */
package de.melteza.mobilesecurity.scan.results.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import de.melteza.mobilesecurity.databinding.FragmentResultListItemBinding;
import de.melteza.mobilesecurity.scan.IInfectionListPresenter;
import de.melteza.mobilesecurity.scan.results.infection.FileInfection;
import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.mobilesecurity.util.FileUtilities;
import de.melteza.mobilesecuritybusiness.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public abstract class InfectionAdapter extends RecyclerView.Adapter<InfectionViewHolder> {

    protected List<Infection> infectionList = new ArrayList<>();
    /**
     * One list shared by the card click listener of every bound holder; the adapter only passes it
     * on and never reads it itself.
     */
    private final List<Infection> interactedInfectionList = new ArrayList<>();
    protected IInfectionListPresenter presenter;

    public InfectionAdapter(IInfectionListPresenter presenter) {
        this.presenter = presenter;
    }

    // Creates new Views (invoked by the layout manager)
    @NonNull
    @Override
    public InfectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        FragmentResultListItemBinding binding = FragmentResultListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new InfectionViewHolder(binding);

    }

    // Replaces and binds the Content of a View (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull final InfectionViewHolder holder, int position) {
        Infection infection = infectionList.get(position);
        Context context = holder.itemView.getContext();

        holder.setIcon(infection, context);
        holder.setInfectionInformation(infection, context);
        holder.setButtonTexts(infection);
        // Method references let the holder report the adapter position back, so these handlers
        // look infections up by index in infectionList.
        holder.setButtonClickListener(context, this::swipeLeftToRight, this::swipeRightToLeft, this::onHelpClicked);
        holder.setCardViewClickListener(interactedInfectionList, infection);
        holder.setInfectionTime(infection);
        holder.setBusinessLayout();
    }

    // Provides size of Dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return infectionList.size();
    }

    void removeItem(Infection infection) {
        // The index is read before removal because it is lost afterwards; an absent infection
        // gives -1 and falls back to a full refresh. Removing the item at index 2 of 5 notifies
        // only position 2.
        int indexOf = infectionList.indexOf(infection);

        infectionList.remove(infection);

        if (indexOf >= 0) {
            notifyItemRemoved(indexOf);
        } else {
            notifyDataSetChanged();
        }
    }

    void updateList(List<Infection> infections) {
        // Keeps the caller's list object itself, so later removeItem and addInfectionAtPos calls
        // mutate that same list.
        this.infectionList = infections;
        notifyDataSetChanged();
    }

    private void showDeleteDialog(Context context, int position) {
        // The position must be a valid index into infectionList, or get throws
        // IndexOutOfBoundsException.
        Infection infection = infectionList.get(position);

        // Show dialog with buttons
        if (infection instanceof FileInfection) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.scan_result_title)
                    .setCancelable(false)
                    .setPositiveButton(R.string._ok, (di, i) -> {
                        presenter.deleteInfection(context, infection);
                        di.dismiss();
                    });

            // For sideloaded paths no negative button is added, and with setCancelable(false)
            // confirming is the only way to close the dialog.
            if (FileUtilities.inSideLoadDirectory(infection.getPath())) {
                builder.setMessage(R.string.scan_result_delete_sideloaded_infection_text);
            } else {
                builder.setNegativeButton(R.string._cancel, (di, i) -> {
                    di.cancel();
                    // Cancelling leaves the list unchanged and rebinds every row.
                    notifyDataSetChanged();
                })
                        .setMessage(R.string.scan_result_delete_infection_text);
            }

            builder.create().show();
            // Other infections are deleted without a dialog
        } else {
            presenter.deleteInfection(context, infection);
        }
    }

    public void addInfectionAtPos(Infection additionalInfection, int position) {
        // The position may range from 0 to the current size; later items shift up by one.
        infectionList.add(position, additionalInfection);
        notifyItemInserted(position);
    }

    void swipeRightToLeft(Context context, int position) {
        showDeleteDialog(context, position);
    }

    public abstract void swipeLeftToRight(Context context, int position);

    protected void onHelpClicked(String infectionPath) {
        presenter.showHelpDialog(infectionPath);
    }
}
