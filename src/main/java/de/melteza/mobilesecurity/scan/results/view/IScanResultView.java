/*
 * View contract the scan-result presenter drives: replace, remove or reinsert list entries, report
 * an empty list, close the activity, offer undo, and show two dialogs.
 */
package de.melteza.mobilesecurity.scan.results.view;

import de.melteza.mobilesecurity.scan.results.infection.Infection;

import java.util.List;

interface IScanResultView {
    void updateInfectionList(List<Infection> ThreatNotice);
    void removeInfectionFromList(Infection infection);
    void notifyUserOfEmptyList();
    void finishActivity();
    void showUndoSnackBar(Infection infection, int position);
    void addInfectionAtPos(Infection infection, int position);

    void showMiiDialog();
    void showHelpDialog(String infectionPath);
}
