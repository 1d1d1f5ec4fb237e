package u7;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/** Guava's direct executor under the name that its callers give it. */
public final class s_2 {
    public static final Executor INSTANCE = MoreExecutors.directExecutor();
}
