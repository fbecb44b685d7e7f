/*
 * Builds a scan interactor for a scan service and registers a set of result callbacks on that
 * service. All collaborators get the service's own context. One ScanPreferences, one
 * ResultAnalyzer, one WorstScanExceptionDecider and one AnalyzedResultsInfectionJoiner are created
 * per call and shared by the callbacks that need them. Callbacks are registered in a fixed order:
 * the log writer, then the notification callback, then either the business and Mii report
 * callbacks or the action-center callback, depending on the flavor check. The ScanInteractor is
 * registered last, and that same registered object is what the caller receives.
 */
package de.melteza.mobilesecurity.scan

import android.content.Context
import android.net.ConnectivityManager

import androidx.work.WorkManager

import de.melteza.androidscan.IGDataScanService
import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterRepository
import de.melteza.antitheft.history.repository.db.AntiTheftDataBase
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.internet.InternetConnection
import de.melteza.mobile.buildconfig.DefaultBuildVersionAccessor
import de.melteza.mobile.debug.DebugPackage
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.packagemanager.AndroidPackageManager
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.flavor.FlavorDecider
import de.melteza.mobilesecurity.notification.NotificationHandler
import de.melteza.mobilesecurity.notification.notifications.MdmInfectionNotifications
import de.melteza.mobilesecurity.persistence.database.AppRoomDatabase
import de.melteza.mobilesecurity.persistence.repositories.IInfectionsRepository
import de.melteza.mobilesecurity.persistence.repositories.InfectionsRepository
import de.melteza.mobilesecurity.scan.worker.BusinessScanReportHandler
import de.melteza.mobilesecurity.util.FileUtilities
import de.melteza.mobilesecurity.util.connectivity.NetworkManager

import java.io.File

object ScanInteractorFactory {

    @kotlin.jvm.JvmStatic
    fun createScanInteractor(
        scanService: IGDataScanService,
        instanceKey: String
    ): IScanInteractor {
        return createScanInteractor(scanService, instanceKey, false)
    }

    @kotlin.jvm.JvmStatic
    fun createScanInteractor(
        scanService: IGDataScanService,
        instanceKey: String,
        useExternalStorage: Boolean
    ): IScanInteractor {
        // Every context-based dependency below comes from the service, so all the callbacks work
        // against the same context.
        val context = scanService.context
        val scanPreferences = ScanPreferences(context)
        val infectionsRepository = requireInfectionsRepository(context)
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val internetConnection = InternetConnection()
        val networkManager = de.melteza.mobilesecurity.util.connectivity.NetworkManager(connectivityManager, internetConnection)
        // This single analyzer is passed to the log writer, notification, business report and
        // interactor callbacks, so they all analyze with the same infections repository and
        // network manager.
        val resultAnalyzer =
            ResultAnalyzer(infectionsRepository, networkManager)

        registerScanLogWriterCallback(
            useExternalStorage,
            scanPreferences,
            context,
            scanService,
            resultAnalyzer
        )

        // The decider and joiner are shared by the notification callback and the interactor, so
        // both reduce analyzed results the same way.
        val worstScanExceptionDecider = WorstScanExceptionDecider()
        val analyzedResultsInfectionJoiner = AnalyzedResultsInfectionJoiner()
        registerNotificationCallback(
            context,
            scanService,
            scanPreferences,
            worstScanExceptionDecider,
            analyzedResultsInfectionJoiner,
            resultAnalyzer
        )

        // Exactly one branch runs. When FlavorDecider.isBusiness returns true, the business report
        // and Mii report callbacks are added. Otherwise only the action-center report callback is
        // added.
        if (FlavorDecider.isBusiness("business")) {
            registerBusinessScanReportCallback(
                context,
                CorePreferences(context),
                scanPreferences,
                scanService,
                resultAnalyzer
            )
            registerMiiReportCallback(context, scanService)
        } else {
            registerActionCenterScanReportCallback(context, scanService)
        }

        // Registered after all other callbacks. The returned interactor is also a result callback
        // of the service.
        return registerScanInteractorScanCallback(
            scanService,
            scanPreferences,
            instanceKey,
            worstScanExceptionDecider,
            analyzedResultsInfectionJoiner,
            resultAnalyzer
        )
    }

    /**
     * The Mii callback gets the WorkManager instance for this context and nothing else.
     */
    private fun registerMiiReportCallback(context: Context, scanService: IGDataScanService) {
        val workManager = WorkManager.getInstance(context)
        val miiReportCallback = MiiReportCallback(workManager)

        scanService.registerResultCallback(miiReportCallback)
    }

