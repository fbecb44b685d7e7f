/*
 * Fills the activity-log card for scans and infections. On each updateValues call it reads the
 * last scan type and time from ScanPreferences and turns them into text through the evaluator. It
 * then asks the infection repository for infections, with onInfectionsLoaded as the callback. That
 * callback counts the infections not marked ignored, shows the count in the evaluator's colour,
 * and makes the card clickable only when the count is non-zero. A click opens ScanResultActivity.
 */
package de.melteza.mobilesecurity.activitylog.infections;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobilesecurity.activitylog.base.CardViewBase;
import de.melteza.mobilesecurity.activitylog.base.CardViewDisplayValue;
import de.melteza.mobilesecurity.persistence.database.AppRoomDatabase;
import de.melteza.mobilesecurity.persistence.database.InfectionDao;
import de.melteza.mobilesecurity.persistence.repositories.InfectionsRepository;
import de.melteza.mobilesecurity.scan.ScanPreferences;
import de.melteza.mobilesecurity.scan.results.infection.Infection;
import de.melteza.mobilesecurity.scan.results.view.ScanResultActivity;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.scan.ScanType;

import java.util.Date;
import java.util.List;

public class InfectionStateCard extends CardViewBase {

    private InfectionStateEvaluator infectionStateEvaluator;
    private final Context context;

    public InfectionStateCard(Context context) {
        super(context);

        this.context = context;
    }

    public InfectionStateCard(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    @Override
    public void updateValues() {
        final TextView lastScan = this.findViewById(R.id.text_view_infection_state_scan_type);
        final TextView lastScanValue = this.findViewById(R.id.text_view_infection_state_scan_time);

        ScanPreferences scanPreferences = new ScanPreferences(context);
        ScanType scanType = scanPreferences.getLastScanType();
        // The stored time goes straight to the evaluator, which turns a date whose formatted text
        // contains 1970 into "-".
        Date scanTime = scanPreferences.getLastScanTime();

        String lastScanString = getEvaluator().getLastScanValue(scanType);
        lastScan.setText(lastScanString);

        String lastScanTimeString = getEvaluator().getLastScanTimeValue(scanTime);
        lastScanValue.setText(lastScanTimeString);

        loadInfectionCountFromDatabase();
    }

    private void loadInfectionCountFromDatabase() {
        AppRoomDatabase appRoomDatabase = AppRoomDatabase.getDatabase(context);
        InfectionDao infectionDao = appRoomDatabase.getInfectionDao();
        InfectionsRepository infectionsRepository = new InfectionsRepository(infectionDao);
        // Infections arrive through the onInfectionsLoaded method reference, so the count view is
        // filled there rather than before updateValues returns.
        infectionsRepository.getInfections(context, true, this::onInfectionsLoaded);
    }

    @Override
    protected void onCardClicked() {
        context.startActivity(new Intent(context, ScanResultActivity.class));
    }

    @Override
    protected InfectionStateEvaluator getEvaluator() {
        if(infectionStateEvaluator == null) {
            // Built lazily with the view's context and kept for later calls, so the resource
            // lookups always use one context.
            infectionStateEvaluator = new InfectionStateEvaluator(getContext());
        }
        return infectionStateEvaluator;
    }

    private void onInfectionsLoaded(List<Infection> infections) {
        MaterialTextView infectionCountTextView = findViewById(R.id.text_view_infection_state_count);

        int infectionCount = 0;

        // Ignored infections are left out. For example, three infections with one ignored give a
        // count of 2, which shows in the error colour.
        for(Infection infection : infections) {
            if(!infection.isIgnored()){
                infectionCount++;
            }
        }

        CardViewDisplayValue infectionCountValue = getEvaluator().getInfectionCountValue(String.valueOf(infectionCount));
        setTextViewValue(infectionCountTextView, infectionCountValue);

        // A count of 0 makes the card not clickable. Any other count re-enables clicks, so the
        // clickable state follows the latest load.
        boolean clickable = getEvaluator().isClickable(infectionCount);
        setClickable(clickable);
    }
}
