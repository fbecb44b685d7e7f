package de.melteza.mobilesecurity.persistence.repositories;

import android.content.Context;

import androidx.annotation.UiThread;

import de.melteza.mobilesecurity.persistence.actions.DBCleanup;
import de.melteza.mobilesecurity.persistence.actions.InfectionIgnorer;
import de.melteza.mobilesecurity.persistence.actions.InfectionInserter;
import de.melteza.mobilesecurity.persistence.actions.InfectionUnignorer;
import de.melteza.mobilesecurity.persistence.actions.InfectionUpdater;
import de.melteza.mobilesecurity.persistence.actions.InfectionsLoader;
import de.melteza.mobilesecurity.persistence.callbacks.IInfectionIgnorerCallback;
import de.melteza.mobilesecurity.persistence.callbacks.IInfectionInserterCallback;
import de.melteza.mobilesecurity.persistence.callbacks.IInfectionUnignorerCallback;
import de.melteza.mobilesecurity.persistence.callbacks.IInfectionsListLoaderCallback;
import de.melteza.mobilesecurity.persistence.database.InfectionDao;
import de.melteza.mobilesecurity.scan.results.infection.Infection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Each operation starts a one-shot async action over the shared DAO, and results come back only
 * through the callbacks passed in.
 */
public class InfectionsRepository implements IInfectionsRepository {

  private final InfectionDao infectionDao;
  private WeakReference<Context> contextReference;

  /**
   * Constructor of the Repository.
   */
  public InfectionsRepository(final InfectionDao infectionDao) {
    this.infectionDao = infectionDao;
  }

  /**
   * Loads all infections async from the DB.
   *
   * @param onlyExisting   whether infections whose files no longer exist are filtered out and removed
   * @param loaderCallback to set the infections list to the presenter
   */
  @Override
  @UiThread
  public void getInfections(final Context context, final boolean onlyExisting, final IInfectionsListLoaderCallback loaderCallback) {
    // The filtering runs inside the loader callback, after the DB read. With onlyExisting set,
    // entries whose files are gone are also deleted from the DB.
    new InfectionsLoader(infectionDao, results -> {
      if (onlyExisting) {
        final List<Infection> itemsWithExistingFiles = filterExistingInfections(context, results);
        loaderCallback.onInfectionsListLoaded(itemsWithExistingFiles);
      } else {
        loaderCallback.onInfectionsListLoaded(results);
      }
    }).execute();
    // Only the application context is kept, and weakly, so no activity is held alive. insert hands
    // this reference on, so it stays null until getInfections has run once.
    contextReference = new WeakReference<>(context.getApplicationContext());
  }

  /**
   * Ignore an infection and therefore remove it from the infection list.
   *
   * @param infection        the infection which should be ignored.
   * @param ignorerCallback the callback notified about the result
   */
  @Override
  @UiThread
  public void ignore(final Infection infection, final IInfectionIgnorerCallback ignorerCallback) {
    new InfectionIgnorer(infectionDao, ignorerCallback).execute(infection);
  }

  /**
   * inserts a new Infection into the database.
   */
  @Override
  public void insert(final Infection infection, final IInfectionInserterCallback ignorerCallback) {
    new InfectionInserter(contextReference, infectionDao, ignorerCallback).execute(infection);
  }

  /**
   * Unignore an infection and therefore readd it to the list of infections.
   *
   * @param infection         the infection which should be unignored.
   * @param unignorerCallback the callback notified about the result
   */
  @Override
  public void unignore(final Infection infection, final IInfectionUnignorerCallback unignorerCallback) {
    new InfectionUnignorer(infectionDao, unignorerCallback).execute(infection);
  }

  /**
   * Remove an infection from the database.
   *
   * @param infection the infection which should be removed.
   */
  @UiThread
  @Override
  public void remove(final Infection infection) {
    new DBCleanup(infectionDao).execute(infection);
  }

  /**
   * Flag all infections as already shown to the user.
   */
  @Override
  public void markShownToUser(final List<Infection> allInfections) {
    // The whole list is flagged by one updater run.
    new InfectionUpdater(infectionDao).execute(allInfections);
  }

  /**
   * Keeps the input order. Each missing-file entry starts its own DB cleanup, so n missing files
   * start n cleanups. An empty input gives an empty list.
   */
  private List<Infection> filterExistingInfections(final Context context, final List<Infection> itemsWithPossiblyMissingFiles) {
    final List<Infection> itemsWithExistingFiles = new ArrayList<>();
    for (final Infection infection : itemsWithPossiblyMissingFiles) {
      if (infection.exists(context)) {
        itemsWithExistingFiles.add(infection);
      } else {
        remove(infection);
      }
    }
    return itemsWithExistingFiles;
  }
}
