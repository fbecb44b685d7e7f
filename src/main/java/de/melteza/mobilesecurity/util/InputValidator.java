/*
 * Checks user-entered strings against fixed patterns. validate rejects null or all-whitespace text
 * and otherwise requires the whole trimmed string to match. The username and password checks skip
 * trimming and only require a non-empty value, so a single space passes.
 */
package de.melteza.mobilesecurity.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

/**
 * Simple input validator that can be used to validate certain input fields.
 */
public class InputValidator {
    private static final Pattern NAME_PATTERN = Pattern.compile("(.){1,50}$"); //any character, 1-50 characters long, greedy
    /**
     * The local part allows single dots between characters but never two in a row or at either
     * end. The domain needs at least one dot-separated label after the first.
     */
    private static final Pattern EMAIL_PATTERN = Pattern.compile("([a-zA-Z0-9+_%\\-]([.][a-zA-Z0-9+_%\\-])?){1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
	/**
	 * Five groups of five non-whitespace characters joined by hyphens, for example
	 * ABCDE-12345-FGHIJ-67890-KLMNO.
	 */
	private static final Pattern REGISTRATION_NUMBER_PATTERN = Pattern.compile("((\\S){5}-){4}(\\S){5}");
    /**
     * Six or seven digits, so 123456 passes and 12345 fails.
     */
    private static final Pattern DEALER_NUMBER_PATTERN = Pattern.compile("^\\d{6,7}$");

    public enum Error {
        FIRSTNAME,
        SURNAME,
        EMAIL,
        DEALER_NUMBER,
        REGISTRATION_NUMBER,
        USERNAME,
        PASSWORD
    }

    private static boolean validate(@NonNull Pattern pattern, @Nullable String text) {

        if (text == null) {
            return false;
        }

        // Because of trimming, " 123456 " is accepted as a dealer number.
        String trimmed = text.trim();

        if (trimmed.length() == 0) {
            return false;
        }

        return pattern.matcher(trimmed).matches();
    }

    public static boolean isValidName(@Nullable String name) {
        return validate(NAME_PATTERN, name);
    }

    public static boolean isValidEmail(@Nullable String email) {
        return validate(EMAIL_PATTERN, email);
    }

    public static boolean isValidUsername(@Nullable String username) {
        return username != null && username.length() != 0;
    }

    public static boolean isValidPassword(@Nullable String password) {
        return password != null && password.length() != 0;
    }

		public static boolean isValidRegistrationNumber(String registrationNumber) {
			return validate(REGISTRATION_NUMBER_PATTERN, registrationNumber);
		}

    public static boolean isValidDealerNumber(String dealerNumber) {
			return validate(DEALER_NUMBER_PATTERN, dealerNumber);
		}

    public interface StringValidator {
        boolean isValid(String string);
    }
}
