package de.melteza.updatemanager.domain.model

enum class MobileLicenseType {
    MOBILE_SECURITY
}
