/*
 * check accepts every system by returning true unconditionally.
 */
package melderia.apps.tools.os;

public class SystemRequirements {
    public static boolean check(){
        return true;
    }
}
