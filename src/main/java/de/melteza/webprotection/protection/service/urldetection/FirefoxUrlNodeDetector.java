package de.melteza.webprotection.protection.service.urldetection;

import android.view.accessibility.AccessibilityNodeInfo;

public class FirefoxUrlNodeDetector extends UrlNodeDetector {

    /**
     * Both selection ends at -1 means no selection. While the user edits the address bar, the text
     * is not checked.
     */
    @Override
    public boolean isUrlFieldReadyToCheck(AccessibilityNodeInfo urlNode) {
        // Selection when user clicks url node and text is selected
        return urlNode.getTextSelectionStart() == -1 && urlNode.getTextSelectionEnd() == -1;
    }
}
