package de.melteza.webprotection.protection.service.urldetection;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Finds a browser's address-bar node by its view id. Used as is for Chrome, Opera and Firefox,
 * whose address bars have ids containing "url_" (for example "com.android.chrome:id/url_bar").
 */
public class UrlNodeDetector {

    /**
     * Returns the node itself if its id contains "url_", else the first such node among its
     * descendants, depth first, or null.
     */
    public AccessibilityNodeInfo findPossibleUrlNode(AccessibilityNodeInfo accessibilityNodeInfo) {
        if (accessibilityNodeInfo == null) {
            return null;
        }
        String viewId = accessibilityNodeInfo.getViewIdResourceName();
        if (viewId != null && viewId.contains("url_")) {
            return accessibilityNodeInfo;
        }
        for (int i = 0; i < accessibilityNodeInfo.getChildCount(); i++) {
            AccessibilityNodeInfo urlNode = findPossibleUrlNode(accessibilityNodeInfo.getChild(i));
            if (urlNode != null) {
                return urlNode;
            }
        }
        return null;
    }

    /**
     * The address bar's text is checked as soon as it is found.
     */
    public boolean isUrlFieldReadyToCheck(AccessibilityNodeInfo urlNode) {
        return true;
    }
}
