/*
 * Defines the two sides of the legal-agreement screen. LegalAgreementFragment implements View and
 * receives display and navigation commands. LegalAgreementPresenter implements Presenter and
 * receives the fragment's click events. The presenter decides what to show, and the view only
 * renders it or forwards it to the launcher activity.
 */
package de.melteza.mobilesecurity.launcher.legalagreement.view;

import android.net.Uri;

import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import de.melteza.mobilesecurity.tracking.ActivateTrackingDialogCallback;

public interface LegalAgreementContract {

    interface View {
        void showDialog(@StringRes int legalTitle, @RawRes int content);

        void showLoginTypeSelection();

        void showCustomLogin();

        void showFirstScreen();

        void showErrorSnackBar(@StringRes int errorMessage);

        void showProgress(boolean show);

        void showContactSupport();

        void showMyGDataDialog(String url);

        void onTrackingActivated(boolean activated);

        void showTrackingDialog(ActivateTrackingDialogCallback activateTrackingDialogCallback);

        void showMiiDialog();
    }

    interface Presenter {

        void onClickEula();

        void onClickPrivacyPolicy();

        /**
         * uri is the data of the intent that launched the activity and may be null.
         */
        void onClickNext(Uri uri);

        void onClickTracking(boolean isChecked);

        void onClickMii();
    }
}
