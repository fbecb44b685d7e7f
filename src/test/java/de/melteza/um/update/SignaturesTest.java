package de.melteza.um.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import de.melteza.androidscan.SignatureStore;
import de.melteza.mobile.crypto.FakeAndroidKeyStore;
import de.melteza.mobilesecurity.scan.signatures.ClientIdentifier;
import de.melteza.mobilesecurity.submodulesupport.ModulePreferences;
import de.melteza.um.Module;
import de.melteza.um.UpdateServerStandIn;
import de.melteza.um.connection.ServerRequest;
import de.melteza.um.protobuf.UpUpdate;
import de.melteza.um.signatures.SignatureDb;
import de.melteza.um.utils.Component;
import de.melteza.um.utils.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SignaturesTest {
    private static final String FILE_V7 = "#version 7\n"
            + "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef;Android.Test;Trojan;1\n";

    private Context context;
    private UpdateServerStandIn server;

    @Before
    public void setUp() {
        FakeAndroidKeyStore.install();
        context = RuntimeEnvironment.getApplication();
        Module.attachPreferences(new ModulePreferences(context));
        server = new UpdateServerStandIn();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void updatesOnceThenIsUpToDateAndRefusesAFileWithAnotherChecksum() throws Exception {
        final File folder = context.getFilesDir();
        final File signatureFile = new File(folder, SignatureStore.FILE_NAME);
        final Signatures signatures = new Signatures(folder.getAbsolutePath());
        server.setSignatureFile(FILE_V7);
        server.setSignatureVersion("7");

        assertEquals(Signatures.UPDATED, execute(signatures));
        assertEquals(FILE_V7, new String(Files.readAllBytes(signatureFile.toPath()), StandardCharsets.UTF_8));
        assertEquals("7", new Preferences().getSignatureVersion());
        assertEquals(7, new SignatureDb().getSignatureVersion());
        final UpUpdate.UpdateInfo info = UpUpdate.UpdateInfo.parseFrom(server.requestsTo("/api/update/info").get(0).getBody());
        assertEquals(Component.SIGNATURES, info.getComponent());
        assertEquals(42, info.getComputerId());
        assertEquals("de", info.getLanguage());
        assertEquals("guid-1", info.getClientIdentifier().getClientId());
        assertEquals("7", UpUpdate.ConfirmUpdate.parseFrom(server.requestsTo("/api/update/confirm").get(0).getBody()).getVersion());

        // The same version again: nothing is downloaded.
        assertEquals(Signatures.UP_TO_DATE, execute(signatures));
        assertEquals(1, server.requestsTo(UpdateServerStandIn.SIGNATURE_FILE_PATH).size());

        // A newer version whose file does not match the announced SHA-256 leaves the installed one.
        server.setSignatureFile("#version 8\n");
        server.setSignatureVersion("8");
        server.setAnnouncedSha256("00" + FILE_V7.hashCode());
        assertEquals(ServerRequest.Result.CHECKSUM_ERROR, execute(signatures));
        assertEquals(FILE_V7, new String(Files.readAllBytes(signatureFile.toPath()), StandardCharsets.UTF_8));
        assertEquals("7", new Preferences().getSignatureVersion());
        assertFalse(new File(folder, SignatureStore.FILE_NAME + ".download").exists());
    }

    private static int execute(final Signatures signatures) {
        return signatures.execute("user", "secret", 42, Locale.GERMAN, "27.10.3.f957ee",
                new ClientIdentifier("guid-1", "27.10.3"));
    }
}
