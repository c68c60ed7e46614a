package melderia.apps.unix.wsu;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class provides trace/debugging capabilities.
 * 
 * Trace messages are only printed for senders that are instances of one
 * of the classes held in _debugClasses.  By registering the appropriate
 * classes, you can get trace messages just for those parts of the
 * application that you are interested in.
 */

public class Debug
{

    /**
     * Compile-time switch; with it false, TRACE prints nothing whatever classes are registered.
     */
    public static final boolean DEBUG = true;
    /**
     * Holds Class objects; a sender matches if it is an instance of any entry, so registering a
     * superclass covers all its subclasses.
     */
    static Vector _debugClasses = new Vector();

    /**
     * Prints only when DEBUG is set and the sender matches a registered class; with no classes
     * registered nothing is printed. A matching sender with a null msg throws on toString.
     */
    public static void TRACE(Object sendor, Object msg)
    {
        if (DEBUG)
        {
            boolean displayMsg = false;
            Enumeration classes = _debugClasses.elements();
            while (classes.hasMoreElements())
            {
                Class clazz = (Class) classes.nextElement();

                if (clazz.isInstance(sendor))
                {
                    displayMsg = true;
                    break;
                }
            }

            if (displayMsg == true)
            {
                StringBuilder stringBuffer = new StringBuilder("");
                stringBuffer.append(sendor.getClass().getName() + ": " + msg.toString());

                System.out.println("DEBUG: " + stringBuffer);
            }
        }
    }

    /**
     * Same match test as TRACE without printing and without checking DEBUG, so it reports true for
     * a registered sender even when DEBUG is false.
     */
    public static boolean debug(Object sendor)
    {
        boolean displayMsg = false;
        Enumeration classes = _debugClasses.elements();
        while (classes.hasMoreElements())
        {
            Class clazz = (Class) classes.nextElement();

            if (clazz.isInstance(sendor))
            {
                displayMsg = true;
                break;
            }
        }
        
        return displayMsg;
    }

    /**
     * Returns val for a registered sender, otherwise the empty string, so callers can splice it
     * into a command unconditionally.
     */
    public static String getDebugArg(Object sendor,String val)
    {
        String retVal = "";
        Enumeration classes = _debugClasses.elements();
        while (classes.hasMoreElements())
        {
            Class clazz = (Class) classes.nextElement();

            if (clazz.isInstance(sendor))
            {
                retVal = val;
                break;
            }
        }
        
        return retVal;
    }

}
