package de.melteza.mobilesecurity.permission.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Hosts the PermissionFragment for one request. It ends with RESULT_OK when everything was
 * granted, and its result intent carries the request code in "REQUEST_CODE".
 */
public class PermissionActivity extends FragmentActivity {
    static final String EXTRA_PERMISSIONS = "PERMISSIONS";
    static final String EXTRA_REQUEST_CODE = "REQUEST_CODE";

    public static Intent createIntent(Context context, String[] permissions, int requestCode) {
        return new Intent(context, PermissionActivity.class)
                .putExtra(EXTRA_PERMISSIONS, permissions)
                .putExtra(EXTRA_REQUEST_CODE, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, PermissionFragment.newInstance(
                            getIntent().getStringArrayExtra(EXTRA_PERMISSIONS),
                            getIntent().getIntExtra(EXTRA_REQUEST_CODE, -1)))
                    .commit();
        }
    }
}
