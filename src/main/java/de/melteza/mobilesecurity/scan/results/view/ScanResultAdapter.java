package de.melteza.mobilesecurity.scan.results.view;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import de.melteza.mobilesecurity.scan.IInfectionListPresenter;
import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.scan.ScanType;

import java.io.File;

/**
 * ScanResultActivity version of the InfectionAdapter.
 */
public class ScanResultAdapter extends InfectionAdapter {

    ScanResultAdapter(IInfectionListPresenter presenter) {
        super(presenter);
    }

    /**
     * Handle the swipe. If a user swipes the infection from left to right, a sideloaded file is offered
     * for installation, otherwise the corresponding file or app is added to the ignore list.
     * @param context context required for the installation request or the snackbar.
     * @param position position of the infection in the list.
     */
    @Override
    public void swipeLeftToRight(Context context, int position) {
        // The position must be a valid index into infectionList, or get() throws.
        Infection infection = infectionList.get(position);

        if (infection.getScanType() == ScanType.SIDE_LOAD_SCAN) {
            // The authority must match the FileProvider declared for the app. getUriForFile throws
            // IllegalArgumentException for files outside its configured paths.
            Uri uri = FileProvider.getUriForFile(context, "de.melteza.mobilesecuritybusiness.provider", new File(infection.getPath()));
            presenter.install(context, uri);
        } else {
            presenter.ignoreInfection(context, infection, position);
        }
    }
}
