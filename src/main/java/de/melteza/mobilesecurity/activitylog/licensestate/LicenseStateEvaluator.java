/*
 * Turns the account state and login-limit date into display values and UI settings for the license
 * card. getLicenseState colors the login limit by the days remaining, and getAccountState colors
 * the state name. The remaining methods pick the action label, the row visibility and the
 * clickability, each keyed on whether the state is REGISTERED. The only state kept is the context
 * used to resolve strings.
 */
package de.melteza.mobilesecurity.activitylog.licensestate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

import de.melteza.mobile.encryptedpreferences.AccountState;
import de.melteza.mobilesecurity.activitylog.base.CardViewDisplayValue;
import de.melteza.mobilesecurity.activitylog.base.CardViewEvaluator;
import de.melteza.mobilesecurity.activitylog.base.DisplayColor;
import de.melteza.mobilesecuritybusiness.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class LicenseStateEvaluator implements CardViewEvaluator {

    // Login limits after this date are shown as an unlimited license
    private static final Date MAX_UNLIMITED_DATE = new Date(9131164400000L);
    private final Context context;

    public LicenseStateEvaluator(final Context context) {
        this.context = context;
    }

    /**
     * Returns the unlimited text in POSITIVE for a null date or one past MAX_UNLIMITED_DATE;
     * otherwise it returns the date in the default locale's format, colored by days left.
     */
    public CardViewDisplayValue getLicenseState(Date date){
        CardViewDisplayValue cardViewDisplayValue = new CardViewDisplayValue(context.getString(R.string.cardview_license_unlimited), DisplayColor.POSITIVE);

        if (date == null || date.after(MAX_UNLIMITED_DATE)) {
            return cardViewDisplayValue;
        }

        Date currentDate = new Date(System.currentTimeMillis());
        long difference = date.getTime() - currentDate.getTime();
        // The millisecond difference is truncated toward zero to whole days and one is added. A
        // limit 40.5 days ahead gives 41 (POSITIVE) and one 10 days ahead gives 11 (WARNING). A
        // limit 1.5 days past gives -1+1 = 0, still WARNING, and one 2.5 days past gives -2+1 = -1
        // (ERROR).
        int days = (int) (TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS) + 1);
        String formattedDate = DateFormat.getDateInstance().format(date);

        // Counts from 0 to 30 inclusive are WARNING, any negative count is ERROR, and anything
        // above 30 is POSITIVE.
        if (days <= 30 && days >= 0) {
            cardViewDisplayValue = new CardViewDisplayValue(formattedDate, DisplayColor.WARNING);
        } else if (days < 0) {
            cardViewDisplayValue = new CardViewDisplayValue(formattedDate, DisplayColor.ERROR);
        } else {
            cardViewDisplayValue = new CardViewDisplayValue(formattedDate, DisplayColor.POSITIVE);
        }

        return cardViewDisplayValue;
    }

    public CardViewDisplayValue getAccountState(final AccountState accountState) {
        // The enum supplies the string resource id for the visible state name.
        final String actualValue = context.getString(accountState.getResourceName());
        // Only REGISTERED is POSITIVE; every other state shows in the ERROR color.
        final DisplayColor actualDisplayColor = accountState == AccountState.REGISTERED ? DisplayColor.POSITIVE : DisplayColor.ERROR;
        return new CardViewDisplayValue(actualValue, actualDisplayColor);
    }

    public boolean isCardClickable(final AccountState accountState) {
        return accountState != AccountState.REGISTERED;
    }

    public void enableUIElements(final AccountState accountState, final MaterialTextView validFor, final MaterialTextView daysCount,
                          final MaterialTextView extendAccount, final ImageView extendAccountIcon) {

        // If any of the four views is null, no visibility is changed.
        if(validFor != null && daysCount != null && extendAccount != null && extendAccountIcon != null) {
            // INVISIBLE rather than GONE keeps the space of the hidden views in the layout, so the
            // rows do not shift when the state changes.
            if (accountState == AccountState.REGISTERED) {
                validFor.setVisibility(View.VISIBLE);
                daysCount.setVisibility(View.VISIBLE);
                extendAccount.setVisibility(View.INVISIBLE);
                extendAccountIcon.setVisibility(View.INVISIBLE);
            } else {
                validFor.setVisibility(View.INVISIBLE);
                daysCount.setVisibility(View.INVISIBLE);
                extendAccount.setVisibility(View.VISIBLE);
                extendAccountIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setActionNameValue(final MaterialTextView textViewExtendAccount, final AccountState accountState) {
        // Deactivated and unregistered accounts get the manage-account label. Every other state
        // gets extend-account, including REGISTERED, where the label is hidden.
        switch (accountState) {
            case DEACTIVATED:
            case UNREGISTERED: {
                textViewExtendAccount.setText(R.string.cardview_license_manage_account);
                break;
            }
            case EXPIRED:
            case REGISTERED:
            default:
                textViewExtendAccount.setText(R.string.cardview_license_extend_account);
                break;
        }
    }
}
