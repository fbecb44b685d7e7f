package de.melteza.antitheft.permissions

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks for all permissions of a [PermissionType] at once; the result maps each permission to
 * whether it was granted.
 */
class RequestPermissionTypeContract : ActivityResultContract<PermissionType, Map<String, @JvmSuppressWildcards Boolean>>() {

    private val requestMultiplePermissions = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: PermissionType): Intent =
        requestMultiplePermissions.createIntent(context, input.permissions)

    override fun getSynchronousResult(context: Context, input: PermissionType): SynchronousResult<Map<String, @JvmSuppressWildcards Boolean>>? =
        requestMultiplePermissions.getSynchronousResult(context, input.permissions)

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, @JvmSuppressWildcards Boolean> =
        requestMultiplePermissions.parseResult(resultCode, intent)
}
