/*
 * Runs as a WorkManager job that reads a location fix from its input data and hands it to
 * MdmApiHandler as a SIM card change report. Each worker instance creates its own preferences,
 * repository and handler when it is constructed.
 */
package de.melteza.mobilesecurity.mdm.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.business.mdm.MdmRepository
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import de.melteza.mobilesecurity.reports.MdmApiHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SimChangeReportWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    companion object {
    }

    private val businessPreferences = BusinessPreferences(applicationContext)
    private val mdmRepository = MdmRepository(businessPreferences)

    private val securePreferences = SecurePreferences.getInstance(applicationContext)
    private val sendReportHandler =
        MdmApiHandler(mdmRepository, CoroutineScope(Dispatchers.Default), securePreferences)

    override fun doWork(): Result {

        // Absent keys fall back to 0.0, 0.0 and 0f, so a job enqueued without location data still
        // sends a report carrying those values instead of failing.
        val latitude = inputData.getDouble("KEY_LATITUDE", 0.0)
        val longitude = inputData.getDouble("KEY_LONGITUDE", 0.0)
        // The value stored under KEY_RADIUS is passed on as the accuracy argument.
        val accuracy = inputData.getFloat("KEY_RADIUS", 0f)

        sendReportHandler.sendSimCardChangedReport(latitude, longitude, accuracy)

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }


}
