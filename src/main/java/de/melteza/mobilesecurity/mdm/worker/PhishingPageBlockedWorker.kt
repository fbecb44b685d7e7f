/*
 * Runs as a WorkManager job that takes a blocked URL from its input data and hands it to
 * MdmApiHandler as a phishing-page-blocked report. Each worker instance builds its own
 * preferences, repository and handler when it is constructed.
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

class PhishingPageBlockedWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    companion object {
    }

    private val businessPreferences = BusinessPreferences(applicationContext)
    private val mdmRepository = MdmRepository(businessPreferences)

    private val securePreferences = SecurePreferences.getInstance(applicationContext)
    private val sendReportHandler =
        MdmApiHandler(mdmRepository, CoroutineScope(Dispatchers.Default), securePreferences)

    override fun doWork(): Result {
        // A missing KEY_URL entry does not fail the job, because the report is still sent with an
        // empty URL.
        val url = inputData.getString("KEY_URL") ?: ""

        sendReportHandler.sendPhishingSiteBlockedReport(url)

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }


}
