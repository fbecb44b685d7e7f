/*
 * Shows the date and version of the locally stored signature database on a card and, on tap,
 * schedules a signature update. updateValues opens SignatureDb on the app's files directory. A
 * lazily created SignatureUpdateStateEvaluator colors the date by age, and the version is shown in
 * a neutral color. onCardClicked hands the update to WorkManager, so it runs as background work
 * rather than inside the tap handler.
 */
package de.melteza.mobilesecurity.activitylog.signatureupdatestate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobilesecurity.activitylog.base.CardViewBase;
import de.melteza.mobilesecurity.activitylog.base.CardViewDisplayValue;
import de.melteza.mobilesecurity.activitylog.base.DisplayColor;
import de.melteza.mobilesecurity.scan.signatures.SignaturesUpdateWorker;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.um.signatures.SignatureDb;

import java.io.File;

import org.joda.time.DateTime;

public class SignatureUpdateStateCard extends CardViewBase {

    /**
     * This is the constructor's context, kept to locate the files directory in updateValues.
     */
    private final Context context;

    private SignatureUpdateStateEvaluator signatureUpdateStateEvaluator;

    public SignatureUpdateStateCard(final Context context) {
        super(context);
        this.context = context;
    }

    public SignatureUpdateStateCard(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void updateValues() {
        MaterialTextView textViewSignatureDate = findViewById(R.id.text_view_signature_date_value);
        MaterialTextView textViewSignatureVersion = findViewById(R.id.text_view_signature_version_value);

        // A new SignatureDb is built on each refresh, so the shown date and version follow
        // whatever files are present at that moment.
        SignatureDb signatureDb = new SignatureDb(new File(context.getFilesDir().getAbsolutePath()));
        DateTime dateTime = new DateTime(signatureDb.getSignatureFileDate());

        CardViewDisplayValue signatureUpdateState = getEvaluator().getSignatureUpdateState(dateTime);
        // The version is shown as plain text in NORMAL color, with no age check.
        CardViewDisplayValue signatureVersion = new CardViewDisplayValue(String.valueOf(signatureDb.getSignatureVersion()), DisplayColor.NORMAL);

        setTextViewValue(textViewSignatureDate, signatureUpdateState);
        setTextViewValue(textViewSignatureVersion, signatureVersion);
    }

    @Override
    protected void onCardClicked() {
        OneTimeWorkRequest signatureUpdateWorkRequest = new OneTimeWorkRequest.Builder(SignaturesUpdateWorker.class).build();
        // Each call builds and enqueues its own one-time request for SignaturesUpdateWorker.
        WorkManager.getInstance(getContext()).beginWith(signatureUpdateWorkRequest).enqueue();
    }

    @Override
    protected SignatureUpdateStateEvaluator getEvaluator() {
        // Created on first use and reused afterwards; the evaluator holds no state.
        if (signatureUpdateStateEvaluator == null) {
            signatureUpdateStateEvaluator = new SignatureUpdateStateEvaluator();
        }
        return signatureUpdateStateEvaluator;
    }
}
