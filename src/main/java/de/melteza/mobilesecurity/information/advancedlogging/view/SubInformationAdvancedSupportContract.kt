package de.melteza.mobilesecurity.information.advancedlogging.view

/**
 * Contract between [SubInformationAdvancedSupportFragment] and its presenter.
 */
interface SubInformationAdvancedSupportContract {

    interface View {
        /** Tells the user that the log could not be encrypted or shared. */
        fun showExportErrorDialog()
    }
}
