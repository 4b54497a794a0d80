/*
 * Ties a Logger to one fixed priority and two suppression flags. Callers then pass only a message
 * and up to three arguments, and each method forwards to Logger.log with null in the unused slots.
 */
package app.measurement;

public final class LevelLogger {
    public final Logger logger;
    /**
     * Android log priority. Logger.log posts a remote task only at 5 or above, and caps values of
     * 9 or more at 8.
     */
    public final int level;
    public final boolean suppressLogcat;
    public final boolean suppressRemote;

    public LevelLogger(Logger logger, int level, boolean suppressLogcat, boolean suppressRemote) {
        this.logger = logger;
        this.level = level;
        this.suppressLogcat = suppressLogcat;
        this.suppressRemote = suppressRemote;
    }

    public final void log(String str) {
        boolean b = this.suppressRemote;
        logger.log(this.level, this.suppressLogcat, b, str, null, null, null);
    }


    public final void logWithArg(String str, Object obj) {
        boolean b1 = this.suppressLogcat;
        boolean b2 = this.suppressRemote;
        logger.log(this.level, b1, b2, str, obj, null, null);
    }

    /**
     * Unlike the other methods, this one takes the message last, but it still reaches Logger.log
     * as the message.
     */
    public final void logWithArgs2(Object obj1, Object obj2, String str) {
        int i = this.level;
        boolean b = this.suppressLogcat;
        logger.log(i, b, suppressRemote, str, obj1, obj2, null);
    }

    public final void logWithArgs3(String str, Object obj1, Object obj2, Object obj3) {
        logger.log(this.level, this.suppressLogcat, this.suppressRemote, str, obj1, obj2, obj3);
    }
}
