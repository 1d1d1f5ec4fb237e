// Stand-in for the RuStore SDK's metrics upload job (ru.rustore.sdk metrics): a JobService with no
// stats server to send to, so each job ends at once with nothing to do; j says whether a send is running.
package ru.rustore.sdk.metrics.internal.presentation;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class SendMetricsEventJobService extends JobService {
    public boolean j;

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
