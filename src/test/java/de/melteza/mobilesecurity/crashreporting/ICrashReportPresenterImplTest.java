package de.melteza.mobilesecurity.crashreporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import de.melteza.mobilesecurity.base.CorePreferences;

import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.protocol.Message;

@RunWith(RobolectricTestRunner.class)
public class ICrashReportPresenterImplTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final List<SentryEvent> leaving = new ArrayList<>();
    private int closed;

    @Before
    public void setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // Events end in beforeSend and are dropped there: nothing leaves this machine.
        Sentry.init(options -> {
            options.setDsn("http://public@localhost:9/1");
            options.setBeforeSend((event, hint) -> {
                leaving.add(event);
                return null;
            });
        });
    }

    @After
    public void tearDown() {
        Sentry.close();
    }

    @Test
    public void sendQueuesTheConfirmedEventAndCancelSendsNothing() throws Exception {
        final ICrashReportPresenterImpl presenter = new ICrashReportPresenterImpl(() -> closed++);
        final SentryEvent crash = new SentryEvent();
        final Message message = new Message();
        message.setMessage("crash in test");
        crash.setMessage(message);
        final String crashJson = new Gson().toJson(crash);

        presenter.onCancelButtonClick();
        presenter.onSendMessageButtonClick(context, new SentryInteractor(), null, "");
        assertEquals(2, closed);
        assertTrue(workInfos().isEmpty());

        presenter.onSendMessageButtonClick(context, new SentryInteractor(), crashJson, "it crashed");
        assertEquals(3, closed);
        final List<WorkInfo> infos = workInfos();
        assertEquals(1, infos.size());
        // Waits for a network.
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
        assertTrue(leaving.isEmpty());

        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(infos.get(0).getId());
        assertEquals(1, leaving.size());
        assertEquals("crash in test", leaving.get(0).getMessage().getMessage());
        assertEquals("it crashed", leaving.get(0).getExtra("message"));
        assertEquals("true", leaving.get(0).getExtra("sendEvent"));
        // Sent once: the stored event is gone.
        assertEquals("", new CorePreferences(context).getSentryEventString());
    }

    private List<WorkInfo> workInfos() throws Exception {
        return WorkManager.getInstance(context).getWorkInfosForUniqueWork("ONE_TIME_WORK_CRASH_REPORT_SEND").get();
    }
}
