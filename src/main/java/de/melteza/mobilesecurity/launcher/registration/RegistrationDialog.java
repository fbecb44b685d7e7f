package de.melteza.mobilesecurity.launcher.registration;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;

import de.melteza.mobilesecurity.base.view.BaseDialogFragment;
import de.melteza.mobilesecurity.base.view.WebViewFragment;
import de.melteza.mobilesecurity.databinding.FragmentDialogRegistrationBinding;
import de.melteza.mobilesecurity.exception.InterfaceListenerException;
import de.melteza.mobilesecurity.launcher.main.view.LauncherActivity;
import de.melteza.mobilesecuritybusiness.R;

/**
 * Dialog that registers a trial account or activates a licence key, as its mode says.
 */
public class RegistrationDialog extends BaseDialogFragment implements RegistrationContract$View {
    public static final String TAG = RegistrationDialog.class.getName();
    private static final String ARG_MODE = "arg_mode";

    RegistrationContract$Presenter presenter;

    private FragmentDialogRegistrationBinding binding;

    @Nullable
    private LauncherActivity containingActivity;

    public static RegistrationDialog newInstance(RegistrationMode mode) {
        RegistrationDialog dialog = new RegistrationDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MODE, mode.name());
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A finished registration navigates through the launcher.
        if (!(context instanceof LauncherActivity)) {
            throw new InterfaceListenerException(context, LauncherActivity.class);
        }
        containingActivity = (LauncherActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        containingActivity = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentDialogRegistrationBinding.inflate(inflater, container, false);
        // Without a mode argument the presenter keeps its trial default.
        if (getArguments() != null && getArguments().getString(ARG_MODE) != null) {
            presenter.setMode(RegistrationMode.valueOf(getArguments().getString(ARG_MODE)));
        }
        setupViews();
        presenter.onCreateView();
        return binding.getRoot();
    }

    private void setupViews() {
        new RegistrationNumberFormatter(binding.textInputEditTextLauncherRegistrationNumber);
        binding.buttonLauncherRegistrationRegister.setEnabled(false);
        binding.buttonLauncherRegistrationCancel.setOnClickListener(v -> presenter.onClickCancel());
        binding.buttonLauncherRegistrationRegister.setOnClickListener(v -> presenter.onClickRegister(
                text(binding.textInputEditTextLauncherRegistrationNumber.getText()),
                text(binding.textInputEditTextLauncherRegistrationFirstName.getText()),
                text(binding.textInputEditTextLauncherRegistrationSurname.getText()),
                text(binding.textInputEditTextLauncherRegistrationEmail.getText()),
                text(binding.textInputEditTextLauncherRegistrationDealer.getText()),
                binding.launcherRegistrationChbAdvertisementAgreement.isChecked()));
        binding.tvBuyLicense.setOnClickListener(v -> presenter.onClickBuyLicense());

        TextWatcher formWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Necessary implementation, but not needed.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Necessary implementation, but not needed.
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onFormValueChange(
                        text(binding.textInputEditTextLauncherRegistrationNumber.getText()),
                        text(binding.textInputEditTextLauncherRegistrationFirstName.getText()),
                        text(binding.textInputEditTextLauncherRegistrationSurname.getText()),
                        text(binding.textInputEditTextLauncherRegistrationEmail.getText()),
                        text(binding.textInputEditTextLauncherRegistrationDealer.getText()));
            }
        };
        binding.textInputEditTextLauncherRegistrationNumber.addTextChangedListener(formWatcher);
        binding.textInputEditTextLauncherRegistrationFirstName.addTextChangedListener(formWatcher);
        binding.textInputEditTextLauncherRegistrationSurname.addTextChangedListener(formWatcher);
        binding.textInputEditTextLauncherRegistrationEmail.addTextChangedListener(formWatcher);
        binding.textInputEditTextLauncherRegistrationDealer.addTextChangedListener(formWatcher);
    }

    private static String text(@Nullable Editable editable) {
        return editable == null ? "" : editable.toString();
    }

    @Override
    public void enableSubmitButton(boolean enabled) {
        binding.buttonLauncherRegistrationRegister.setEnabled(enabled);
    }

    @Override
    public void enableRegisterFullAccount(boolean fullAccount) {
        int visibility = fullAccount ? View.VISIBLE : View.GONE;
        binding.textInputLayoutLauncherRegistrationNumber.setVisibility(visibility);
        binding.textInputLayoutLauncherRegistrationDealer.setVisibility(visibility);
        binding.tvBuyLicense.setVisibility(visibility);
    }

    @Override
    public void enableTrialDescription() {
        binding.launcherRegistrationDescription.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDialogTitle(@StringRes int titleId) {
        binding.launcherRegistrationTvTitle.setText(titleId);
    }

    @Override
    public void setActivateButtonText(@StringRes int textId) {
        binding.buttonLauncherRegistrationRegister.setText(textId);
    }

    @Override
    public void showWebViewWithShop() {
        WebViewFragment.newInstance(getString(R.string.launcher_registration_url_shop))
                .show(requireActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void onRegistrationStarted() {
        binding.buttonLauncherRegistrationRegister.setEnabled(false);
        binding.ivAnimatedCircle.setVisibility(View.VISIBLE);
        ((Animatable) binding.ivAnimatedCircle.getDrawable()).start();
    }

    @Override
    public void onRegistrationFinished() {
        stopProgress();
        LauncherActivity launcherActivity = containingActivity;
        dismiss();
        if (launcherActivity != null) {
            launcherActivity.showFirstScreen();
        }
    }

    @Override
    public void onRegistrationCancelled() {
        showErrorMessage(R.string.launcher_canceled);
    }

    @Override
    public void showErrorMessage(@StringRes int messageId) {
        stopProgress();
        if (getView() != null) {
            Snackbar.make(getView(), messageId, Snackbar.LENGTH_LONG).show();
        }
    }

    private void stopProgress() {
        binding.ivAnimatedCircle.setVisibility(View.GONE);
        binding.buttonLauncherRegistrationRegister.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A late registration result must not reach the destroyed dialog.
        presenter.detachView();
    }
}
