package de.melteza.mobilesecurity.customlogin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginValidatorTest {
    @Test
    public void onboardingCodeNeedsFourBlocksOfFourAndADeviceName() {
        LoginValidator validator = new LoginValidator();
        assertTrue(validator.validateAllDataIsSet("Ab12-Cd34-Ef56-Gh78", "Phone", false));
        assertFalse("0 is not a code character", validator.validateAllDataIsSet("Ab10-Cd34-Ef56-Gh78", "Phone", false));
        assertFalse("a block too short", validator.validateAllDataIsSet("Ab12-Cd34-Ef56-Gh7", "Phone", false));
        assertFalse("no device name", validator.validateAllDataIsSet("Ab12-Cd34-Ef56-Gh78", "", false));
        assertFalse(validator.validateAllDataIsSet("Ab12-Cd34-Ef56-Gh78", "Phone", true));
    }

    @Test
    public void hyphenComesAtTheEndOfEachBlockWhileTyping() {
        LoginValidator validator = new LoginValidator();
        assertFalse(validator.setHyphenInEditText("Ab1"));
        assertTrue(validator.setHyphenInEditText("Ab12"));
        assertFalse(validator.setHyphenInEditText("Ab12-"));
        assertFalse("deleting back to a block end adds none", validator.setHyphenInEditText("Ab1"));
    }
}
