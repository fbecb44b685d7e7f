package de.melteza.mobilesecurity.scan.results.view;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Icons and backgrounds drawn behind a row while it is swiped: delete to the left, ignore (or
 * unignore) to the right.
 */
class InfectionListSwipeGraphics {
    private final Drawable deleteIcon;
    private final Drawable ignoreIcon;
    private final GradientDrawable deleteBackground;
    private final GradientDrawable ignoreBackground;

    InfectionListSwipeGraphics(Drawable deleteIcon, Drawable ignoreIcon,
                               GradientDrawable deleteBackground, GradientDrawable ignoreBackground) {
        this.deleteIcon = deleteIcon;
        this.ignoreIcon = ignoreIcon;
        this.deleteBackground = deleteBackground;
        this.ignoreBackground = ignoreBackground;
    }

    Drawable getDeleteIcon() {
        return deleteIcon;
    }

    Drawable getIgnoreIcon() {
        return ignoreIcon;
    }

    GradientDrawable getDeleteBackground() {
        return deleteBackground;
    }

    GradientDrawable getIgnoreBackground() {
        return ignoreBackground;
    }
}
