/*
 * Formats a registration number in an EditText as it is typed, putting a '-' at every sixth
 * position and upper-casing the result. The constructor registers the instance as the field's
 * TextWatcher, and afterTextChanged runs format and writes the result back. oldLength carries the
 * previous formatted length between calls, so format can tell a single typed character from a
 * paste or a deletion.
 */
package de.melteza.mobilesecurity.launcher.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class RegistrationNumberFormatter implements TextWatcher {
    private final EditText editText;

    private int oldLength;

    RegistrationNumberFormatter(final EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        final String text = s.toString();
        final String formatted = format(text);

        // Detaching first keeps setText from firing afterTextChanged again and recursing. setText
        // also resets the cursor, so setSelection moves it back to the end.
        editText.removeTextChangedListener(this);
        editText.setText(formatted);
        editText.setSelection(formatted.length());
        editText.addTextChangedListener(this);
    }

    private String format(String text) {
        int newLength = text.length();
        // A deletion is left as typed. Growth by one character only checks the new last character,
        // and larger growth, such as a paste, is rebuilt one character at a time.
        if (newLength > oldLength) {
            if (newLength - oldLength == 1) {
                text = addDelimiterTo(text);
            } else {
                text = formatComplete(text);
            }
        }
        oldLength = text.length();
        return text.toUpperCase();
    }

    private String formatComplete(String text) {
        String tmp = "";
        for (int i = 0; i < text.length(); i++) {
            tmp = tmp + text.charAt(i);
            tmp = addDelimiterTo(tmp);
        }
        return tmp;
    }

    private String addDelimiterTo(final String text) {
        final StringBuilder tmp = new StringBuilder(text);
        int textLength = text.length();
        final char lastChar = text.charAt(textLength - 1);
        // When the sixth, twelfth and later characters are not '-', that character moves right and
        // '-' takes its place. For example, "ABCDEF" becomes "ABCDE-F" and "ABCDE-FGHIJK" becomes
        // "ABCDE-FGHIJ-K".
        if (textLength % 6 == 0 && lastChar != '-') {
            tmp.setCharAt(textLength - 1, '-');
            tmp.append(lastChar);
        }
        return tmp.toString();
    }
}
