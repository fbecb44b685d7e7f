package de.melteza.mobilesecurity.information.advancedlogging.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import de.melteza.mobilesecurity.information.advancedlogging.AdvancedLogOptions;
import de.melteza.mobilesecurity.update.InternalFileProvider;
import de.melteza.mobilesecuritybusiness.R;

@RunWith(RobolectricTestRunner.class)
public class SubInformationAdvancedSupportFragmentTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void sendLogSharesTheEncryptedLogOnlyWhileLoggingIsOn() throws Exception {
        registerInternalFileProvider();
        final ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        final AppCompatActivity host = controller.setup().get();
        final SubInformationAdvancedSupportFragment fragment = new SubInformationAdvancedSupportFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final byte[] plainLog = "a line of the support log".getBytes(StandardCharsets.UTF_8);
        Files.write(AdvancedLogOptions.getLogFile(context).toPath(), plainLog);
        final Preference sendLog = fragment.findPreference(context.getString(R.string.information_key_send_log));
        final Preference logging = fragment.findPreference(context.getString(R.string.information_key_advanced_logging));

        // Logging off and no debug package: nothing is exported.
        sendLog.performClick();
        assertNull(shadowOf(host).getNextStartedActivity());

        logging.performClick();
        sendLog.performClick();
        final Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        final Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        final File encrypted = AdvancedLogOptions.getEncryptedLogFile(context);
        assertEquals(InternalFileProvider.Companion.getAuthority(), stream.getAuthority());
        assertTrue(stream.getPath().endsWith(encrypted.getName()));
        // salt(16) | iv(12) | ciphertext | tag(16): the shared file is the encrypted log.
        final byte[] shared = Files.readAllBytes(encrypted.toPath());
        assertEquals(16 + 12 + plainLog.length + 16, shared.length);
        assertFalse(new String(shared, StandardCharsets.ISO_8859_1).contains("support log"));
        assertFalse(Arrays.equals(plainLog, Arrays.copyOfRange(shared, 28, 28 + plainLog.length)));
    }

    /** The provider entry the manifest carries in the app. */
    private void registerInternalFileProvider() {
        final ProviderInfo info = new ProviderInfo();
        info.authority = InternalFileProvider.Companion.getAuthority();
        info.name = InternalFileProvider.class.getName();
        info.packageName = context.getPackageName();
        info.applicationInfo = context.getApplicationInfo();
        info.grantUriPermissions = true;
        info.metaData = new Bundle();
        info.metaData.putInt("android.support.FILE_PROVIDER_PATHS", R.xml.internal_file_provider_paths);
        shadowOf(context.getPackageManager()).addOrUpdateProvider(info);
    }
}
