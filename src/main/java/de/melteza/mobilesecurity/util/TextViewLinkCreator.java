package de.melteza.mobilesecurity.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Shows a text in a TextView with one part of it as a clickable link.
 */
public final class TextViewLinkCreator {

	private TextViewLinkCreator() {
	}

	public interface Clickable {
		void onClick(View view);
	}

	/**
	 * Links the first occurrence of linkText inside text; when text does not contain it, the text
	 * is shown without a link.
	 */
	public static void createTextViewLink(TextView textView, String text, String linkText, Clickable clickable) {
		SpannableString spannableString = new SpannableString(text);
		int start = text.indexOf(linkText);
		if (start >= 0) {
			spannableString.setSpan(new ClickableSpan() {
				@Override
				public void onClick(@NonNull View widget) {
					clickable.onClick(widget);
				}
			}, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		textView.setText(spannableString);
		// Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
