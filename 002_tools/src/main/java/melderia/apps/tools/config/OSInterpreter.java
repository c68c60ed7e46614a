/*
 * Returns one fixed string constant every time, whatever the running system.
 */
package melderia.apps.tools.config;

/**
 * OSInterpreter
 */
public class OSInterpreter  implements Interpreter {

    private static String LINUX_i386 = "7";

    public Object interpret(){

        return LINUX_i386;
    }
}
