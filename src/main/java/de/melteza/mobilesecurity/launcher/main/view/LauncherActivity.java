package de.melteza.mobilesecurity.launcher.main.view;

/**
 * The legacy launcher's navigation, as its screens (legal agreement, login dialog) call it.
 */
public interface LauncherActivity {
    void showLoginTypeSelection();

    void showCustomLoginFragment();

    void showFirstScreen();

    void showOnBoarding();

    void showDashboardActivity();
}
