package de.melteza.mobilesecurity.launcher.registration;

/**
 * What a registration creates: a trial account, or a full account activated with a licence key
 * (registration number).
 */
public enum RegistrationMode {
    TRIAL_ACCOUNT,
    FULL_ACCOUNT
}
