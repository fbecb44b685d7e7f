/*
 * Presenter operations for the infection list view: loading infections from the database, deleting
 * one or all, ignoring and unignoring with a list position, undoing an action, showing help,
 * installing an apk and teardown on destroy.
 */
package de.melteza.mobilesecurity.scan;

import android.content.Context;
import android.net.Uri;

import androidx.work.OneTimeWorkRequest;

import de.melteza.mobilesecurity.base.view.BasePresenter;
import de.melteza.mobilesecurity.scan.results.infection.Infection;

/**
 * Presenter for the infection list view.
 */
public interface IInfectionListPresenter extends BasePresenter {
  void loadInfectionFromDatabase(Context context);

  void deleteInfection(Context context, Infection infection);

  /**
   * The position lets the view put an undone or unignored infection back at its former place in
   * the list.
   */
  void undoInfectionAction(Infection infection, int position);

  /**
   * Shows the help dialog.
   */
  void showHelpDialog(String helpHTMLString);

  void deleteAllInfections(Context context);

  void ignoreInfection(Context context, Infection infection, int position);

  void unignoreInfection(Infection infection, int position);

  void onUserNotifiedOfEmptyList();

  /**
   * Receives a work request builder at teardown, so the presenter can schedule work when the view
   * goes away.
   */
  void onDestroy(Context context, OneTimeWorkRequest.Builder gDataCoreWorkRequestBuilder);

  /**
   * Used to install apks.
   */
  void install(Context context, Uri apkPath);
}
