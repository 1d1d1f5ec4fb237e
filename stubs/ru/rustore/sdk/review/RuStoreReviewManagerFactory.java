/* Stand-in for the RuStore SDK's RuStoreReviewManagerFactory: makes the stand-in review manager. */
package ru.rustore.sdk.review;

import android.content.Context;

public final class RuStoreReviewManagerFactory {
    private RuStoreReviewManagerFactory() {
    }

    public static RuStoreReviewManager create(Context context) {
        return new RuStoreReviewManager(context);
    }
}
