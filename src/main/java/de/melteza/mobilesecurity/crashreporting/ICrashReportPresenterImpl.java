package de.melteza.mobilesecurity.crashreporting;

import android.content.Context;

import io.sentry.SentryEvent;

/**
 * Presenter of CrashReportActivity. Cancel drops the event; send hands it to the
 * CrashReportSendWorker through SentryInteractor.startCaptureEventWorker.
 */
public class ICrashReportPresenterImpl implements ICrashReportingContract.ICrashReportPresenter {

    private final ICrashReportingContract.ICrashReportView view;

    public ICrashReportPresenterImpl(final ICrashReportingContract.ICrashReportView view) {
        this.view = view;
    }

    @Override
    public void onCancelButtonClick() {
        view.closeActivity();
    }

    /**
     * A missing or unreadable event is not sent; the dialog closes either way.
     */
    @Override
    public void onSendMessageButtonClick(final Context context, final SentryInteractor sentryInteractor,
                                         final String sentryEventAsJsonString, final String message) {
        if (sentryEventAsJsonString != null) {
            final SentryEvent event = sentryInteractor.getDeserializedSentryEvent(sentryEventAsJsonString);
            sentryInteractor.startCaptureEventWorker(context.getApplicationContext(), event, message);
        }
        view.closeActivity();
    }
}
