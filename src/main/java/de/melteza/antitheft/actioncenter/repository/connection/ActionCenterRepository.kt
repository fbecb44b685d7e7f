/*
 * Wraps the Action Center network operations behind one object. Each request method builds a fresh
 * handler and gives it a Retrofit client from the shared RetrofitBuilder, an access key and a
 * machine name. The handler then reports back through the callback interfaces this class
 * implements, and most of those methods simply forward to the optional RepositoryCallback. When a
 * token-bearing request is answered as forbidden, its request object is handed to
 * ConnectionHandler.reloadActionCenterToken. onActionCenterTokenReceived then resends that request
 * with the new token and stores the token in SecurePreferences.
 */
package de.melteza.antitheft.actioncenter.repository.connection

import de.melteza.antitheft.actioncenter.deletesettings.ActionCenterConnectionReset
import de.melteza.antitheft.actioncenter.push.PushNotificationHandler
import de.melteza.antitheft.actioncenter.repository.handler.ActivateHandler
import de.melteza.antitheft.actioncenter.repository.handler.ConnectionHandler
import de.melteza.antitheft.actioncenter.repository.handler.FeedbackHandler
import de.melteza.antitheft.actioncenter.repository.handler.LoginHandler
import de.melteza.antitheft.actioncenter.repository.handler.LogoutHandler
import de.melteza.antitheft.actioncenter.repository.handler.PushTokenHandler
import de.melteza.antitheft.actioncenter.repository.handler.ScanStateHandler
import de.melteza.antitheft.actioncenter.repository.handler.SettingsEventHandler
import de.melteza.antitheft.actioncenter.repository.request.CommonSettings
import de.melteza.antitheft.actioncenter.repository.request.ExtraData
import de.melteza.antitheft.actioncenter.repository.request.FeedbackRequest
import de.melteza.antitheft.actioncenter.repository.request.LogoutRequest
import de.melteza.antitheft.actioncenter.repository.request.ScanStateRequest
import de.melteza.antitheft.history.repository.db.AntiTheftDataBase
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.antitheft.view.ActionCenterHandler
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

/**
 * One instance can be passed as the callback to the connection, settings, login, activate, logout,
 * scan-state and feedback handlers. Because both preference stores are nullable, reads below fall
 * back to an empty string or false, or are skipped, and writes do nothing when a store is null.
 */
