package de.melteza.mobilesecurity.launcher.login.intent;

/**
 * Registration details an intent may carry; the business app reads none (IntentResult returns
 * null for it).
 */
public class RegistrationData {}
