/*
 * Crash report screen: it takes the serialized event from the "sentryEvent" intent extra, shows a
 * description with the app name filled in, and forwards button clicks to the presenter. The send
 * click passes the interactor, the event JSON and the typed message, and the presenter ends the
 * screen through closeActivity.
 */
package de.melteza.mobilesecurity.crashreporting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.melteza.mobilesecurity.databinding.ActivityCrashReportBinding;
import de.melteza.mobilesecuritybusiness.R;

public class CrashReportActivity extends AppCompatActivity implements ICrashReportingContract.ICrashReportView {

    private ICrashReportPresenterImpl crashReportPresenter;
    private ActivityCrashReportBinding binding;
    private String sentryEventAsJsonString;
    private SentryInteractor sentryInteractor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCrashReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        crashReportPresenter = new ICrashReportPresenterImpl(this);
        sentryInteractor = new SentryInteractor();

        sentryEventAsJsonString = getIntent().getStringExtra("sentryEvent");

        setTextContent();
        initClickListener();
    }

    private void setTextContent() {
        var appNamePlaceholder = getString(R.string._app_name_placeholder);
        var appName = getString(R.string._app_name);
        // replace swaps every occurrence of the placeholder text, not just the first.
        var description = getString(R.string.send_bug_report_description).replace(appNamePlaceholder, appName);

        binding.textViewBugReportDescription.setText(description);
    }

    private void initClickListener() {
        binding.buttonCancel.setOnClickListener(v -> crashReportPresenter.onCancelButtonClick());
        // getMessage runs inside the listener, so the message is read when the button is tapped,
        // not when the screen is built.
        binding.buttonSendBugReport.setOnClickListener(v -> crashReportPresenter.onSendMessageButtonClick(this, sentryInteractor, sentryEventAsJsonString, getMessage()));
    }

    private String getMessage() {
        // Falls back to an empty string, so getMessage returns "" rather than null.
        if (binding.textInputEditTextBugReportMessage.getText() != null) {
            return binding.textInputEditTextBugReportMessage.getText().toString();
        }
        return "";
    }

    @Override
    public void closeActivity() {
        finish();
    }
}
