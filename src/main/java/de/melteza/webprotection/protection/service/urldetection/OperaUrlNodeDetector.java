package de.melteza.webprotection.protection.service.urldetection;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Behaves exactly like the base detector, because both overrides only delegate to it.
 */
public class OperaUrlNodeDetector extends UrlNodeDetector {

    @Override
    public AccessibilityNodeInfo findPossibleUrlNode(AccessibilityNodeInfo accessibilityNodeInfo) {
        return super.findPossibleUrlNode(accessibilityNodeInfo);
    }

    @Override
    public boolean isUrlFieldReadyToCheck(AccessibilityNodeInfo urlNode) {
        return super.isUrlFieldReadyToCheck(urlNode);
    }
}
