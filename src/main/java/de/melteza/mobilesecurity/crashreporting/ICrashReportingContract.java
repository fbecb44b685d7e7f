package de.melteza.mobilesecurity.crashreporting;

import android.content.Context;

/**
 * Contract of the crash report dialog: the user either sends the crashed event (with an optional
 * message) or cancels; both close the dialog.
 */
public interface ICrashReportingContract {

    interface ICrashReportView {
        void closeActivity();
    }

    interface ICrashReportPresenter {
        void onCancelButtonClick();

        void onSendMessageButtonClick(Context context, SentryInteractor sentryInteractor,
                                      String sentryEventAsJsonString, String message);
    }
}
