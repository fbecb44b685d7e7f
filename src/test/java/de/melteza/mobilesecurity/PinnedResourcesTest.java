package de.melteza.mobilesecurity;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hand-written R classes hold fixed numbers: the packaged resources must carry exactly those. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourcesTest {
    @Test
    public void handWrittenIdsNameTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("fragment_antitheft", res.getResourceEntryName(de.melteza.antitheft.R.layout.fragment_antitheft));
        assertEquals("btn_connect", res.getResourceEntryName(de.melteza.antitheft.R.id.btn_connect));
        assertEquals(de.melteza.mobilesecuritybusiness.R.string.app_name, de.melteza.appcontrol.R.string.app_name);
        assertEquals(res.getString(de.melteza.mobilesecuritybusiness.R.string.app_name),
                res.getString(de.melteza.webprotection.R.string.app_name));
        assertEquals("AppTheme", res.getResourceEntryName(de.melteza.appcontrol.R.style.AppTheme));
    }
}
