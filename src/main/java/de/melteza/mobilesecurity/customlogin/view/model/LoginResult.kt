/*
 * Holds the outcome of a login attempt: whether it succeeded and, optionally, the server error
 * reported for it.
 */
package de.melteza.mobilesecurity.customlogin.view.model

import de.melteza.mobilesecurity.customlogin.CustomLoginInteractor

data class LoginResult(
    val loginSuccess : Boolean,
    val errorMessage : CustomLoginInteractor.LoginResultServerError? = null
)
