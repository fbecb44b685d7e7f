package com.github.appintro;

/**
 * Stand-in for com.github.appintro.SlidePolicy of the AppIntro library (com.github.AppIntro:AppIntro,
 * not served here): a slide that may forbid moving on to the next one. Only the members the
 * onboarding slides implement.
 */
public interface SlidePolicy {
    boolean isPolicyRespected();

    void onUserIllegallyRequestedNextPage();
}
