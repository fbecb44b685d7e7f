package de.melteza.mobilesecurity.license.licensetransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import de.melteza.mobile.crypto.FakeAndroidKeyStore;
import de.melteza.mobilesecurity.launcher.UpdateManagerId;
import de.melteza.mobilesecurity.submodulesupport.ModulePreferences;
import de.melteza.mobilesecurity.util.BuildUtilities;
import de.melteza.um.Module;
import de.melteza.um.UpdateServerStandIn;
import de.melteza.um.protobuf.UpUpdate;
import de.melteza.um.utils.Component;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LicenseTransferTaskTest {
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
    public void theLicenceServerRefusesTheTransfer() throws Exception {
        final UpdateManagerId updateManagerId = new UpdateManagerId(context.getContentResolver(), new BuildUtilities());
        final AtomicReference<Integer> status = new AtomicReference<>();

        new LicenseTransferTask(updateManagerId).execute("user", "secret", Component.BUSINESS_APP, status::set);
        for (int i = 0; i < 200 && status.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(UpdateServerStandIn.LICENCE_REFUSED, (int) status.get());
        final List<UpdateServerStandIn.Received> requests = server.requestsTo("/api/update/computerid");
        assertEquals(1, requests.size());
        assertTrue(server.getTokens().contains(requests.get(0).getToken()));
        final UpUpdate.ComputerId sent = UpUpdate.ComputerId.parseFrom(requests.get(0).getBody());
        assertEquals(Component.BUSINESS_APP, sent.getComponent());
        assertEquals(updateManagerId.calculateComputerId(), sent.getValue());
    }
}
