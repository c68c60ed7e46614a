/*
 * Single-method contract for objects that derive a configuration value on demand.
 */
package melderia.apps.tools.config;

/**
 * Interpreter
 */
public interface Interpreter {
    Object interpret();
}
