package de.melteza.mobilesecurity.license.licensetransfer;

import android.os.Handler;
import android.os.Looper;

import de.melteza.mobilesecurity.launcher.UpdateManagerId;
import de.melteza.um.connection.ServerConnection;
import de.melteza.um.protobuf.UpUpdate;
import de.melteza.um.requests.update.ComputerId;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Moves the licence of an account to this device: the update manager's computer id request with
 * this device's computer id. Runs in the background and reports on the main thread.
 */
public class LicenseTransferTask {

    public static final int TRANSFER_SUCCESS = 0;

    private final UpdateManagerId updateManagerId;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LicenseTransferTask(final UpdateManagerId updateManagerId) {
        this.updateManagerId = updateManagerId;
    }

    /**
     * Reports {@link #TRANSFER_SUCCESS} or the server's (or connection's) error code.
     */
    public void execute(final String username, final String password, final String component, final Callback callback) {
        executor.execute(() -> {
            final ServerConnection connection = new ServerConnection(new ServerConnection.Login(username, password));
            final ServerConnection.Response<UpUpdate.ComputerIdResult> response =
                    ComputerId.execute(connection, component, updateManagerId.calculateComputerId());
            final int statusCode = response.getCombinedCode();
            mainHandler.post(() -> callback.onTransferFinished(statusCode));
        });
    }

    public interface Callback {
        void onTransferFinished(int statusCode);
    }
}
