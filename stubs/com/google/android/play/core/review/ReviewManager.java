/*
 * Stand-in for Play Core's ReviewManager, answering as a store that has nothing for this app:
 * the review request fails, so no review flow is shown.
 */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public class ReviewManager {
    /**
     * Play Core's request normally succeeds; this one always fails.
     */
    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(null, new Exception("No review for this app"));
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(null, new Exception("No review for this app"));
    }
}
