package de.melteza.webprotection.protection.service.urldetection;

import android.view.accessibility.AccessibilityNodeInfo;

import de.melteza.webprotection.protection.BrowserPackage;

public final class UrlNodeDetectorFactory {

    /**
     * Only the node's package name decides the detector. A null or unlisted package name gets the
     * base detector.
     */
    public static UrlNodeDetector createUrlNodeDetector(AccessibilityNodeInfo accessibilityNodeInfo) {
        if (accessibilityNodeInfo.getPackageName() != null) {
            BrowserPackage browserPackage = BrowserPackage.getByPackageName(accessibilityNodeInfo.getPackageName().toString());
            if (browserPackage != null) {
                switch (browserPackage) {
                    case OPERA:
                        return new OperaUrlNodeDetector();
                    case FIREFOX:
                        return new FirefoxUrlNodeDetector();
                    case EDGE:
                        return new EdgeUrlNodeDetector();
                    // Reached by CHROME, which uses the base detector.
                    default:
                        return new UrlNodeDetector();
                }
            }
        }
        return new UrlNodeDetector();
    }
}
