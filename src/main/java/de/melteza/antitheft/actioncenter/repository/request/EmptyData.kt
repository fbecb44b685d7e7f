package de.melteza.antitheft.actioncenter.repository.request

// Placeholder class to serialize empty extra data
class EmptyData : ExtraData
