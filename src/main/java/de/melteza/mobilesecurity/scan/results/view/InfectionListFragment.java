/*
 * Fragment that lists infections in one of two modes read from its arguments: scan results showing
 * not-ignored infections, or a settings list showing ignored ones. onCreateView builds a
 * repository over the Room infection DAO, picks the presenter and adapter for the mode and wires
 * the RecyclerView with a swipe helper. The presenter reloads infections on every resume and, in
 * scan-result mode, whenever the file or app infection LiveData emits. It answers through the view
 * interfaces, which filter by the ignored flag and forward edits to the adapter. onDestroy gives
 * the presenter a MiiWorker work request builder before detaching it.
 */
package de.melteza.mobilesecurity.scan.results.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import de.melteza.mobilesecurity.exception.InterfaceListenerException;
import de.melteza.mobilesecurity.flavor.FlavorDecider;
import de.melteza.mobilesecurity.navigation.FragmentInteractor;
import de.melteza.mobilesecurity.notification.NotificationHandler;
import de.melteza.mobilesecurity.persistence.database.AppRoomDatabase;
import de.melteza.mobilesecurity.persistence.database.InfectionDao;
import de.melteza.mobilesecurity.persistence.repositories.IInfectionsRepository;
import de.melteza.mobilesecurity.persistence.repositories.InfectionsRepository;
import de.melteza.mobilesecurity.scan.IInfectionListPresenter;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.ignoredinfections.IgnoredInfectionsInteractor;
import de.melteza.mobilesecurity.scan.ignoredinfections.view.IIgnoredInfectionsView;
import de.melteza.mobilesecurity.scan.ignoredinfections.view.IgnoredInfectionsAdapter;
import de.melteza.mobilesecurity.scan.ignoredinfections.view.IgnoredInfectionsPresenter;
import de.melteza.mobilesecurity.scan.mii.MiiWorker;
import de.melteza.mobilesecurity.scan.mii.view.MiiDialog;
import de.melteza.mobilesecurity.scan.results.ScanResultInteractor;
import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.mobilesecuritybusiness.R;

import java.util.ArrayList;
import java.util.List;

public class InfectionListFragment extends Fragment implements IScanResultView, IIgnoredInfectionsView
{

    private RecyclerView recyclerView;
    /**
     * Set by setUpFragmentMode together with presenter; onResume and onDestroy use presenter
     * without a null check, so mode setup must have succeeded.
     */
    private InfectionAdapter adapter;
    private IInfectionListPresenter presenter;
    /**
     * Host activity callback, held only between onAttach and onDetach.
     */
    private FragmentInteractor activityInteractor;
    private AppRoomDatabase appRoomDatabase;

    /**
     * Stores the mode as its int value under "argMode"; getMode maps that value back to the enum.
     */
    public static InfectionListFragment newInstance(InfectionViewMode mode) {
        InfectionListFragment fragment = new InfectionListFragment();
        Bundle args = new Bundle();
        args.putInt("argMode", mode.getValue());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Attaching to a host that does not implement FragmentInteractor throws
        // InterfaceListenerException.
        if (context instanceof FragmentInteractor) {
            activityInteractor = (FragmentInteractor) context;
        } else {
            throw new InterfaceListenerException(context, FragmentInteractor.class);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_result_list, container, false);

        // Assigned before setUpFragmentMode because scan-result mode observes LiveData through
        // appRoomDatabase.
        appRoomDatabase = AppRoomDatabase.getDatabase(requireContext());
        InfectionDao infectionDao = appRoomDatabase.getInfectionDao();
        IInfectionsRepository infectionsRepository = new InfectionsRepository(infectionDao);

        recyclerView = view.findViewById(R.id.rv_results);
        // Must follow the findViewById call, since setUpRecyclerView installs the adapter on
        // recyclerView.
        setUpFragmentMode(infectionsRepository, getArguments());


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadInfectionFromDatabase(requireContext());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a finishActivity call after detaching does nothing.
        activityInteractor = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy(requireContext(), new OneTimeWorkRequest.Builder(MiiWorker.class));
        presenter.detachView();
    }

    private void setUpFragmentMode(IInfectionsRepository infectionsRepository, Bundle arguments) {
        InfectionViewMode mode = getMode(arguments);

        // ERROR_VIEW throws here, so the swipe graphics and recycler setup never run without a
        // presenter and adapter.
        switch (mode) {
            case SETTINGS_IGNORE:
                setModeIgnoredInfections(infectionsRepository);
                break;
            case SCAN_RESULT:
                setModeScanResult(infectionsRepository);
                break;
            case ERROR_VIEW:
                throw new IllegalStateException("Could not determine the state of the InfectionListFragment, please make sure valid arguments were passed to the Fragment: " + this.getClass().getSimpleName());
        }

        InfectionListSwipeGraphics swipeGraphics = getSwipeGraphics(requireContext(), mode);

        setUpRecyclerView(swipeGraphics);
    }

    private void setUpRecyclerView(InfectionListSwipeGraphics graphics) {
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);

