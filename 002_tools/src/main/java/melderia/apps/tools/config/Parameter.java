/*
 * Holds a typed configuration parameter. Its value is either set directly or, when left empty,
 * produced lazily by an Interpreter class named in the interpreter field. getValue() loads that
 * class by name, wraps the new instance through InterpreterProxy, and stores the interpreted
 * result as the value. Later calls then return the stored value without interpreting again.
 */
package melderia.apps.tools.config;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Parameter
 */
public class Parameter {
    private String type="";
    private String value="";
    private String queryString="";
    /**
     * Fully qualified class name for Class.forName(); it must name an Interpreter implementation
     * that has a no-argument constructor.
     */
    private String interpreter="";

    public static final String LANGUAGE = "language";
    public static final String SOURCE = "source";
    public static final String OS = "os";
    public static final String PRINTER_CODE = "printercode";
    public static final String COUNTRY = "country";

    /**
     * This property specifies the type of parameter. COUNTRY designates a country code parameter.
     * 
     * @param type 
     */
    public void setType(String type) {
        this.type=type;
    }

    public String getType() {
        return(type);
    }

    public void setQueryString(String queryString) {
        this.queryString=queryString;
    }

    public String getQueryString() {
        return(queryString);
    }
    
    public void setValue(String value) {
        this.value=value;
    }

    public String getValue() {

        // Determine whether the value needs to be interpreted
        if (value.isEmpty()) {
            Interpreter interp;
            try {
                interp = getInterpreter();

                if (interp != null) {
                    this.value = interp.interpret().toString();
                }
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(Parameter.class.getName()).log(Level.SEVERE, null, ex);
            } catch (InstantiationException ex) {
                Logger.getLogger(Parameter.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IllegalAccessException ex) {
                Logger.getLogger(Parameter.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        return value;
    }

    public Interpreter getInterpreter() throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        // Class.newInstance() needs an accessible no-argument constructor, and the proxy's result
        // is cast to Interpreter, so the named class must implement it.
        return (Interpreter) InterpreterProxy.newInstance(Class.forName(this.interpreter).newInstance());
    }

    /**
     * Prints the stored value as it is, without triggering interpretation, and leaves out the
     * interpreter class name.
     */
    public String toString() {

        StringBuffer b = new StringBuffer();

        b.append("[").append(Parameter.class.getName()).append("]\n");
        b.append("[Type=").append(this.type).append("]]\n");
        b.append("[QueryString=").append(this.queryString).append("]]\n");
        b.append("[Value=").append(this.value).append("]\n");

        return b.toString();
    }

}
