package de.melteza.mobilesecurity.permission.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.android.support.DaggerFragment;
import de.melteza.mobilesecurity.databinding.FragmentPermissionBinding;
import de.melteza.mobilesecurity.permission.PermissionChecker;
import de.melteza.mobilesecurity.permission.PermissionMapper;
import de.melteza.mobilesecuritybusiness.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Explains the missing permissions (group and rationale of each) and asks for them: the runtime
 * permissions through the system dialog, the all-files access through the system settings. The
 * answer becomes the host activity's result.
 */
public class PermissionFragment extends DaggerFragment {

    @Inject
    PermissionMapper permissionMapper;

    private String[] permissions;
    private int requestCode;

    private final ActivityResultLauncher<String[]> runtimePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    this::onRuntimePermissionsResult);

    private final ActivityResultLauncher<Intent> settingsPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> finishWithResult(new PermissionChecker().isPermissionGranted(
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE)));

    public static PermissionFragment newInstance(String[] permissions, int requestCode) {
        Bundle arguments = new Bundle();
        arguments.putStringArray(PermissionActivity.EXTRA_PERMISSIONS, permissions);
        arguments.putInt(PermissionActivity.EXTRA_REQUEST_CODE, requestCode);
        PermissionFragment fragment = new PermissionFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        permissions = requireArguments().getStringArray(PermissionActivity.EXTRA_PERMISSIONS);
        requestCode = requireArguments().getInt(PermissionActivity.EXTRA_REQUEST_CODE, -1);
        FragmentPermissionBinding binding = FragmentPermissionBinding.inflate(inflater, container, false);
        binding.permissionTextviewBody.setText(buildRationale());
        binding.permissionButtonRequest.setText(R.string._ok);
        binding.permissionButtonRequest.setOnClickListener(view -> requestPermissions());
        return binding.getRoot();
    }

    /**
     * The all-files access is explained with the storage texts; permissions sharing a rationale
     * show it once.
     */
    private CharSequence buildRationale() {
        Set<String> textPermissions = new LinkedHashSet<>();
        for (String permission : permissions) {
            textPermissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    ? Manifest.permission.WRITE_EXTERNAL_STORAGE : permission);
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        Set<String> rationales = new LinkedHashSet<>();
        for (String permission : textPermissions) {
            CharSequence rationale = permissionMapper.getRationale(requireContext(), permission);
            if (rationales.add(rationale.toString())) {
                text.append(permissionMapper.getPermissionGroup(requireContext(), permission))
                        .append("\n").append(rationale).append("\n\n");
            }
        }
        return text;
    }

    private void requestPermissions() {
        List<String> permissionList = new ArrayList<>(Arrays.asList(permissions));
        if (permissionList.remove(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            settingsPermissionLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + requireContext().getPackageName())));
        } else {
            runtimePermissionLauncher.launch(permissionList.toArray(new String[0]));
        }
    }

    private void onRuntimePermissionsResult(Map<String, Boolean> results) {
        boolean allGranted = !results.isEmpty();
        for (Boolean granted : results.values()) {
            allGranted &= Boolean.TRUE.equals(granted);
        }
        finishWithResult(allGranted);
    }

    private void finishWithResult(boolean granted) {
        Activity activity = requireActivity();
        activity.setResult(granted ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                new Intent().putExtra(PermissionActivity.EXTRA_REQUEST_CODE, requestCode));
        activity.finish();
    }
}
