/*
 * Shows a debug screen with device and signature details, and lets the user toggle scan engines,
 * logging options, worker timing, update-manager staging and the debug-authenticated flag.
 * onCreateView builds the three preference helpers, asks the presenter for general information and
 * checkbox states, and then attaches listeners. The presenter answers through the View methods
 * below, and each of those writes into the binding only while it is non-null. Engine and logging
 * checkboxes go through the presenter, while worker timing, staging and the debug flag are written
 * straight to preferences here. Two buttons deliberately crash or freeze the main thread to
 * exercise error reporting.
 */
package de.melteza.mobilesecurity.debugmode.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.WorkManager;

import com.google.android.material.switchmaterial.SwitchMaterial;

import javax.inject.Inject;

import dagger.android.support.DaggerFragment;

import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.mobilesecurity.WatcherService;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences;
import de.melteza.mobilesecurity.databinding.FragmentDebugmodeBinding;
import de.melteza.mobilesecurity.debugmode.DebugInformation;
import de.melteza.mobilesecurity.mdm.MdmWorkerStarter;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.periodic.SchedulerPeriodicScan;
import de.melteza.mobilesecurity.scan.signatures.SchedulerPeriodicSignaturesUpdate;
import de.melteza.threadmonitoring.Tmid;
import de.melteza.um.signatures.SignatureDb;

public class DebugModeFragment extends DaggerFragment implements DebugModeContract.View {

    /**
     * Holds the inflated layout between onCreateView and onDestroyView; it is null outside that
     * span, which is why every view-updating method checks it first.
     */
    @Nullable
    private FragmentDebugmodeBinding binding;

    /**
     * Set by DebugModeFragment_MembersInjector, which assigns this and securePreferences directly,
     * so both must stay package-visible.
     */
    @Inject
    DebugModeContract.Presenter presenter;

    @Inject
    SecurePreferences securePreferences;

    /**
     * These three helpers are created from the current context in onCreateView, so they are null
     * until the first view has been built.
     */
    private CorePreferences corePreferences;

    private ScanPreferences scanPreferences;

    private BusinessPreferences businessPreferences;

    /**
     * The argument bundle is empty, and nothing in this class reads arguments.
     */
    public static DebugModeFragment newInstance() {
        DebugModeFragment debugModeFragment = new DebugModeFragment();
        Bundle args = new Bundle();
        debugModeFragment.setArguments(args);
        return debugModeFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDebugmodeBinding.inflate(inflater, container, false);

        scanPreferences = new ScanPreferences(requireContext());
        corePreferences = new CorePreferences(requireContext());
        businessPreferences = new BusinessPreferences(requireContext());

        initGeneralInformation(requireContext(), corePreferences);
        // This is requested before the checkbox listeners are attached, so any checkbox state set
        // during this call is not sent back to the presenter as a user change.
        presenter.loadCheckboxPreferences();
        addCheckListener();
        addSentryClickListener();
        // Stops WatcherService through the hosting activity; nothing on this screen starts it
        // again.
        binding.btnStopWatcherService.setOnClickListener(view -> {
            Intent watcherService = new Intent(requireContext(), WatcherService.class);
            requireActivity().stopService(watcherService);
        });

        // The stored value is applied before the listener exists, so this initial setChecked does
        // not reschedule every worker.
        binding.checkboxUseMinWorkerTime.setChecked(scanPreferences.getPeriodicWorkerDebugMode());
        binding.checkboxUseMinWorkerTime.setOnCheckedChangeListener((view, checked) -> {
            // Both preference stores get the same flag before the workers are rescheduled, so any
            // rescheduling that reads them sees the new value.
            scanPreferences.setPeriodicWorkerDebugMode(checked);
            businessPreferences.setPeriodicWorkerDebugMode(checked);
            restartAllPeriodicWorker();
        });

        // The stored value is applied before the listener is attached, so loading it neither logs
        // nor writes anything.
        binding.switchUpdateManagerStaging.setChecked(corePreferences.isUpdateManagerStaging());
        binding.switchUpdateManagerStaging.setOnCheckedChangeListener((view, checked) -> {
            Log.debug(Flow.PREFERENCES, DebugModeFragment.class, "Setting UpdateManager to: " + (checked ? "Staging" : "Live"));
            corePreferences.setUpdateManagerStaging(checked);
        });

        updateDebugFlag();
        // A click listener fires only on user taps, so the setChecked in updateDebugFlag above is
        // not written back; by the time it runs the switch has already toggled, so isChecked is
        // the new value.
        binding.switchDebugMode.setOnClickListener((view) -> securePreferences.setDebugAuthenticated(((SwitchMaterial) view).isChecked()));

        return binding.getRoot();
    }

    /**
     * Stores the current time as the last common-info sync, then restarts MdmWorkerStarter's
     * periodic sync worker and reschedules signature updates and periodic scans, each scheduler
     * with a WorkManager from the current context.
     */
    private void restartAllPeriodicWorker(){
        businessPreferences.setTimeStampLastCommonInfoSync(System.currentTimeMillis());
        new MdmWorkerStarter(requireContext()).startPeriodicMdmSyncWorker();
        new SchedulerPeriodicSignaturesUpdate(scanPreferences, WorkManager.getInstance(requireContext())).schedule();
        new SchedulerPeriodicScan(scanPreferences, WorkManager.getInstance(requireContext())).schedule();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here makes the null checks in the display methods ignore presenter
        // callbacks that arrive after the view is gone.
        binding = null;
    }

