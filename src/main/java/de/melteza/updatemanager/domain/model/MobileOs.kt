package de.melteza.updatemanager.domain.model

enum class MobileOs {
    ANDROID
}
