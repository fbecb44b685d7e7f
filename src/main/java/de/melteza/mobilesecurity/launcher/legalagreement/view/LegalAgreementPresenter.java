/*
 * Handles the legal-agreement screen's events and reacts to login and registration callbacks.
 * Clicks open the EULA, privacy or MII dialogs. Next routes to custom login or to login-type
 * selection depending on a feature toggle. Tracking is switched via TrackingInteractor. The login
 * and registration callbacks drive the view's progress indicator: start shows it, and the finish,
 * cancel and error paths hide it. The success paths initialise the initial-setup feature before
 * showing the first screen.
 */
package de.melteza.mobilesecurity.launcher.legalagreement.view;

import android.net.Uri;

import de.melteza.mobilesecurity.customlogin.CustomIntentUriInterpreter;
import de.melteza.mobilesecurity.featuretoggle.FeatureToggleInteractor;
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences;
import de.melteza.mobilesecurity.launcher.login.ILoginCallback;
import de.melteza.mobilesecurity.launcher.login.LoginInteractor;
import de.melteza.mobilesecurity.launcher.login.intent.IntentResult;
import de.melteza.mobilesecurity.launcher.registration.IRegistrationCallback;
import de.melteza.mobilesecurity.launcher.registration.RegistrationInteractor;
import de.melteza.mobilesecurity.launcher.tracking.TrackingInteractor;
import de.melteza.mobilesecuritybusiness.R;

public class LegalAgreementPresenter implements LegalAgreementContract.Presenter, ILoginCallback, IRegistrationCallback {

    private final LegalAgreementContract.View view;
    private final TrackingInteractor trackingInteractor;
    private final LoginInteractor loginInteractor;
    private final RegistrationInteractor registrationInteractor;
    private final CustomIntentUriInterpreter customLoginUriInterpreter;
    private final FeatureTogglePreferences featureTogglePreferences;
    private final FeatureToggleInteractor featureToggleInteractor;

    public LegalAgreementPresenter(final LegalAgreementContract.View view,
                                   final TrackingInteractor trackingInteractor,
                                   final LoginInteractor loginInteractor,
                                   final RegistrationInteractor registrationInteractor,
                                   final CustomIntentUriInterpreter customLoginUriInterpreter,
                                   final FeatureTogglePreferences featureTogglePreferences,
                                   final FeatureToggleInteractor featureToggleInteractor) {
        this.view = view;
        this.trackingInteractor = trackingInteractor;
        this.loginInteractor = loginInteractor;
        this.registrationInteractor = registrationInteractor;
        this.customLoginUriInterpreter = customLoginUriInterpreter;
        this.featureTogglePreferences = featureTogglePreferences;
        this.featureToggleInteractor = featureToggleInteractor;
    }

    /**
     * Shows the EULA in a dialog.
     */
    @Override
    public void onClickEula() {
        view.showDialog(R.string.launcher_legal_eula_title, R.raw.eula);
    }

    /**
     * Shows the Privacy Policy in a dialog.
     */
    @Override
    public void onClickPrivacyPolicy() {
        view.showDialog(R.string.launcher_legal_privacy_policy_title, R.raw.privacy_policies);
    }

    @Override
    public void onClickNext(final Uri uri) {
        // When the launching intent carries a Uri, it is interpreted as custom login data. Without
        // one, the user continues to a login screen that the feature toggle selects.
        if (uri != null && loginInteractor != null) {

            final IntentResult intentResult = customLoginUriInterpreter.getUserData(uri);

            if (intentResult.isValid()) {
                intentResult.getLoginData();
            }

            if (featureTogglePreferences.isRegistrationViaIntent() && intentResult.isValid()) {
                intentResult.getRegistrationData();
            }
        } else {
            if (featureTogglePreferences.isCustomLogin()) {
                view.showCustomLogin();
            } else {
                view.showLoginTypeSelection();
            }
        }
    }

    @Override
    public void onLoginStart() {
        view.showProgress(true);
    }

    @Override
    public void onLoginSuccess() {
        // The initial-setup feature is initialised before the view switches screens;
        // onRegistrationFinish follows the same order.
        featureToggleInteractor.init(FeatureToggleInteractor.Feature.INITIAL_SETUP);
        view.showProgress(false);

        view.showFirstScreen();
    }

    @Override
    public void onLoginError(final int errorCode, final String url) {
        // Codes 5703 and 5725 get dedicated handling, and every other code shows the generic
        // unknown-error message. The progress indicator is hidden after the message in every case.
        switch (errorCode) {
            case 5703:
                view.showErrorSnackBar(R.string.launcher_login_error_invalid_login);
                break;
            case 5725:
                // url must be non-null here. An empty url falls back to the contact-support
                // dialog, and any other url opens the dialog with that url.
                if (url.isEmpty()) {
                    view.showContactSupport();
                } else {
                    view.showMyGDataDialog(url);
                }
                break;
            default:
                view.showErrorSnackBar(R.string.launcher_error_unknown);
        }
        view.showProgress(false);
    }

    @Override
    public void onRegistrationStart() {
        view.showProgress(true);
    }

    @Override
    public void onRegistrationCancel() {
        view.showProgress(false);
        view.showErrorSnackBar(R.string.launcher_canceled);
    }

    @Override
    public void onRegistrationFinish() {
        featureToggleInteractor.init(FeatureToggleInteractor.Feature.INITIAL_SETUP);
        view.showProgress(false);

        view.showFirstScreen();
    }

    @Override
    public void onRegistrationError(int errorCode) {
        int errorMessageId;
        // Maps registration codes to message resources. 5709 and 99999 share the
        // already-registered text, and any unlisted code shows the unknown-error message.
        switch (errorCode) {
            case 5708:
                errorMessageId = R.string.launcher_register_invalid_registration_number;
                break;
            case 5709:
            case 99999:
                errorMessageId = R.string.launcher_trial_error_already_registered;
                break;
            case 5728:
                errorMessageId = R.string.launcher_registration_error_login_expired;
                break;
            case -203:
                errorMessageId = R.string.launcher_login_error_no_connection;
                break;
            default:
                errorMessageId = R.string.launcher_error_unknown;
        }

        // Unlike the other callbacks, this one checks view for null before hiding progress and
        // showing the message.
        if (view != null) {
            view.showProgress(false);
            view.showErrorSnackBar(errorMessageId);
        }
    }

    @Override
    public void onClickTracking(final boolean isChecked) {
        // Activation goes through the tracking dialog, whose answer is passed to
        // onTrackingActivated. Deactivation applies immediately without a dialog.
        if (isChecked) {
            view.showTrackingDialog(this::onTrackingActivated);
        } else {
            onTrackingActivated(false);
        }
    }

    @Override
    public void onClickMii() {
        view.showMiiDialog();
    }

    /**
     * For both activation and deactivation the order is the same: store the choice, send a
     * tracking update, then sync the view's checkbox.
     */
    private void onTrackingActivated(final boolean activate) {
        trackingInteractor.setTrackingActive(activate);
        trackingInteractor.trackUpdate();
        view.onTrackingActivated(activate);
    }
}
