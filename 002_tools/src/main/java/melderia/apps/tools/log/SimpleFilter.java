package melderia.apps.tools.log;

import java.util.logging.Filter;
import java.util.logging.LogRecord;

/**
 * <p>Filters by comparing the input <code>LogRecord.getLoggerName()</code> to the string passed in
 * the constructor.  If the string and logger name match a value of true is returned.  Otherwise
 * a value of false is returned.
 */
public class SimpleFilter implements Filter {
    private String logName;
    public SimpleFilter(String logName) {
        this.logName = logName;
    }
    /**
     * Matches by exact name only; records from child loggers such as "jobs.sub" are rejected.
     */
    public boolean isLoggable(LogRecord record) {
       if ( logName.equals(record.getLoggerName()) ) {
           return true;
       }
       return false;
    }
    
}