    /**
     * Fills only the tmid and guid of a new DebugInformation and builds a SignatureDb on the app's
     * files directory; the presenter hands all of it to the interactor, and the other fields later
     * shown by DebugModePresenter.updateGeneralInformation are not set here.
     */
    private void initGeneralInformation(Context context, CorePreferences corePreferences) {
        DebugInformation debugInformation = new DebugInformation();

        debugInformation.setTmid(Tmid.get(context));
        debugInformation.setGuid(securePreferences.getCalculatedGuid());

        SignatureDb signatureDb = new SignatureDb(context.getFilesDir().getAbsoluteFile());

        presenter.loadGeneralInformation(corePreferences, signatureDb, debugInformation, businessPreferences);
    }

    /**
     * Each checkbox's checked state is forwarded unchanged; for the four engine boxes checked
     * means disabled, which matches the setters below that call setChecked with the disabled flag.
     */
    private void addCheckListener() {
        if (binding != null) {
            binding.checkboxFallback.setOnCheckedChangeListener((view, checked) -> presenter.setOfflineFallback(checked));

            binding.checkboxOfflineEngine.setOnCheckedChangeListener((view, checked) -> presenter.setOfflineScanEngine(checked));

            binding.checkboxGdEngine.setOnCheckedChangeListener((view, checked) -> presenter.setGdCloudScanEngine(checked));

            binding.checkboxBdEngine.setOnCheckedChangeListener((view, checked) -> presenter.setBdCloudScanEngine(checked));

            binding.checkboxLogfileAppendTimestamp.setOnCheckedChangeListener((view, checked) -> presenter.setAppendTimestampLogfile(checked));

            binding.checkboxSendMiiWithDebug.setOnCheckedChangeListener((view, checked) -> presenter.setSendMiiWithDebug(checked));

            binding.checkboxDeleteMiiLogs.setOnCheckedChangeListener((view, checked) -> presenter.setDeleteMiiLogs(checked));
        }
    }

    private void addSentryClickListener() {
        if (binding != null) {
            // Deliberate division by zero to test crash reporting
            binding.btnSentryCrash.setOnClickListener((view) -> {
                int crash = 1 / 0;
            });

            // Deliberate endless loop on the main thread to test ANR reporting
            binding.btnSentryAnr.setOnClickListener((view) -> {
                while(true){

                }
            });
        }
    }

    @Override
    public void displayTmid(String tmid) {
        if (binding != null) {
            binding.debugTextviewTmid.setText(tmid);
        }
    }

    @Override
    public void displayGuid(String guid) {
        if (binding != null) {
            binding.debugTextviewGuid.setText(guid);
        }
    }

    @Override
    public void displayTrialId(String trialId) {
        if (binding != null) {
            binding.tvTrialId.setText(trialId);
        }
    }

    /**
     * A checked box stands for a disabled option, so the flag becomes the checked state directly.
     */
    @Override
    public void setOfflineAsFallbackDisabled(boolean disabled) {
        if (binding != null) {
            binding.checkboxFallback.setChecked(disabled);
        }
    }

    @Override
    public void setGdOfflineEngineDisabled(boolean disabled) {
        if (binding != null) {
            binding.checkboxOfflineEngine.setChecked(disabled);
        }
    }

    @Override
    public void setGdCloudEngineDisabled(boolean disabled) {
        if (binding != null) {
            binding.checkboxGdEngine.setChecked(disabled);
        }
    }

    @Override
    public void setBdCloudEngineDisabled(boolean disabled) {
        if (binding != null) {
            binding.checkboxBdEngine.setChecked(disabled);
        }
    }

    /**
     * Expects strings already formatted by the presenter, for example a size of 2048 shown as
     * "2048 bytes".
     */
    @Override
    public void updateSignatureInformation(String signatureVersion, String signatureDate, String signatureSize) {
        if (binding != null) {
            binding.debugSignatureVersion.setText(signatureVersion);
            binding.debugSignatureDate.setText(signatureDate);
            binding.debugSignatureSize.setText(signatureSize);
        }
    }

    @Override
    public void updatePeriodicScanSettings(String nextPeriodicScanDateString) {
        if (binding != null) {
            binding.debugPeriodicScanDate.setText(nextPeriodicScanDateString);
        }
    }

    @Override
    public void updatePeriodicSyncSettings(String nextPeriodicSyncDateString) {
        if (binding != null) {
            binding.debugPeriodicSyncDate.setText(nextPeriodicSyncDateString);
        }
    }

    @Override
    public void updatePeriodicSignatureUpdateSettings(String nextPeriodicSignaturesUpdateDateString) {
        if (binding != null) {
            binding.debugPeriodicSignaturesUpdateDate.setText(nextPeriodicSignaturesUpdateDateString);
        }
    }

    @Override
    public void enableMiiWithDebug(boolean miiWithDebugEnabled) {
        if (binding != null) {
            binding.checkboxSendMiiWithDebug.setChecked(miiWithDebugEnabled);
        }
    }

    @Override
    public void enableDeleteMiiLogs(boolean deleteMiiLogsEnabled) {
        if (binding != null) {
            binding.checkboxDeleteMiiLogs.setChecked(deleteMiiLogsEnabled);
        }
    }

    @Override
    public void appendTimestampLogfile(boolean appendTimestampLogfileEnabled) {
        if (binding != null) {
            binding.checkboxLogfileAppendTimestamp.setChecked(appendTimestampLogfileEnabled);
        }
    }

    /**
     * Boolean.TRUE.equals treats a null result from isDebugAuthenticated as false, so the switch
     * is left unchecked.
     */
    private void updateDebugFlag() {
        if (binding != null) {
            binding.switchDebugMode.setChecked(Boolean.TRUE.equals(securePreferences.isDebugAuthenticated()));
        }
    }
}
