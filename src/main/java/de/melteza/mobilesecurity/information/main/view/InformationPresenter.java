package de.melteza.mobilesecurity.information.main.view;

import android.content.Context;

import androidx.annotation.NonNull;

import de.melteza.mobilesecurity.information.purchaserestore.PurchaseRestoreInteractor;
import de.melteza.updatemanager.domain.model.RestoreGoogleLicense;
import de.melteza.updatemanager.domain.service.UpdateManagerService;

/**
 * Restores a Google Play subscription: the active purchase token is looked up and handed to the
 * update manager. Results arriving after detachView are dropped.
 */
public class InformationPresenter implements InformationContract.Presenter {

    private final PurchaseRestoreInteractor purchaseRestoreInteractor;
    private InformationContract.View view;

    public InformationPresenter(@NonNull final InformationContract.View view,
                                @NonNull final PurchaseRestoreInteractor purchaseRestoreInteractor) {
        this.view = view;
        this.purchaseRestoreInteractor = purchaseRestoreInteractor;
    }

    @Override
    public void restoreGooglePurchase(final Context context) {
        purchaseRestoreInteractor.getActivePurchaseToken(context, new PurchaseRestoreInteractor.Callback() {
            @Override
            public void purchaseTokenSuccess(@NonNull final String purchaseToken) {
                sendPurchaseToken(purchaseToken);
            }

            @Override
            public void purchaseTokenFail() {
                if (view != null) {
                    view.showNoGoogleTokenFoundDialog();
                }
            }
        });
    }

    private void sendPurchaseToken(final String purchaseToken) {
        purchaseRestoreInteractor.sendPurchaseDataToUpdateManager(purchaseToken,
                new UpdateManagerService.ServiceCallback<RestoreGoogleLicense.Response>() {
                    @Override
                    public void onSuccess(final RestoreGoogleLicense.Response data) {
                        // A refused restore arrives through onError.
                        if (view != null) {
                            view.onRestoreSuccess();
                        }
                    }

                    @Override
                    public void onError(@NonNull final Throwable throwable) {
                        if (view != null) {
                            view.showRestoreGoogleAccFailedDialog();
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        view = null;
    }
}
