/*
 * Holds text that Logger.formatValue prints as-is even when sensitive values are hidden.
 */
package app.measurement;

public final class LogMessage {
    public final String message;
    public LogMessage(String message) {
        this.message = message;
    }
}
