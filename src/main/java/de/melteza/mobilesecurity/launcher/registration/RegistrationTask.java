package de.melteza.mobilesecurity.launcher.registration;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import de.melteza.um.connection.ServerConnection;
import de.melteza.um.protobuf.UpLogin;
import de.melteza.um.requests.login.Register;
import de.melteza.um.utils.Component;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Registers an account at the update manager (its login/register request). Runs in the background
 * and reports on the main thread.
 */
public class RegistrationTask {

    public static final int REGISTRATION_SUCCESS = 0;

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Empty or null values are left out of the request; the dealer is sent only when a dealer
     * number was given. Reports {@link #REGISTRATION_SUCCESS} with the server's answer, or the
     * server's (or connection's) error code.
     */
    public void execute(final String registrationNumber, final String language, final int generation,
                        final String trialComputerId, final String firstName, final String surname,
                        final String email, final String dealerNumber, final boolean subscribeToMarketingEmails,
                        final Callback callback) {
        final UpLogin.Customer.Builder customerBuilder = UpLogin.Customer.newBuilder()
                .setState(subscribeToMarketingEmails
                        ? Register.CUSTOMER_STATE_AGREED_AGREED_OPT_IN
                        : Register.CUSTOMER_STATE_AGREED);
        if (firstName != null) {
            customerBuilder.setFirstName(firstName);
        }
        if (surname != null) {
            customerBuilder.setLastName(surname);
        }
        if (email != null) {
            customerBuilder.setEmail(email);
        }
        final UpLogin.Customer customer = customerBuilder.build();
        final UpLogin.Dealer dealer = dealerNumber == null || dealerNumber.isEmpty()
                ? null
                : UpLogin.Dealer.newBuilder().setNumber(dealerNumber).build();

        executor.execute(() -> {
            // The request needs no authorization, so the connection carries no credentials.
            final ServerConnection connection = new ServerConnection(new ServerConnection.Login("", ""));
            final ServerConnection.Response<UpLogin.RegisterResult> response = Register.execute(connection,
                    registrationNumber, language, null, generation, null, null, Component.SIGNATURES,
                    null, trialComputerId, customer, dealer, null);
            final int statusCode = response.getCombinedCode();
            final UpLogin.RegisterResult result = response.getResult();
            mainHandler.post(() -> callback.onRegistrationFinished(statusCode, result));
        });
    }

    public interface Callback {
        /**
         * The result is null when the server sent no readable answer.
         */
        void onRegistrationFinished(int statusCode, @Nullable UpLogin.RegisterResult result);
    }
}
