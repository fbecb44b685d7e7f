package de.melteza.webprotection.protection;

import androidx.annotation.DrawableRes;

import de.melteza.webprotection.R;

/**
 * Supported browsers keyed by Android package name. The package name decides which URL-node
 * detector the factory picks for an event.
 */
public enum BrowserPackage {


    CHROME("Chrome", R.drawable.ic_chrome, "com.android.chrome",
            "https://play.google.com/store/apps/details?id=com.android.chrome"),
    FIREFOX("Firefox", R.drawable.ic_firefox, "org.mozilla.firefox",
            "https://play.google.com/store/apps/details?id=org.mozilla.firefox"),
    EDGE("Edge", R.drawable.ic_edge, "com.microsoft.emmx",
            "https://play.google.com/store/apps/details?id=com.microsoft.emmx"),
    OPERA("Opera", R.drawable.ic_opera, "com.opera.browser",
            "https://play.google.com/store/apps/details?id=com.opera.browser");

    private final String name;
    private final int icon;
    private final String packageName;
    private final String playStore;

    BrowserPackage(String name, @DrawableRes int icon, String packageName, String playStore) {
        this.name = name;
        this.icon = icon;
        this.packageName = packageName;
        this.playStore = playStore;
    }


    String getName() {
        return name;
    }

    int getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    String getPlayStore() {
        return playStore;
    }

    /**
     * Linear scan over the entries. Returns null for any unlisted package, and for a null
     * argument, since equals(null) is false. Callers must handle null.
     */
    public static BrowserPackage getByPackageName(String packageName) {
        for (BrowserPackage enumEntry : values()) {
            if (enumEntry.getPackageName().equals(packageName)) {
                return enumEntry;
            }
        }
        return null;
    }
}
