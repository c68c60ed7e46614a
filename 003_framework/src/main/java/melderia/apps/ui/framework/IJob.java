package melderia.apps.ui.framework;

/**
 * A print or scan job shown in a JobStatus window.
 */
public interface IJob
{
    JobType getJobType();

    String getJobName();

    String getModelName();
}
