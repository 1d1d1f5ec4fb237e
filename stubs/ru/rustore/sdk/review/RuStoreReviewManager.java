/*
 * Stand-in for the RuStore SDK's review manager, answering as a store that has nothing for this
 * app: the review request fails, so no review flow is shown.
 */
package ru.rustore.sdk.review;

import kotlin.Unit;

import ru.rustore.sdk.core.tasks.Task;
import ru.rustore.sdk.review.model.ReviewInfo;

public class RuStoreReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(null, new Exception("No review for this app"));
    }

    public Task<Unit> launchReviewFlow(ReviewInfo reviewInfo) {
        return new Task<>(null, new Exception("No review for this app"));
    }
}
