/*
 * Stand-in for the RuStore SDK's review manager. The review request runs as the SDK's own code
 * does it (app.services.UpdateEventLambda case 7, binding the store's review service); launching a
 * review flow fails, as a store that shows no review for this app.
 */
package ru.rustore.sdk.review;

import android.content.Context;

import app.combined.TaggedHolder;
import app.services.UpdateEventLambda;
import bridge.TaskSubscriber;
import kotlin.Unit;
import reactive.Tasks;
import ru.rustore.sdk.core.tasks.Task;
import ru.rustore.sdk.review.model.ReviewInfo;

public class RuStoreReviewManager {
    private final Context context;

    public RuStoreReviewManager(Context context) {
        this.context = context;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        Task<ReviewInfo> task = new Task<>();
        TaskSubscriber.subscribe(Tasks.Task(new UpdateEventLambda(7, new TaggedHolder(context, 2))), value -> {
            task.setResult(new ReviewInfo());
            return Unit.INSTANCE;
        }, error -> {
            task.setError((Throwable) error);
            return Unit.INSTANCE;
        });
        return task;
    }

    public Task<Unit> launchReviewFlow(ReviewInfo reviewInfo) {
        return new Task<>(null, new Exception("No review for this app"));
    }
}
