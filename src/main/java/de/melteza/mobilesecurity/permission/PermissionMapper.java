package de.melteza.mobilesecurity.permission;

import android.content.Context;
import android.text.Spanned;

import androidx.annotation.NonNull;

/**
 * Texts shown to the user for an Android permission name.
 */
public interface PermissionMapper {
    Spanned getRationale(@NonNull Context context, @NonNull String permission);

    String getPermissionGroup(@NonNull Context context, @NonNull String permission);
}
