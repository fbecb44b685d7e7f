package de.melteza.mobile.encryptedpreferences

/**
 * How a legacy value is read and written during migration. ACCOUNT_STATE is stored as an ordinal
 * int in the legacy store and as the constant name in the secure store.
 */
enum class SecurePreferenceType {
    STRING,
    INT,
    BOOLEAN,
    LONG,
    FLOAT,
    ACCOUNT_STATE,
}
