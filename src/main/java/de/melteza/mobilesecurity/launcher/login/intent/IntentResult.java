/*
 * Wraps only business login data. The login and registration accessors always return null, and
 * isValid always returns false. equals compares the class and the wrapped data, and hashCode mixes
 * two constant nulls with that same data, so equal objects hash alike.
 */
package de.melteza.mobilesecurity.launcher.login.intent;

import java.util.Objects;

public class IntentResult {
  private IntentResult() {
    businessLoginData = null;
  }

  public IntentResult(final BusinessLoginData businessLoginData) {
    this.businessLoginData = businessLoginData;
  }

  private final BusinessLoginData businessLoginData;

  public BusinessLoginData getBusinessLoginData() {
    return businessLoginData;
  }

  public LoginData getLoginData() {
    return null;
  }

  public RegistrationData getRegistrationData() {
    return null;
  }

  public boolean isValid() {
    return false;
  }

  @Override
  public boolean equals(Object o) {
    boolean result = true;
    if (this == o) {
      result = true;
    } else if (o != null && getClass() == o.getClass()) {
      IntentResult that = (IntentResult) o;
      if (!Objects.equals(businessLoginData, that.businessLoginData)) result = false;
    } else {
      result = false;
    }
    return result;
  }

  @Override
  public int hashCode() {
    return Objects.hash(null, null, businessLoginData);
  }
}
