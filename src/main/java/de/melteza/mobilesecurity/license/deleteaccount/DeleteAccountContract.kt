package de.melteza.mobilesecurity.license.deleteaccount

/**
 * Account deletion screen: the presenter reports the outcome of the deletion request.
 */
interface DeleteAccountContract {

    interface View {
        fun onAccountDeleted(success: Boolean)
    }
}