    private fun registerScanInteractorScanCallback(
        scanService: IGDataScanService,
        scanPreferences: ScanPreferences,
        instanceKey: String,
        worstScanExceptionDecider: WorstScanExceptionDecider,
        analyzedResultsInfectionJoiner: AnalyzedResultsInfectionJoiner,
        resultAnalyzer: ResultAnalyzer
    ): ScanInteractor {
        val scanInteractor = ScanInteractor(
            scanService,
            resultAnalyzer,
            scanPreferences,
            instanceKey,
            worstScanExceptionDecider,
            analyzedResultsInfectionJoiner
        )
        // Registration makes the interactor receive scan results from the service, in addition to
        // being returned to the caller.
        scanService.registerResultCallback(scanInteractor)
        return scanInteractor
    }

    private fun registerActionCenterScanReportCallback(
        context: Context,
        scanService: IGDataScanService
    ) {
        val atPrefs = AntiTheftPreferences(context)
        val atDataBase = AntiTheftDataBase.getInstance(context)
        val cryptoPreferences = SecurePreferences.getInstance(context)
        // If AntiTheftDataBase.getInstance returns null, no action-center callback is registered,
        // and scans are then not reported through it.
        atDataBase?.let {
            val cloudBootstrapper = null
            scanService.registerResultCallback(
                ActionCenterScanReportCallback(
                    atPrefs,
                    ActionCenterRepository(
                        atPrefs,
                        cryptoPreferences,
                        it,
                        cloudBootstrapper
                    ),
                    cryptoPreferences
                )
            )
        }
    }

    private fun registerScanLogWriterCallback(
        useExternalStorage: Boolean,
        scanPreferences: ScanPreferences,
        context: Context,
        scanService: IGDataScanService,
        resultAnalyzer: ResultAnalyzer
    ) {
        // Chooses the log directory: external storage when requested, otherwise the download
        // directory.
        val dir: File = if (useExternalStorage) FileUtilities.EXTERNAL_STORAGE_DIRECTORY else FileUtilities.DOWNLOAD_DIRECTORY
        // The preference is read once, here. A later change only affects interactors created after
        // that change.
        val timestampLogFile = scanPreferences.isAppendTimestampLogFile

        val scanLog = ScanLog(dir, timestampLogFile)
        val packageManager = context.packageManager
        val buildVersionAccessor = DefaultBuildVersionAccessor()
        val androidPackageManager =
            AndroidPackageManager(packageManager, buildVersionAccessor)
        // The debug-package check is built on an AndroidPackageManager plus a build-version
        // accessor. The log writer passes its isInstalled result into each log write.
        val debugPackage =
            DebugPackage(androidPackageManager)

        scanService.registerResultCallback(
            ScanLogWriterCallback(scanLog, resultAnalyzer, context, scanPreferences, debugPackage)
        )
    }

    /**
     * Each call wraps the infection DAO of the Room database in a new InfectionsRepository, which
     * feeds the ResultAnalyzer.
     */
    private fun requireInfectionsRepository(context: Context): IInfectionsRepository {
        val infectionDao = AppRoomDatabase.getDatabase(context).infectionDao
        return InfectionsRepository(infectionDao)
    }

    private fun registerBusinessScanReportCallback(
        context: Context,
        preferences: CorePreferences,
        scanPreferences: ScanPreferences,
        scanService: IGDataScanService,
        resultAnalyzer: ResultAnalyzer
    ) {
        // Uses the util-package AndroidPackageManager, which takes only the platform package
        // manager. The log writer uses a different one.
        val businessScanReportCallback = BusinessScanReportCallback(
            context,
            preferences,
            scanPreferences,
            resultAnalyzer,
            BusinessScanReportHandler(),
            de.melteza.mobilesecurity.util.AndroidPackageManager(context.packageManager)
        )

        scanService.registerResultCallback(businessScanReportCallback)
    }

    private fun registerNotificationCallback(
        context: Context,
        scanService: IGDataScanService,
        scanPreferences: ScanPreferences,
        worstScanExceptionDecider: WorstScanExceptionDecider,
        analyzedResultsInfectionJoiner: AnalyzedResultsInfectionJoiner,
        resultAnalyzer: ResultAnalyzer
    ) {
        val notificationHandler = NotificationHandler.newInstance(context)
        val mdmInfectionNotifications = MdmInfectionNotifications(context)
        // The same flavor check as in createScanInteractor. The notification callback uses it to
        // choose MDM infection notifications over the single infected notification.
        val isBusiness = FlavorDecider.isBusiness("business")
        scanService.registerResultCallback(
            ScanResultNotificationCallback(
                context,
                notificationHandler,
                mdmInfectionNotifications,
                resultAnalyzer,
                scanPreferences,
                worstScanExceptionDecider,
                analyzedResultsInfectionJoiner,
                isBusiness
            )
        )
    }
}
