package de.melteza.mobilesecurity.information.main.view;

import android.content.Context;

/**
 * Contract between the information screen and its presenter (purchase restore).
 */
public interface InformationContract {

    interface View {

        void showNoGoogleTokenFoundDialog();

        void onRestoreSuccess();

        void showRestoreGoogleAccFailedDialog();
    }

    interface Presenter {

        void restoreGooglePurchase(Context context);

        void detachView();
    }
}