@Suppress("TooManyFunctions")
class ActionCenterRepository(
    val antiTheftPreferences: AntiTheftPreferences?,
    val securePreferences: SecurePreferences?,
    db: AntiTheftDataBase,
    private var repositoryCallback: RepositoryCallback? = null,
) : ConnectionHandler.Callback,
    SettingsEventHandler.SendCommonSettingsEventCallback,
    LoginHandler.Callback,
    ActivateHandler.Callback,
    LogoutHandler.Callback,
    ScanStateHandler.Callback,
    FeedbackHandler.Callback {

    companion object

    /**
     * Shared by all requests. The connection check, activation, login and token reload pass an
     * empty token string to getRetrofitClient, while logout, feedback, settings and scan state
     * pass the stored or freshly reloaded token.
     */
    private val retrofitBuilder = RetrofitBuilder(antiTheftPreferences, securePreferences, db)

    /**
     * Receives the outcomes this repository forwards. Activation and login failures both arrive at
     * onError, while logout and common-settings failures have methods of their own.
     */
    interface RepositoryCallback {
        fun onActivateSuccess(accessKey: String, machineName: String)
        fun onError(code: Int)

        fun onClientConnectedWithoutActionCenterToken()
        fun onClientConnected(actionCenterToken: String)
        fun onClientDeleted(actionCenterConnectionReset: ActionCenterConnectionReset)

        fun onLogoutSuccess(actionCenterConnectionReset: ActionCenterConnectionReset)
        fun onLogoutError(code: Int)

        fun onClientLoggedIn(code: Int, actionCenterToken: String)

        fun onCommonSettingsSuccess()
        fun onCommonSettingsError(code: Int)
    }

    /**
     * May be replaced or cleared at any time; replies that arrive while it is null are dropped by
     * the safe calls below.
     */
    fun setRepositoryCallback(repositoryCallback: RepositoryCallback?) {
        this.repositoryCallback = repositoryCallback
    }

    /**
     * Passes this as the handler callback, so the result returns through onActivate or
     * onActivateError.
     */
    fun activateDevice(activationCode: String, machineName: String) {
        val activateHandler = ActivateHandler(this)
        activateHandler.activateDevice(
            retrofitBuilder.getRetrofitClient(""),
            activationCode,
            machineName,
        )
    }

    override fun onActivate(accessKey: String, machineName: String) {
        repositoryCallback?.onActivateSuccess(accessKey, machineName)
    }

    override fun onActivateError(code: Int) {
        repositoryCallback?.onError(code)
    }

    /**
     * The result comes back through onLoginSuccess or onLoginError, which forward the code and
     * token to onClientLoggedIn or onError.
     */
    fun loginDevice(accessKey: String, machineName: String) {
        val loginHandler = LoginHandler(this)
        loginHandler.loginDevice(
            retrofitBuilder.getRetrofitClient(""),
            accessKey,
            machineName,
        )
    }

    /**
     * Sends the same request, but the given callback receives the result directly, bypassing this
     * repository and its RepositoryCallback.
     */
    fun loginDevice(accessKey: String, machineName: String, callback: LoginHandler.Callback) {
        val loginHandler = LoginHandler(callback)
        loginHandler.loginDevice(
            retrofitBuilder.getRetrofitClient(""),
            accessKey,
            machineName,
        )
    }

    override fun onLoginSuccess(code: Int, actionCenterToken: String) {
        repositoryCallback?.onClientLoggedIn(code, actionCenterToken)
    }

    override fun onLoginError(code: Int) {
        repositoryCallback?.onError(code)
    }

    /**
     * The caller supplies the connected flag, and the outcome arrives through the
     * ConnectionHandler.Callback methods implemented here.
     */
    fun checkConnection(accessKey: String, machineName: String, isConnectedToActionCenter: Boolean) {
        val connectionHandler = ConnectionHandler(this)
        connectionHandler.checkActionCenterConnection(
            retrofitBuilder.getRetrofitClient(""),
            accessKey,
            machineName,
            isConnectedToActionCenter
        )
    }

    override fun onClientConnectWithoutActionCenterToken() {
        repositoryCallback?.onClientConnectedWithoutActionCenterToken()
    }

    override fun onClientConnect(actionCenterToken: String) {
        repositoryCallback?.onClientConnected(actionCenterToken)
    }

    /**
     * A deleted client becomes a fresh ActionCenterConnectionReset for the listener, the same type
     * a successful logout passes on.
     */
    override fun onClientDelete() {
        repositoryCallback?.onClientDeleted(ActionCenterConnectionReset())
    }

    /**
     * Called both by the app and by onActionCenterTokenReceived when a forbidden logout is retried
     * with a reloaded token.
     */
    fun logoutUser(accessKey: String, machineName: String, actionCenterToken: String, dataRequest: LogoutRequest) {
        val logoutHandler = LogoutHandler(this)
        logoutHandler.unregisterUser(
            retrofitBuilder.getRetrofitClient(actionCenterToken),
            accessKey,
            machineName,
            dataRequest
        )
    }

    /**
     * Unlike the other senders, this first runs a connection check and sends the push token only
     * from the onClientConnect branch. The access key falls back to an empty string and the
     * connected flag to false when the stores are absent.
     */
    fun sendNewPushToken(pushToken: String, callback: PushTokenHandler.Callback, actionCenterHandler: ActionCenterHandler) {
        val accessKey = securePreferences?.getAcAccessKey() ?: ""
        val machineName = actionCenterHandler.getMachineName()

        // Once connected, store the token and send the new push token with it
        val connectionCallback = object : ConnectionHandler.Callback {
            // Token reloads and the other outcomes are delegated to the repository, so they reach
            // RepositoryCallback as usual; only a plain connect is handled in this object.
            override fun onActionCenterTokenReceived(accessKey: String, machineName: String, actionCenterToken: String, requestData: Any?) {
                this@ActionCenterRepository.onActionCenterTokenReceived(accessKey, machineName, actionCenterToken, requestData)
            }

            override fun onClientConnectWithoutActionCenterToken() {
                this@ActionCenterRepository.onClientConnectWithoutActionCenterToken()
            }

            override fun onClientConnect(actionCenterToken: String) {
                // The token is written and then read back before the client is built, so a null
                // securePreferences means the push token is never sent. The result goes to the
                // caller's PushTokenHandler.Callback, not to RepositoryCallback.
                securePreferences?.setAcAccessToken(actionCenterToken)
                antiTheftPreferences?.setDeviceIsConnectedToActionCenter(true)
                securePreferences?.getAcAccessToken()?.also { token ->
                    val pushTokenRetrofitClient = retrofitBuilder.getRetrofitClient(token)
                    val pushTokenHandler = PushTokenHandler(callback)
                    pushTokenHandler.sendPushToken(
                        pushTokenRetrofitClient,
                        pushToken,
                        PushTokenHandler.PushTokenEventSource.ON_NEW_TOKEN.source
                    )
                }
            }

            override fun onClientDelete() {
                this@ActionCenterRepository.onClientDelete()
            }
        }

        val connectionHandler = ConnectionHandler(connectionCallback)
        val connectionRetrofitClient = retrofitBuilder.getRetrofitClient("")
        val isConnectedToActionCenter = antiTheftPreferences?.isDeviceConnectedToActionCenter() ?: false

        connectionHandler.checkActionCenterConnection(
            connectionRetrofitClient,
            accessKey,
            machineName,
            isConnectedToActionCenter
        )
    }

    override fun onLogoutSuccess() {
        repositoryCallback?.onLogoutSuccess(ActionCenterConnectionReset())
    }

    override fun onLogoutError(code: Int) {
        repositoryCallback?.onLogoutError(code)
    }

    /**
     * The forbidden logout keeps its request, so once ConnectionHandler has a new token,
     * onActionCenterTokenReceived can repeat the logout with it.
     */
    override fun onLogoutForbidden(accessKey: String, machineName: String, dataRequest: LogoutRequest) {
        val connectionHandler = ConnectionHandler(this)
        connectionHandler.reloadActionCenterToken(
            retrofitBuilder.getRetrofitClient(""),
            accessKey,
            machineName,
            dataRequest
        )
    }

    /**
     * The antiTheftPreferences parameter shadows the property of the same name and supplies only
     * the machine name. The token and access key come from securePreferences, or are empty when it
     * is null, and the request is stamped with the current epoch milliseconds.
     */
    fun sendFeedback(antiTheftPreferences: AntiTheftPreferences, type: PushNotificationHandler.PushEvent, flag: Boolean, extraData: ExtraData) {
        val feedbackHandler = FeedbackHandler(this)

        val actionCenterToken = securePreferences?.getAcAccessToken() ?: ""
        val feedbackRetrofitClient = retrofitBuilder.getRetrofitClient(actionCenterToken)
        val accessKey = securePreferences?.getAcAccessKey() ?: ""

        feedbackHandler.sendFeedback(
            feedbackRetrofitClient,
            accessKey,
            antiTheftPreferences.getMachineName(),
            FeedbackRequest(type, System.currentTimeMillis(), flag, extraData),
        )
    }

    /**
     * Used only for retries from onActionCenterTokenReceived, so the request keeps its original
     * timestamp instead of getting a new one.
     */
    private fun sendFeedback(accessKey: String, machineName: String, actionCenterToken: String, request: FeedbackRequest) {
        val feedbackHandler = FeedbackHandler(this)
        feedbackHandler.sendFeedback(retrofitBuilder.getRetrofitClient(actionCenterToken), accessKey, machineName, request)
    }

    /**
     * Feedback success is only logged; no listener is told.
     */
    override fun onSendFeedbackSuccess() {
        Log.debug(Flow.MSEC, ActionCenterRepository::class.java, "Feedback sent successfully")
    }

    /**
     * Reloads the token with the original request attached, which leads back to the private
     * sendFeedback overload.
     */
    override fun onSendFeedbackForbidden(accessKey: String, machineName: String, dataRequest: FeedbackRequest) {
        val connectionHandler = ConnectionHandler(this)
        connectionHandler.reloadActionCenterToken(
            retrofitBuilder.getRetrofitClient(""),
            accessKey,
            machineName,
            dataRequest
        )
    }

    /**
     * SettingsEventHandler takes its callback per call rather than in its constructor. Success,
     * error and forbidden replies come back to the onSendSettings methods below.
     */
    fun sendCommonSettings(accessKey: String, machineName: String, actionCenterToken: String, commonSettings: CommonSettings) {
        val settingsEventHandler = SettingsEventHandler()
        settingsEventHandler.handleSendCommonSettingsEvent(
            retrofitBuilder.getRetrofitClient(actionCenterToken),
            accessKey,
            machineName,
            commonSettings,
            this
        )
    }

    override fun onSendSettingsSuccess() {
        repositoryCallback?.onCommonSettingsSuccess()
    }

    override fun onSendSettingsError(code: Int) {
        repositoryCallback?.onCommonSettingsError(code)
    }

    override fun onSendSettingsForbidden(accessKey: String, machineName: String, commonSettings: CommonSettings) {
        val connectionHandler = ConnectionHandler(this)
        connectionHandler.reloadActionCenterToken(
            retrofitBuilder.getRetrofitClient(""),
            accessKey,
            machineName,
            commonSettings
        )
    }

    /**
     * Results go straight to the caller's GetCommonSettingsEventCallback and never pass through
     * this repository, so this method arranges no token reload.
     */
    fun getCommonSettings(accessKey: String, machineName: String, actionCenterToken: String, getCommonSettingsEventCallback: SettingsEventHandler.GetCommonSettingsEventCallback) {
        val settingsEventHandler = SettingsEventHandler()
        settingsEventHandler.handleGetCommonSettingsEvent(
            retrofitBuilder.getRetrofitClient(actionCenterToken),
            accessKey,
            machineName,
            getCommonSettingsEventCallback
        )
    }

    /**
     * Success is only logged by onSendScanStateSuccess, while a forbidden reply triggers a token
     * reload and resend, as feedback does.
     */
    fun sendScanState(accessKey: String, machineName: String, actionCenterToken: String, scanStateRequest: ScanStateRequest) {
        val scanStateHandler = ScanStateHandler(this)
        scanStateHandler.sendScanState(
            retrofitBuilder.getRetrofitClient(actionCenterToken),
            accessKey,
            machineName,
            scanStateRequest
        )
    }

    override fun onSendScanStateSuccess() {
        Log.debug(Flow.MSEC, ActionCenterRepository::class.java, "Successfully sent scan state to Action Center")
    }

    override fun onSendScanStateForbidden(accessKey: String, machineName: String, scanStateRequest: ScanStateRequest) {
        val connectionHandler = ConnectionHandler(this)
        connectionHandler.reloadActionCenterToken(retrofitBuilder.getRetrofitClient(""), accessKey, machineName, scanStateRequest)
    }

    /**
     * Dispatches on the runtime type of the saved request; for example, a FeedbackRequest from
     * onSendFeedbackForbidden goes back to the private sendFeedback with the new token. A null or
     * any other type sends nothing.
     */
    override fun onActionCenterTokenReceived(accessKey: String, machineName: String, actionCenterToken: String, requestData: Any?) {
        when (requestData) {
            is FeedbackRequest -> sendFeedback(accessKey, machineName, actionCenterToken, requestData)
            is CommonSettings -> sendCommonSettings(accessKey, machineName, actionCenterToken, requestData)
            is LogoutRequest -> logoutUser(accessKey, machineName, actionCenterToken, requestData)
            is ScanStateRequest -> sendScanState(accessKey, machineName, actionCenterToken, requestData)
            else -> {}
        }
        // The token is stored only after the resend has been started, and it is stored even when
        // nothing was resent.
        securePreferences?.setAcAccessToken(actionCenterToken)
    }
}
