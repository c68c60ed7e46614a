/*
 * Typesafe constants for the two job kinds; the private constructor allows only PRINTING and
 * SCANNING, so comparing by identity is enough.
 */
package melderia.apps.ui.framework;

public class JobType
{

    private String jobType;
    public static final JobType PRINTING = new JobType("PRINTING");
    public static final JobType SCANNING = new JobType("SCANNING");

    private JobType(String jobType)
    {
        this.jobType = jobType;
    }

    public String toString()
    {
        return this.jobType;
    }
}
