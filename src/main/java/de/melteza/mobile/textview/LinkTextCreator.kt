package de.melteza.mobile.textview

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.URLSpan

class LinkTextCreator(@Suppress("UNUSED_PARAMETER") context: Context) {

    /**
     * Links the first occurrence of linkText in text to url. When text doesn't contain linkText,
     * it is appended after a space so the link is still there.
     */
    fun createLinkText(text: String, linkText: String, url: String): CharSequence {
        val fullText = if (text.contains(linkText)) text else "$text $linkText"
        val start = fullText.indexOf(linkText)
        return SpannableString(fullText).apply {
            setSpan(URLSpan(url), start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Needed on the TextView for the link to react to taps.
     */
    fun getDefaultLinkMovementMethod(): MovementMethod = LinkMovementMethod.getInstance()
}
