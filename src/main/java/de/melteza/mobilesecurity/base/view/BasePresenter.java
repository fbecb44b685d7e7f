package de.melteza.mobilesecurity.base.view;

/**
 * A presenter that holds its view until the view goes away.
 */
public interface BasePresenter {

    /**
     * Called when the view is destroyed; the presenter must drop it and report nothing more to it.
     */
    void detachView();
}
