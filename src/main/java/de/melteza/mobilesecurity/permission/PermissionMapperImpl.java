/*
 * Maps Android permission names to user-facing text: an HTML rationale read from a raw resource,
 * and a permission-group label string. Both lookup maps are filled once in the constructor, and
 * some entries are added only on newer SDK levels. Unmapped permissions fall back to resource id
 * 0. The rationale path reads the raw text, replaces a placeholder with the app name, and then
 * parses the result as legacy-mode HTML into a Spanned.
 */
package de.melteza.mobilesecurity.permission;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ANSWER_PHONE_CALLS;
import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.GET_ACCOUNTS;
import static android.Manifest.permission.READ_CALL_LOG;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_NUMBERS;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_CALL_LOG;
import static android.Manifest.permission.WRITE_CONTACTS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.core.text.HtmlCompat;

import de.melteza.mobilesecurity.util.ResourceUtilities;
import de.melteza.mobilesecuritybusiness.R;

import java.util.HashMap;
import java.util.Map;

public class PermissionMapperImpl implements PermissionMapper {

    /**
     * Maps each permission name to the raw resource holding its rationale HTML. It is initialized
     * inline, so it already exists when setRationale runs in the constructor body.
     */
    private final Map<String, Integer> rationaleStrings = new HashMap<>();
    /**
     * Maps each permission name to the string resource for its group label; several permissions
     * share one label.
     */
    private final Map<String, Integer> permissionsStrings;

    public PermissionMapperImpl() {
        setRationale();

        // Must be assigned before setPermissionGroups runs, because that method puts entries into
        // this map.
        permissionsStrings = new HashMap<>();
        setPermissionGroups();
    }

    @Override
    public Spanned getRationale(@NonNull Context context, @NonNull String permission) {
        // A permission without a rationale gives null here and is passed on as raw id 0.
        Integer resId = rationaleStrings.get(permission);
        return getRationale(context, resId != null ? resId : 0);
    }

    @Override
    public String getPermissionGroup(@NonNull Context context, @NonNull String permission){
        Integer resId = permissionsStrings.get(permission);
        // Permissions without a group label fall back to id 0 in the same way.
        return context.getString(resId != null ? resId : 0);
    }

    private void setRationale() {
        rationaleStrings.put(WRITE_EXTERNAL_STORAGE, R.raw.permission_write_external_storage);
        rationaleStrings.put(READ_PHONE_STATE, R.raw.permission_read_phone_state);
        // Background location is mapped only on Android 10 (Q) and later, where that permission
        // constant exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            rationaleStrings.put(ACCESS_BACKGROUND_LOCATION, R.raw.permission_background_location);
        rationaleStrings.put(CAMERA, R.raw.permission_camera);
        // Fine and coarse location share one rationale resource, although their group labels
        // differ.
        rationaleStrings.put(ACCESS_FINE_LOCATION, R.raw.permission_location);
        rationaleStrings.put(ACCESS_COARSE_LOCATION, R.raw.permission_location);
    }

    private void setPermissionGroups() {
        permissionsStrings.put(CAMERA, R.string.permission_group_camera);

        permissionsStrings.put(READ_CONTACTS, R.string.permission_group_contacts);
        permissionsStrings.put(WRITE_CONTACTS, R.string.permission_group_contacts);
        permissionsStrings.put(GET_ACCOUNTS, R.string.permission_group_contacts);

        permissionsStrings.put(ACCESS_FINE_LOCATION, R.string.permission_group_location_fine_location);
        permissionsStrings.put(ACCESS_COARSE_LOCATION, R.string.permission_group_location_coarse_location);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            permissionsStrings.put(ACCESS_BACKGROUND_LOCATION, R.string.permission_group_location_background);

        permissionsStrings.put(CALL_PHONE, R.string.permission_group_phone);
        permissionsStrings.put(READ_CALL_LOG, R.string.permission_group_phone);
        permissionsStrings.put(WRITE_CALL_LOG, R.string.permission_group_phone);
        // These two are given as literal permission strings rather than Manifest constants, and
        // they map to the same phone label as the call permissions.
        permissionsStrings.put("com.android.voicemail.permission.ADD_VOICEMAIL", R.string.permission_group_phone);
        permissionsStrings.put("android.permission.USE_SIP", R.string.permission_group_phone);

        // Phone state gets its own label, separate from the other phone permissions.
        permissionsStrings.put(READ_PHONE_STATE, R.string.permission_group_phone_state);

        // These two permissions are mapped only from Android 8.0 (O) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissionsStrings.put(READ_PHONE_NUMBERS, R.string.permission_group_phone);
            permissionsStrings.put(ANSWER_PHONE_CALLS, R.string.permission_group_phone);
        }

        permissionsStrings.put(Manifest.permission.SEND_SMS, R.string.permission_group_sms);
        permissionsStrings.put(Manifest.permission.RECEIVE_SMS, R.string.permission_group_sms);
        permissionsStrings.put(Manifest.permission.READ_SMS, R.string.permission_group_sms);
        permissionsStrings.put(Manifest.permission.RECEIVE_WAP_PUSH, R.string.permission_group_sms);
        permissionsStrings.put(Manifest.permission.RECEIVE_MMS, R.string.permission_group_sms);

        permissionsStrings.put(READ_EXTERNAL_STORAGE, R.string.permission_group_storage);
        permissionsStrings.put(WRITE_EXTERNAL_STORAGE, R.string.permission_group_storage);
    }

    /**
     * The parameter shares its name with the field but holds a single raw resource id.
     * ResourceUtilities reads the whole resource as text, the app name is inserted, and the result
     * is parsed as HTML.
     */
    private Spanned getRationale(Context context, @RawRes int rationaleStrings) {
        return HtmlCompat.fromHtml(
                insertAppName(
                        context,
                        ResourceUtilities.readRawResource(context, rationaleStrings)),
                HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    private String insertAppName(Context context, String rationale) {
        // Every match is replaced. Because replaceAll is used, the placeholder string is read as a
        // regular expression, and in the app name '$' and '\' act as replacement syntax.
        return rationale.replaceAll(
                context.getString(R.string._app_name_placeholder),
                context.getString(R.string._app_name));
    }
}
