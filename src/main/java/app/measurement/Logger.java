package app.measurement;

import android.text.TextUtils;
import android.util.Log;

public final class Logger extends ServiceComponent {
    public String tag;
    public char pendingChar = '\u0000';
    public long lastTimestamp = -1;
    public final LevelLogger errorLogger;
    public final LevelLogger errorNoLogcat;
    public final LevelLogger errorNoRemote;
    public final LevelLogger warnLogger;
    public final LevelLogger warnNoLogcat;
    public final LevelLogger warnNoRemote;
    public final LevelLogger infoLogger;
    public final LevelLogger debugLogger;
    public final LevelLogger verboseLogger;

    public Logger(MeasurementService service) {
        super(service);
        errorLogger = new LevelLogger(this, 6, false, false);
        errorNoLogcat = new LevelLogger(this, 6, true, false);
        errorNoRemote = new LevelLogger(this, 6, false, true);
        warnLogger = new LevelLogger(this, 5, false, false);
        warnNoLogcat = new LevelLogger(this, 5, true, false);
        warnNoRemote = new LevelLogger(this, 5, false, true);
        this.infoLogger = new LevelLogger(this, 4, false, false);
        this.debugLogger = new LevelLogger(this, 3, false, false);
        this.verboseLogger = new LevelLogger(this, 2, false, false);
    }

    public static LogMessage wrap(String message) {
        return message == null ? null : new LogMessage(message);
    }

    public static String formatMessage(boolean skipSensitive, String message, Object thing1, Object thing2, Object thing3) {
        if (message == null) {
            message = "";
        }
        String formattedThing1 = formatValue(thing1, skipSensitive);
        String formattedThing2 = formatValue(thing2, skipSensitive);
        String formattedThing3 = formatValue(thing3, skipSensitive);
        String separator = "";

        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(message)) {
            builder.append(message);
            separator = ": ";
        }
        if (!TextUtils.isEmpty(formattedThing1)) {
            builder.append(separator);
            builder.append(formattedThing1);
            separator = ", ";
        }
        if (!TextUtils.isEmpty(formattedThing2)) {
            builder.append(separator);
            builder.append(formattedThing2);
            separator = ", ";
        }
        if (!TextUtils.isEmpty(formattedThing3)) {
            builder.append(separator);
            builder.append(formattedThing3);
        }

        return builder.toString();
    }

    public static String formatValue(Object value, boolean skipSensitive) {
        String result;
        if (value == null) {
            return "";
        }
        Object param = value;
        if (value instanceof Integer) {
            param = Long.valueOf(((Integer) value).intValue());
        }
        if (param instanceof Long) {
            if (!skipSensitive) {
                return param.toString();
            }
            long absoluteValue = Math.abs(((Long) param).longValue());
            result = param.toString();
            // Large numbers are reduced to the range of their order of magnitude
            if (absoluteValue >= 100) {
                String prefix = "";
                if (result.charAt(0) == '-') {
                    prefix = "-";
                }
                String strValue = String.valueOf(Math.abs(((Long) param).longValue()));
                result = prefix + Math.round(Math.pow(10.0d, strValue.length() - 1)) + "..." +
                        prefix + Math.round(Math.pow(10.0d, strValue.length()) - 1);
            }
        } else if (param instanceof Boolean) {
            return param.toString();
        } else if (param instanceof Throwable) {
            Throwable throwable = (Throwable) param;
            StringBuilder builder = new StringBuilder(skipSensitive ? throwable.getClass().getName() : throwable.toString());
            String canonicalName = MeasurementService.class.getCanonicalName();
            if (TextUtils.isEmpty(canonicalName)) {
                canonicalName = "";
            } else {
                int lastDot = canonicalName.lastIndexOf('.');
                if (lastDot != -1) {
                    canonicalName = canonicalName.substring(0, lastDot);
                }
            }
            for (StackTraceElement element : throwable.getStackTrace()) {
                if (!element.isNativeMethod()) {
                    String className = element.getClassName();
                    if (className != null) {
                        if (TextUtils.isEmpty(className)) {
                            className = "";
                        } else {
                            int lastDot = className.lastIndexOf('.');
                            if (lastDot != -1) {
                                className = className.substring(0, lastDot);
                            }
                        }
                        if (className.equals(canonicalName)) {
                            builder.append(": ");
                            builder.append(element);
                            break;
                        }
                    }
                }
            }
            return builder.toString();
        } else if (param instanceof LogMessage) {
            return ((LogMessage) param).message;
        } else if (skipSensitive) {
            return "-";
        } else {
            return param.toString();
        }
        return result;
    }

    @Override
    public final boolean isLoggable() {
        return false;
    }

    public final LevelLogger getErrorLogger() {
        return this.errorLogger;
    }

    public final LevelLogger getVerboseLogger() {
        return this.verboseLogger;
    }

    public final LevelLogger getWarnLogger() {
        return this.warnLogger;
    }

    public final String getTag() {
        String tag;
        synchronized (this) {
            String existingTag = this.tag;
            if (existingTag == null) {
                MeasurementService service = (MeasurementService) this.host;
                String appTag = service.logTag;
                if (appTag != null) {
                    this.tag = appTag;
                } else {
                    MeasurementService outer = (MeasurementService) service.config.host;
                    outer.getClass();
                    this.tag = "FA";
                }
            }
            util.Checks.checkNotNull(this.tag);
            tag = this.tag;
        }
        return tag;
    }

    public final void log(int level, boolean suppressLogcat, boolean suppressRemote, String message, Object arg1, Object arg2, Object arg3) {
        if (!suppressLogcat && Log.isLoggable(getTag(), level)) {
            String tag = getTag();
            String formattedMessage = formatMessage(false, message, arg1, arg2, arg3);
            Log.println(level, tag, formattedMessage);
        }
        
        if (!suppressRemote && level >= 5) {
            util.Checks.checkNotNull(message);

            TaskExecutor executor = ((MeasurementService) host).scheduler;
            if (executor == null) {
                Log.println(6, getTag(), "Scheduler not set. Not logging error/warn");
                return;
            }

            if (!executor.initialized) {
                Log.println(6, getTag(), "Scheduler not initialized. Not logging error/warn");
                return;
            }

            if (level >= 9) {
                level = 8;
            }
            executor.post(new RemoteLogTask(this, level, message, arg1, arg2, arg3));
        }
    }
}
