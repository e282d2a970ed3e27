/*
 * Log severities from lowest to highest; Logger.isLoggable compares them by this declaration
 * order.
 */
package app.logging;

public enum LogLevel {
    DEBUG,
    INFO,
    ERROR
}