        // SwipeCallBack Setup ...

        ItemTouchHelper itemTouchHelper;
        // When isBusiness("business") is true, only left swipes are handed to the callback;
        // otherwise both left and right swipes are.
        if (FlavorDecider.isBusiness("business")) {
            itemTouchHelper = new ItemTouchHelper(new InfectionListSwipeCallback(graphics, adapter, ItemTouchHelper.LEFT));
        } else {
            itemTouchHelper = new ItemTouchHelper(new InfectionListSwipeCallback(graphics, adapter, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT));
        }

        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private InfectionViewMode getMode(Bundle infectionViewBundle) {
        // A value of 1 gives SCAN_RESULT and 2 gives SETTINGS_IGNORE; a missing bundle, a missing
        // key or any other value, such as 3, gives ERROR_VIEW.
        if (infectionViewBundle != null && infectionViewBundle.containsKey("argMode")) {
            if (infectionViewBundle.getInt("argMode") == InfectionViewMode.SCAN_RESULT.getValue()) {
                return InfectionViewMode.SCAN_RESULT;
            } else if (infectionViewBundle.getInt("argMode") == InfectionViewMode.SETTINGS_IGNORE.getValue()) {
                return InfectionViewMode.SETTINGS_IGNORE;
            }
        }

        return InfectionViewMode.ERROR_VIEW;
    }

    private void setModeIgnoredInfections(IInfectionsRepository ignoredInfectionsRepository) {
        IgnoredInfectionsInteractor ignoredInfectionInteractor = new IgnoredInfectionsInteractor(ignoredInfectionsRepository);

        presenter = new IgnoredInfectionsPresenter(this, ignoredInfectionInteractor);
        // The cast holds because presenter was just created as an IgnoredInfectionsPresenter.
        adapter = new IgnoredInfectionsAdapter((IgnoredInfectionsPresenter) presenter);
    }

    private void setModeScanResult(IInfectionsRepository ignoredInfectionsRepository) {
        ScanResultInteractor scanResultInteractor = new ScanResultInteractor(ignoredInfectionsRepository, new ScanPreferences(requireContext()), WorkManager.getInstance(requireContext()), NotificationHandler.newInstance(requireContext()));
        presenter = new ScanResultPresenter(this, scanResultInteractor);
        adapter = new ScanResultAdapter((ScanResultPresenter)presenter);
        // Only scan-result mode subscribes to database changes; the settings list refreshes only
        // in onResume.
        updateViewOnInfectionsChange();
    }

    private void updateViewOnInfectionsChange() {
        updateViewOnAppInfectionChanged();
        updateViewOnFileInfectionChanged();
    }

    private void updateViewOnFileInfectionChanged() {
        // The emitted list is ignored; any change triggers a full reload through the presenter.
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        appRoomDatabase.getInfectionDao().getLiveDataFileInfections()
                .observe(getViewLifecycleOwner(), fileInfections -> presenter.loadInfectionFromDatabase(requireContext()));
    }

    private void updateViewOnAppInfectionChanged() {
        appRoomDatabase.getInfectionDao().getLiveDataAppInfections()
                .observe(getViewLifecycleOwner(), appInfections -> presenter.loadInfectionFromDatabase(requireContext()));
    }

    @Override
    public void updateInfectionList(List<Infection> infectionList) {
        // Passing true keeps only infections that are not ignored.
        List<Infection> filteredInfections = filterInfections(infectionList, true);

        // Reads the adapter from the RecyclerView; the null check skips the update when no adapter
        // is installed.
        InfectionAdapter adapter = (InfectionAdapter) recyclerView.getAdapter();

        if (adapter != null) {
            adapter.updateList(filteredInfections);
        }
    }

    private List<Infection> filterInfections(List<Infection> infectionList, boolean showNotIgnoredInfections) {
        List<Infection> filteredInfections = new ArrayList<>();

        for (Infection infection : infectionList) {
            // show all notIgnoredInfections OR all ignoredInfections in settings
            if (infection.isIgnored() == !showNotIgnoredInfections) {
                filteredInfections.add(infection);
            }
        }

        return filteredInfections;
    }

    @Override
    public void removeInfectionFromList(Infection infection) {
        InfectionAdapter adapter = (InfectionAdapter) recyclerView.getAdapter();

        if (adapter != null) {
            adapter.removeItem(infection);
        }
    }

    @Override
    public void notifyUserOfEmptyList() {
            // Skipped when the fragment is not added to an activity. The presenter hears about the
            // notice only once the snackbar is dismissed, for any reason.
            if (isAdded()) {
                Snackbar.make(requireView(), R.string.scan_result_all_infections_deleted, Snackbar.LENGTH_LONG)
                        .addCallback(new Snackbar.Callback() {
                            @Override
                            public void onDismissed(Snackbar transientBottomBar, int event) {
                                super.onDismissed(transientBottomBar, event);
                                presenter.onUserNotifiedOfEmptyList();
                            }
                        })
                        .show();
            }
    }

