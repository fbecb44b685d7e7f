/*
 * Shows a debug panel listing the current scan, signature update, MDM sync, web protection and SIM
 * card protection settings as text rows, and lets a tester start a one-time MDM sync. Init
 * inflates the binding, fills every row from four preference wrappers, and wires the sync button
 * and the collapsible section titles. The view listens to the default shared preferences, so any
 * change there re-reads every row; the listener is added in init and on attach, and removed on
 * detach.
 */
package de.melteza.mobilesecurity.debugmode

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import com.google.android.material.snackbar.Snackbar
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.databinding.FragmentDebugFlavorSettingsSyncBinding
import de.melteza.mobilesecurity.mdm.MdmWorkerStarter
import de.melteza.mobilesecurity.scan.ScanPreferences
import de.melteza.mobilesecuritybusiness.R
import de.melteza.webprotection.WebProtectionPreferences

class DebugSettingsSyncView(context: Context, attributeSet: AttributeSet) :
  ConstraintLayout(context, attributeSet), SharedPreferences.OnSharedPreferenceChangeListener {

  /**
   * Created on first use, which happens during init through setupSettingsView; the other
   * preference wrappers below follow the same pattern.
   */
  private val scanPreferences: ScanPreferences by lazy {
    ScanPreferences(context)
  }

  private val webProtectionPreferences: WebProtectionPreferences by lazy {
    WebProtectionPreferences(context)
  }

  private val antitheftPreferences: AntiTheftPreferences by lazy {
    AntiTheftPreferences(context)
  }

  /**
   * Assigned once in init and never reset to null, so the safe calls below always reach the
   * inflated views after init.
   */
  private var binding: FragmentDebugFlavorSettingsSyncBinding? = null
  private val businessPreferences: BusinessPreferences by lazy {
    BusinessPreferences(context)
  }

  /**
   * The key is not checked, so any change, to any key, redraws all five sections rather than only
   * the affected row.
   */
  override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
    setupSettingsView()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Registering again is harmless; this restores the listener after the view was detached.
    PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this)
    setupSettingsView()
  }

  override fun onDetachedFromWindow() {
    // Pairs with the registration in onAttachedToWindow; while detached, preference changes no
    // longer refresh the rows.
    PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(this)
    super.onDetachedFromWindow()
  }

  init {
    // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout; this
    // must run before setupSettingsView, which writes into the bound views.
    binding = FragmentDebugFlavorSettingsSyncBinding.inflate(LayoutInflater.from(context), this, true)
    setupSettingsView()
    setupListener()
  }

  private fun setupListener() {
    setupSyncButton()
    setupTitleListener()
    PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this)
  }

  /**
   * Reads the preference values again on every call, so it serves both the first fill and each
   * refresh.
   */
  private fun setupSettingsView() {
    setupScanSettings()
    setupSignatureSettings()
    setupSyncSettings()
    setupWebProtectionSettings()
    setupSimCardProtectionSettings()
  }

  private fun setupSimCardProtectionSettings() {
    // The boolean is passed to the format string as its text form, "true" or "false".
    binding?.tvSimProtectionEnabled?.text = context.getString(R.string.debug_fragment_sim_protection_enabled, antitheftPreferences.isSimCardProtectionActivated().toString())
  }

  private fun setupWebProtectionSettings() {
    binding?.tvWebProtectionEnabled?.text = context.getString(R.string.debug_fragment_web_protection_enabled, webProtectionPreferences.isWebProtectionEnabled().toString())
    binding?.tvWebProtectionEnabledWifiOnly?.text = context.getString(R.string.debug_fragment_web_protection_enabled_wifi_only, webProtectionPreferences.isWifiOnly().toString())
  }

  private fun setupSyncSettings() {
    binding?.tvWifiSyncEnabled?.text = context.getString(R.string.debug_fragment_wifi_sync_enabled, businessPreferences.isMdmSyncWifiEnabled().toString())
    // The interval is shown exactly as the getter returns it, so the row carries no unit beyond
    // what the string resource adds.
    binding?.tvWifiSyncInterval?.text = context.getString(R.string.debug_fragment_wifi_sync_interval, businessPreferences.getMmsSyncIntervalWifi().toString())
    binding?.tvMobileSyncEnabled?.text = context.getString(R.string.debug_fragment_mobile_sync_enabled, businessPreferences.isMDMSyncMobileDataEnabled().toString())
    binding?.tvMobileSyncInterval?.text = context.getString(R.string.debug_fragment_mobile_sync_interval, businessPreferences.getMmsSyncInterval().toString())
  }

  private fun setupSignatureSettings() {

    binding?.tvSignaturePeriodic?.text = context.getString(R.string.debug_fragment_periodic_signature_enabled, scanPreferences.isSignaturesUpdateEnabled().toString())
    binding?.tvSignaturePeriodicWifiOnly?.text = context.getString(R.string.debug_fragment_periodic_signature_enabled_wifi_only, scanPreferences.isBatterySavingSignaturesUpdateEnabled().toString())
    binding?.tvSignatureInterval?.text = context.getString(R.string.debug_fragment_periodic_signature_interval, scanPreferences.getPeriodicSignatureUpdateInterval().toString())
  }

  private fun setupScanSettings() {
    binding?.tvPeriodicScan?.text = context.getString(R.string.debug_fragment_periodic_scan_enabled, scanPreferences.isPeriodicScanEnabled().toString())
    binding?.tvScanInterval?.text = context.getString(R.string.debug_fragment_scan_interval, scanPreferences.getPeriodicScanInterval().toString())
    // The scan type row shows the enum constant's name rather than a translated label.
    binding?.tvScanType?.text = context.getString(R.string.debug_fragment_scan_type, scanPreferences.getScanType().name)
    binding?.tvScanOnCharge?.text = context.getString(R.string.debug_fragment_scan_on_charge, scanPreferences.isPeriodicScanOnlyRunWhileCharging().toString())
    binding?.tvScanBatteryOnly?.text = context.getString(R.string.debug_fragment_scan_battery, scanPreferences.isBatterySavingScanEnabled().toString())
    binding?.tvScanOnInstall?.text = context.getString(R.string.debug_fragment_scan_on_install, scanPreferences.isOnInstallScanEnabled().toString())
  }

  private fun setupSyncButton() {
    binding?.btnSyncStart?.setOnClickListener {
      // Every click enqueues another one-time sync worker; repeated taps are not guarded against.
      MdmWorkerStarter(context).startOneTimeMdmSyncWorker()
      // The Snackbar is anchored to the clicked button, which Snackbar uses to find a parent to
      // show in.
      Snackbar.make(it, "Started sync...", Snackbar.LENGTH_SHORT).show()
    }
  }

  private fun setupTitleListener() {
    // Each title toggles only its own section; the section is looked up when clicked, not when the
    // listener is set.
    binding?.tvTitleScanSettings?.setOnClickListener { binding?.llScanSettings?.let { toggleVisibility(it) } }
    binding?.tvTitleSignatureSettings?.setOnClickListener { binding?.llSignatureSettings?.let { toggleVisibility(it) } }
    binding?.tvTitleSyncSettings?.setOnClickListener { binding?.llSyncSettings?.let { toggleVisibility(it) } }
    binding?.tvTitleWebProtectionSettings?.setOnClickListener { binding?.llWebProtectionSettings?.let { toggleVisibility(it) } }
    binding?.tvTitleSimProtectionSettings?.setOnClickListener { binding?.llSimProtectionSettings?.let { toggleVisibility(it) } }
  }
}

/**
 * Top-level and private, so only this file can call it. VISIBLE becomes GONE, which frees the
 * section's space; any other state, GONE or INVISIBLE, becomes VISIBLE.
 */
private fun toggleVisibility(layout: LinearLayout) {
  if (layout.visibility == View.VISIBLE) layout.visibility = View.GONE else layout.visibility = View.VISIBLE
}
