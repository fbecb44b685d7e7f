package de.melteza.antitheft.actioncenter.repository.request

// Abstraction to serialize different types of extra data
interface ExtraData
