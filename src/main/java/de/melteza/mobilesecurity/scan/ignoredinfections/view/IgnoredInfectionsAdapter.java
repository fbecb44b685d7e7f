/*
 * Specializes the shared infection list adapter for ignored entries. Binding adds the
 * ignored-specific holder setup with a help click handler, and a left-to-right swipe unignores the
 * swiped entry through the presenter.
 */
package de.melteza.mobilesecurity.scan.ignoredinfections.view;

import android.content.Context;

import androidx.annotation.NonNull;

import de.melteza.mobilesecurity.scan.IInfectionListPresenter;
import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.mobilesecurity.scan.results.view.InfectionAdapter;
import de.melteza.mobilesecurity.scan.results.view.InfectionViewHolder;

public class IgnoredInfectionsAdapter extends InfectionAdapter {

    public IgnoredInfectionsAdapter(IInfectionListPresenter ignoredInfectionsPresenter) {
        super(ignoredInfectionsPresenter);
    }

    @Override
    public void onBindViewHolder(@NonNull InfectionViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The base binding runs first, and the ignored-entry setup is then applied on top of it
        // for the same list item.
        holder.initializeIgnoredInfectionHolder(infectionList.get(position)
                , this::onHelpClicked);
    }


    @Override
    public void swipeLeftToRight(Context context, int position) {
        Infection currentInfection = this.infectionList.get(position);
        // The index is passed along so that the undo snackbar can reinsert the entry at the same
        // place.
        this.presenter.unignoreInfection(currentInfection, position);
    }
}
