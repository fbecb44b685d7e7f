package de.melteza.antitheft.view

/**
 * A presenter drops its view here; later results then reach no view.
 */
interface BasePresenter {
    fun detachView()
}
