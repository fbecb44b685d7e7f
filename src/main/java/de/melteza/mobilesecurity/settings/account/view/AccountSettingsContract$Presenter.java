package de.melteza.mobilesecurity.settings.account.view;

import androidx.annotation.Nullable;

import de.melteza.mobilesecurity.base.view.BasePresenter;

/**
 * Presenter for the account settings screen. It handles the login form, the licence limit,
 * subscription cancellation and account deletion.
 */
public interface AccountSettingsContract$Presenter extends BasePresenter {

  /**
   * on click login.
   *
   * @param userName username
   * @param password password
   */
  void onClickLogin(@Nullable String userName, @Nullable String password);

  /**
   * on form value changed.
   *
   * @param username in
   * @param password in
   */
  void onFormValueChanged(final String username, final String password);

  /** get account login limit. */
  void getAccountLoginLimit();

  /** cancel subscription. */
  void handleCancelSubscription();

  /**
   * Chooses between the "deletion not possible" dialog and the deletion screen.
   */
  void onDeleteAccount();
}
