package de.melteza.webprotection.protection.service.urldetection;

import android.view.accessibility.AccessibilityNodeInfo;

public class EdgeUrlNodeDetector extends UrlNodeDetector {

    @Override
    public AccessibilityNodeInfo findPossibleUrlNode(AccessibilityNodeInfo accessibilityNodeInfo) {
        // Returns the node itself if its id contains "url_". Otherwise only the direct children of
        // a "location_bar" node are searched.
        if (accessibilityNodeInfo.getViewIdResourceName() != null) {
            if (accessibilityNodeInfo.getViewIdResourceName().contains("url_")) {
                return accessibilityNodeInfo;
            } else if (accessibilityNodeInfo.getViewIdResourceName().contains("location_bar")) {
                for (int i = 0; i < accessibilityNodeInfo.getChildCount(); i++) {
                    AccessibilityNodeInfo child = accessibilityNodeInfo.getChild(i);
                    if (child.getViewIdResourceName() != null && child.getViewIdResourceName().contains("url_")) {
                        return child;
                    }
                }
            }
        }
        // Null for nodes without an id and for anything deeper than one level.
        return null;
    }

}
