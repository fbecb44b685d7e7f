package de.melteza.um.update;

import de.melteza.androidscan.SignatureStore;
import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.um.connection.ServerConnection;
import de.melteza.um.connection.ServerRequest;
import de.melteza.um.interfaces.InterfaceClientIdentifier;
import de.melteza.um.protobuf.UpUpdate;
import de.melteza.um.requests.update.ConfirmUpdate;
import de.melteza.um.requests.update.UpdateInfo;
import de.melteza.um.utils.Component;
import de.melteza.um.utils.Preferences;

import java.io.File;
import java.util.Locale;

/**
 * Updates the signature file ({@link SignatureStore#FILE_NAME}) in a folder: asks the update
 * server for the newest signatures, downloads them unless that version is already installed,
 * checks their SHA-256 and puts them in place, then stores version and folder in the module's
 * preferences and confirms the update.
 */
public class Signatures {

    public static final int UPDATED = 2;

    public static final int UP_TO_DATE = 3;

    private static final String DOWNLOAD_SUFFIX = ".download";

    private final String path;

    /**
     * @param path the folder the scan engine reads the signatures from
     */
    public Signatures(final String path) {
        this.path = path;
    }

    /**
     * Blocks until done.
     *
     * @param version the program's version, sent as the client's current version
     * @return {@link #UPDATED}, {@link #UP_TO_DATE}, the server's status (e.g. 5725 for a licence
     * fault), an HTTP code, or a negative code of {@link ServerConnection} or
     * {@link ServerRequest.Result} ({@link ServerRequest.Result#CHECKSUM_ERROR} for a file whose
     * SHA-256 differs from the announced one)
     */
    public int execute(final String username, final String password, final int computerId, final Locale locale,
                       final String version, final InterfaceClientIdentifier clientIdentifier) {
        final ServerConnection connection = new ServerConnection(new ServerConnection.Login(username, password));
        final ServerConnection.Response<UpUpdate.UpdateInfoResult> response = UpdateInfo.execute(connection,
                username, password, Component.SIGNATURES, locale.getLanguage(), computerId, version, clientIdentifier);
        final int code = response.getCombinedCode();
        if (code != 0) {
            Log.debug(Flow.UPDATE, getClass(), "Signature update info failed: " + code + " " + response.getReason());
            return code;
        }
        final UpUpdate.UpdateInfoResult info = response.getResult();
        if (info == null) {
            return ServerConnection.EMPTY_RESULT;
        }

        final Preferences preferences = new Preferences();
        final File signatureFile = new File(path, SignatureStore.FILE_NAME);
        if (signatureFile.isFile() && info.getVersion().equals(preferences.getSignatureVersion())) {
            return UP_TO_DATE;
        }

        final File download = new File(path, SignatureStore.FILE_NAME + DOWNLOAD_SUFFIX);
        final ServerRequest.Result result = connection.saveFile(info.getUrl(), download.getAbsolutePath());
        if (result == null || !result.isValidResponse()) {
            download.delete();
            return result == null ? ServerConnection.EMPTY_RESULT : result.getResponseCode();
        }
        if (!info.getSha256().equalsIgnoreCase(result.getSha256())) {
            Log.warn(Flow.UPDATE, getClass(), "Signature file checksum mismatch, version " + info.getVersion());
            download.delete();
            return ServerRequest.Result.CHECKSUM_ERROR;
        }
        if (!download.renameTo(signatureFile)) {
            download.delete();
            return ServerRequest.Result.DOWNLOAD_ERROR;
        }

        preferences.setSignatureVersion(info.getVersion());
        preferences.setSignaturePath(path);

        final int confirmed = ConfirmUpdate.execute(connection, Component.SIGNATURES, info.getVersion()).getCombinedCode();
        if (confirmed != 0) {
            Log.debug(Flow.UPDATE, getClass(), "Signature update not confirmed: " + confirmed);
        }
        return UPDATED;
    }
}
