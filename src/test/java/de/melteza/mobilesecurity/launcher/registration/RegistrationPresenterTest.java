package de.melteza.mobilesecurity.launcher.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.melteza.mobile.crypto.FakeAndroidKeyStore;
import de.melteza.mobile.encryptedpreferences.AccountState;
import de.melteza.mobile.encryptedpreferences.SecurePreferences;
import de.melteza.mobilesecurity.base.CorePreferences;
import de.melteza.mobilesecurity.featuretoggle.FeatureToggleInteractor;
import de.melteza.mobilesecurity.io.AssetFileReader;
import de.melteza.mobilesecurity.launcher.UpdateManagerId;
import de.melteza.mobilesecurity.scan.sideload.SideLoadScan;
import de.melteza.mobilesecurity.submodulesupport.ModulePreferences;
import de.melteza.mobilesecurity.util.BuildUtilities;
import de.melteza.mobilesecuritybusiness.R;
import de.melteza.um.Module;
import de.melteza.um.UpdateServerStandIn;
import de.melteza.um.protobuf.UpLogin;
import de.melteza.um.requests.login.Register;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegistrationPresenterTest {

    private static final String KEY = "ABCDE-FGHIJ-KLMNO-PQRST-UVWXY";

    private final Application context = RuntimeEnvironment.getApplication();
    private SecurePreferences securePreferences;
    private FeatureToggleInteractor featureToggleInteractor;
    private final FakeView view = new FakeView();
    /** What the presenter handed to the interactor; null while nothing was registered. */
    private String registeredNumber;

    private final RegistrationInteractor interactor = new RegistrationInteractor(new CorePreferences(context),
            new UpdateManagerId(context.getContentResolver(), new BuildUtilities()), null) {
        @Override
        public void setData(String registrationNumber, String firstName, String surname, String email,
                            String dealer, boolean subscribeToMarketingEmails) {
            registeredNumber = registrationNumber;
        }

        @Override
        public void register(IRegistrationCallback callback, RegistrationTask task) {
            callback.onRegistrationStart();
        }
    };

    @Before
    public void setUp() {
        FakeAndroidKeyStore.install();
        securePreferences = SecurePreferences.getInstance(context);
        featureToggleInteractor = new FeatureToggleInteractor(new AssetFileReader(context.getAssets()), new Gson(),
                PreferenceManager.getDefaultSharedPreferences(context), new SideLoadScan(context), securePreferences);
    }

    @Test
    public void theModeDecidesWhichFieldsMustBeValidAndWhichNumberIsSent() {
        securePreferences.setRegistrationNumber("STORED-NUMBER");
        RegistrationPresenter presenter = new RegistrationPresenter(view, interactor, featureToggleInteractor, securePreferences);

        // Trial: no licence key or dealer number needed, the stored number is sent.
        presenter.onCreateView();
        assertEquals(R.string.login_selection_create_new_account, view.title);
        assertFalse(view.fullAccount);
        presenter.onFormValueChange("", "Max", "Muster", "max@example.com", "x");
        assertTrue(view.submitEnabled);
        presenter.onFormValueChange("", "Max", "Muster", "max@example", "");
        assertFalse(view.submitEnabled);
        presenter.onClickRegister("typed", "Max", "Muster", "max@example.com", "", false);
        assertEquals("STORED-NUMBER", registeredNumber);
        assertTrue(view.started);

        // Full account: the key must have its format, the dealer number may be empty or 6-7 digits.
        presenter.setMode(RegistrationMode.FULL_ACCOUNT);
        presenter.onCreateView();
        assertEquals(R.string.login_selection_activate_license_key, view.title);
        assertTrue(view.fullAccount);
        presenter.onFormValueChange("ABCDE-FGHIJ", "Max", "Muster", "max@example.com", "");
        assertFalse(view.submitEnabled);
        presenter.onFormValueChange(KEY, "Max", "Muster", "max@example.com", "12345");
        assertFalse(view.submitEnabled);
        presenter.onFormValueChange(KEY, "Max", "Muster", "max@example.com", "1234567");
        assertTrue(view.submitEnabled);

        registeredNumber = null;
        presenter.onClickRegister("ABCDE", "Max", "Muster", "max@example.com", "", false);
        assertNull(registeredNumber);
        presenter.onClickRegister(KEY, "Max", "Muster", "max@example.com", "", true);
        assertEquals(KEY, registeredNumber);

        // Server codes become messages; unknown ones the generic one.
        presenter.onRegistrationError(5708);
        assertEquals(R.string.launcher_register_invalid_registration_number, view.error);
        presenter.onRegistrationError(99999);
        assertEquals(R.string.launcher_trial_error_already_registered, view.error);
        presenter.onRegistrationError(-203);
        assertEquals(R.string.launcher_login_error_no_connection, view.error);
        presenter.onRegistrationError(5725);
        assertEquals(R.string.launcher_error_unknown, view.error);

        // After detaching, late results reach no view.
        presenter.detachView();
        presenter.onRegistrationError(5708);
        assertEquals(R.string.launcher_error_unknown, view.error);
    }

    @Test
    public void theLicenceServerRefusesTheRegistrationAndOnlyAnAccountRegisters() throws Exception {
        Module.attachPreferences(new ModulePreferences(context));
        RegistrationInteractor real = new RegistrationInteractor(new CorePreferences(context),
                new UpdateManagerId(context.getContentResolver(), new BuildUtilities()), securePreferences);
        RegistrationPresenter presenter = new RegistrationPresenter(view, real, featureToggleInteractor, securePreferences);
        presenter.setMode(RegistrationMode.FULL_ACCOUNT);
        securePreferences.setAccountState(AccountState.UNREGISTERED);

        try (UpdateServerStandIn server = new UpdateServerStandIn()) {
            presenter.onClickRegister(KEY, "Max", "Muster", "max@example.com", "1234567", true);
            for (int i = 0; i < 200 && view.error == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(view.started);
            assertEquals(R.string.launcher_error_unknown, view.error);
            assertEquals(AccountState.UNREGISTERED, securePreferences.getAccountState());

            List<UpdateServerStandIn.Received> requests = server.requestsTo("/api/login/register");
            assertEquals(1, requests.size());
            UpLogin.Register sent = UpLogin.Register.parseFrom(requests.get(0).getBody());
            assertEquals(KEY, sent.getRegNo());
            assertEquals(securePreferences.getTrialId(), sent.getTrialComputerId());
            assertEquals("Muster", sent.getCustomer().getLastName());
            assertEquals(Register.CUSTOMER_STATE_AGREED_AGREED_OPT_IN, sent.getCustomer().getState());
            assertEquals("1234567", sent.getDealer().getNumber());
        }

        // A success without an account stores nothing; one with an account registers the device.
        real.onRegistrationFinished(RegistrationTask.REGISTRATION_SUCCESS, null, presenter);
        assertEquals(R.string.launcher_login_error_no_connection, view.error);
        assertFalse(view.finished);
        real.onRegistrationFinished(RegistrationTask.REGISTRATION_SUCCESS,
                UpLogin.RegisterResult.newBuilder().setUsername("user-1").setPassword("pw-1").build(), presenter);
        assertTrue(view.finished);
        assertEquals(AccountState.REGISTERED, securePreferences.getAccountState());
        assertEquals("user-1", securePreferences.getAccountName());
        assertEquals(KEY, securePreferences.getRegistrationNumber());
    }

    private static final class FakeView implements RegistrationContract$View {
        boolean submitEnabled;
        boolean fullAccount;
        boolean started;
        boolean finished;
        int title;
        int error;

        @Override public void dismiss() { }
        @Override public void enableSubmitButton(boolean enabled) { submitEnabled = enabled; }
        @Override public void enableRegisterFullAccount(boolean fullAccount) { this.fullAccount = fullAccount; }
        @Override public void enableTrialDescription() { }
        @Override public void setDialogTitle(int titleId) { title = titleId; }
        @Override public void setActivateButtonText(int textId) { }
        @Override public void showWebViewWithShop() { }
        @Override public void onRegistrationStarted() { started = true; }
        @Override public void onRegistrationFinished() { finished = true; }
        @Override public void onRegistrationCancelled() { }
        @Override public void showErrorMessage(int messageId) { error = messageId; }
    }
}
