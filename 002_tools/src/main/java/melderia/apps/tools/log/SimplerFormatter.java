package melderia.apps.tools.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Returns a line of the following form with a line feed:
 * <p>[date time .....sourceClass sourceMethod threadID] message
 * <p>The source class and method are padded with dots, or shortened with a leading "...", to 55 characters.
 */
public class SimplerFormatter extends Formatter  {
    private SimpleDateFormat dfmt;
    private Calendar c = Calendar.getInstance();
    /**
     * The buffer, Calendar and SimpleDateFormat are shared between calls, so one formatter must
     * not format records from two threads at once.
     */
    private StringBuffer buf = new StringBuffer();
    
    public SimplerFormatter() {
        dfmt = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS");
    }
    
    @Override
    public String format(LogRecord record) {
        buf.setLength(0);
        c.setTimeInMillis(record.getMillis());
        
        buf.append("[");
        buf.append(dfmt.format( c.getTime() )).append(" ");
        String compound = record.getSourceClassName()
                + " " + record.getSourceMethodName();
        
        // Fits class and method into 55 characters: a 60-character pair gives n = -5, so "..."
        // plus the last 52 characters are shown; shorter pairs are padded with dots on the left.
        int n =  55 - compound.length();
        if ( n < 0 ) {
            buf.append("...");
            buf.append(compound.substring(n * -1 + 3));
            
        } else {
            for (int i = 0; i < n; i++) {
                buf.append(".");
            }
            buf.append(compound);
        }
        buf.append(" ");
        buf.append( record.getThreadID() ).append("] ");
        // The raw message is used; any {0} parameters are not filled in. A logged exception
        // follows with its stack trace.
        buf.append( record.getMessage() ).append("\n");
        if (record.getThrown() != null) {
            StringWriter trace = new StringWriter();
            record.getThrown().printStackTrace(new PrintWriter(trace));
            buf.append(trace);
        }
        
        return buf.toString();
    }
}
