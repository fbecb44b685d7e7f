package de.melteza.updatemanager.domain.model

/**
 * The update manager component a request is made for; the name is sent as is.
 */
enum class ProductComponent {
    AND_MS_SG3
}
