package de.melteza.webprotection.protection.service;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.webprotection.protection.service.urldetection.UrlNodeDetector;
import de.melteza.webprotection.protection.service.urldetection.UrlNodeDetectorFactory;

import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads the address-bar text from an accessibility event and turns it into candidate http URLs for
 * lookup.
 */
public class AccessibilityUrlExtractor {

    /**
     * Never returns null. An event without a source node yields an empty set.
     */
    Set<String> getUrls(AccessibilityEvent event) {
        if (event == null) {
            return new HashSet<>();
        }
        AccessibilityNodeInfo source = event.getSource();
        return getUrlsFromNode(source);
    }

    private Set<String> getUrlsFromNode(AccessibilityNodeInfo accessibilityNodeInfo) {
        Set<String> urls = new HashSet<>();
        if (accessibilityNodeInfo == null) {
            return urls;
        }
        // refresh() returns false when the node no longer matches a live view, so its text is not
        // used.
        if (!accessibilityNodeInfo.refresh()) {
            return urls;
        }

        UrlNodeDetector browser = UrlNodeDetectorFactory.createUrlNodeDetector(accessibilityNodeInfo);

        AccessibilityNodeInfo urlNode = browser.findPossibleUrlNode(accessibilityNodeInfo);
        if (urlNode != null) {
            Log.debug(Flow.WEB_PROTECTION, AccessibilityUrlExtractor.class, "Found node IsUrlFieldreadyToCheck: " + browser.isUrlFieldReadyToCheck(urlNode));
        }
        // Nothing is collected while the detector reports the field as not ready, for example
        // Firefox while text is selected.
        if (urlNode == null || !browser.isUrlFieldReadyToCheck(urlNode)) {
            return urls;
        }

        String urlWithWww = getUrlFromNode(urlNode, true);
        if (urlWithWww != null && !urlWithWww.isEmpty()) {
            urls.add(urlWithWww);
            Log.debug(Flow.WEB_PROTECTION, getClass(), "URL: " + urlWithWww);
        }

        String urlWithoutWww = getUrlFromNode(urlNode, false);
        if (urlWithoutWww != null && !urlWithoutWww.isEmpty()) {
            urls.add(urlWithoutWww);
        }
        return urls;
    }

    private String getUrlFromNode(AccessibilityNodeInfo urlNode, boolean trackWithWwwPrefix) {
        CharSequence text = urlNode.getText();
        // Text shorter than three characters is treated as no URL.
        if (text == null || text.length() < 3) {
            return null;
        }

        String url = text.toString();
        url = trackWithWwwPrefix ? getPossibleUrlWitWWWPrefix(url) : getPossibleUrlWithoutWWWPrefix(url);
        if (!isUrlValid(url)) {
            return null;
        }
        return url;
    }

    private String getPossibleUrlWitWWWPrefix(String url) {
        String possibleUrlWithWww;

        if (hasNoProtocol(url) && !url.startsWith("www.")) {
            // url_bar = example.com
            possibleUrlWithWww = "http://www." + url;
        } else if (url.startsWith("http://") && !url.startsWith("http://www.")) {
            // http://example.com -> http://www.example.com
            possibleUrlWithWww = "http://www." + url.substring(7);
        } else if (url.startsWith("https://") && !url.startsWith("https://www.")) {
            // https://example.com -> http://www.example.com
            possibleUrlWithWww = "http://www." + url.substring(8);
        } else if (hasNoProtocol(url) && url.startsWith("www.")) {
            // url_bar = www.example.com
            possibleUrlWithWww = "http://" + url;
        } else {
            // http://www.example.com -> http://www.example.com
            // https://www.example.com -> http://www.example.com
            possibleUrlWithWww = url.replace("https://", "http://");
        }

        return possibleUrlWithWww;
    }

    private String getPossibleUrlWithoutWWWPrefix(String url) {
        String possibleUrlWithoutWww;

        if (hasNoProtocol(url) && !url.startsWith("www.")) {
            // url_bar = example.com
            possibleUrlWithoutWww = "http://" + url;
        } else if (hasNoProtocol(url) && url.startsWith("www.")) {
            // url_bar = www.example.com
            possibleUrlWithoutWww = "http://" + url.substring(4);
        } else if (url.startsWith("https://") && !url.startsWith("https://www.")) {
            // https://example.com -> http://example.com
            possibleUrlWithoutWww = "http://" + url.substring(8);
        } else if (!hasNoProtocol(url) && url.startsWith("https://www.")) {
            // https://www.example.com -> http://example.com
            possibleUrlWithoutWww = "http://" + url.substring(12);
        } else if (url.startsWith("http://") && !url.startsWith("http://www.")) {
            // http://example.com -> http://example.com
            possibleUrlWithoutWww = url;
        } else {
            // http://www.example.com -> http://example.com
            possibleUrlWithoutWww = "http://" + url.substring(11);
        }

        return possibleUrlWithoutWww;
    }

    private boolean hasNoProtocol(String url) {
        return !url.startsWith("https://") && !url.startsWith("http://");
    }

    /**
     * A string is valid only if both java.net.URL and its URI conversion accept it. Any exception,
     * such as a space in the text, counts as invalid.
     */
    private boolean isUrlValid(String url) {
        try {
            URL webUrl = new URL(url);
            webUrl.toURI();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
