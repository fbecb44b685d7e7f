package de.melteza.mobilesecurity.permission.featurepermissions;

import android.Manifest;

/**
 * Reading the phone state, for the SIM card change protection.
 */
public class FeaturePermissionsPhoneState extends FeaturePermissions {

    @Override
    public int getRequestCode() {
        return 104;
    }

    @Override
    public String[] getRuntimePermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }
}