    @Override
    public void finishActivity() {
        if (activityInteractor != null) {
            activityInteractor.finishActivity();
        }
    }

    @Override
    public void showUndoSnackBar(final Infection infection, final int position) {
        View view = getView();

        if (view != null) {
            Snackbar snackbar = Snackbar.make(view, R.string.snackbar_infection_undo, Snackbar.LENGTH_LONG);
            // Undo hands the same infection and its former position back to the presenter, which
            // can reinsert it through addInfectionAtPos.
            snackbar.setAction(R.string.scan_result_snackbar_undo, view1 -> presenter.undoInfectionAction(infection, position));
            snackbar.setActionTextColor(Color.WHITE);
            snackbar.show();
        }
    }

    @Override
    public void addInfectionAtPos(Infection additionalInfection, int position) {
        InfectionAdapter adapter = (InfectionAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.addInfectionAtPos(additionalInfection, position);
        }
    }

    @Override
    public void showMiiDialog() {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        // The "MII_DIALOG" tag names the dialog inside the activity's fragment manager.
        MiiDialog.newInstance(false, true, true, false, null).show(fragmentManager, "MII_DIALOG");
    }

    @Override
    public void showHelpDialog(String appPath) {
        @SuppressLint("InflateParams") View helpDialogView = getLayoutInflater().inflate(R.layout.dialog_stalkerware, null);
        TextView stalkerwareDescription = helpDialogView.findViewById(R.id.dialog_stalkerware_text);
        TextView stalkerwareReadMore = helpDialogView.findViewById(R.id.dialog_stalkerware_more_information);

        stalkerwareReadMore.setText(getHtmlFormattedText(requireContext().getString(R.string.dialog_stalkerware_more_information)));
        // LinkMovementMethod makes the links produced by the HTML text clickable.
        stalkerwareReadMore.setMovementMethod(LinkMovementMethod.getInstance());
        // The "##app_name##" placeholder is replaced by the given path before the string is parsed
        // as HTML.
        stalkerwareDescription.setText(getHtmlFormattedText(requireContext().getString(R.string.dialog_stalkerware_description).replace("##app_name##", appPath)));

        MaterialAlertDialogBuilder helpDialog = new MaterialAlertDialogBuilder(requireContext());

        helpDialog.setTitle(R.string.dialog_stalkerware_title)
                .setView(helpDialogView)
                .setPositiveButton(R.string._ok, (dialog, which) -> dialog.dismiss());

        helpDialog.create().show();
    }

    private Spanned getHtmlFormattedText(String text) {
        return HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    void deleteAllInfections() {
        // Does nothing when the fragment has no context; the dialog cannot be dismissed by
        // touching outside it.
        if (getContext() != null) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
            builder.setTitle(R.string.scan_result_title)
                    .setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.dialog_background))
                    .setMessage(R.string.scan_result_delete_all_infections_text)
                    .setCancelable(false)
                    .setPositiveButton(R.string._ok, (dialogInterface, i) -> {
                        // All infections are deleted only after the user confirms with OK.
                        presenter.deleteAllInfections(requireContext());
                        dialogInterface.dismiss();
                    })
                    .setNegativeButton(R.string._cancel, (dialogInterface, i) -> dialogInterface.dismiss());

            builder.create().show();
        }
    }

    @Override
    public void updateIgnoredInfectionsList(List<Infection> infectionList) {
        // Passing false keeps only ignored infections; this uses the adapter field directly rather
        // than the RecyclerView's adapter.
        List<Infection> filteredInfections = filterInfections(infectionList, false);
        adapter.updateList(filteredInfections);
    }

    private InfectionListSwipeGraphics getSwipeGraphics(Context context, InfectionViewMode infectionViewMode) {
        Drawable deleteIcon = AppCompatResources.getDrawable(context, R.drawable.ic_scan_delete);
        GradientDrawable deleteDrawable = new GradientDrawable();
        deleteDrawable.setColor(ContextCompat.getColor(context, R.color.scan_result_swipe_delete_background));

        GradientDrawable ignoreDrawable = new GradientDrawable();
        ignoreDrawable.setColor(ContextCompat.getColor(context, R.color.scan_result_swipe_ignore_background));
        // SCAN_RESULT gets the ignore icon; any other mode gets the unignore icon.
        Drawable ignoreIcon = AppCompatResources.getDrawable(context,
                infectionViewMode == InfectionViewMode.SCAN_RESULT ? R.drawable.ic_scan_ignore : R.drawable.ic_scan_unignore);

        return new InfectionListSwipeGraphics(deleteIcon, ignoreIcon, deleteDrawable, ignoreDrawable);
    }

    public enum InfectionViewMode {
        /**
         * The int values are what newInstance stores in the arguments and getMode compares
         * against.
         */
        SCAN_RESULT(1), SETTINGS_IGNORE(2), ERROR_VIEW(3);

        private final int value;

        InfectionViewMode(int value) {
            this.value = value;
        }


        int getValue() {
            return value;
        }
    }
}
