/*
 * Writes error entries through an SLF4J logger as bracketed fields: flow, a timestamped message,
 * optional extra strings, the caller's class, method and line where taken, and a version string
 * built from system properties. Every entry point checks isDebug, so nothing is logged off
 * Android, and a null message or null varargs array also suppresses the entry.
 */
package de.melteza.logging;

import de.melteza.logging.logenums.FlowName;
import de.melteza.util.RuntimeDetector;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Log {

    private static final DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static boolean debug = true;

    /**
     * A non-Android runtime sets debug to false, and nothing here sets it back, so the flag only
     * moves from true to false.
     */
    public static boolean isDebug() {
        // disable debug mode if we're running on a desktop machine
        if (!RuntimeDetector.isRunningOnAndroid()) {
            debug = false;
        }

        return debug;
    }

    private static final Logger LOGGER = LoggerFactory.getLogger("GDATA");

    private static String currentTime() {
        return simpleDateFormat.format(new Date()) + " ";
    }

    public static void error(String message, String... args) {
        // Depth 3 skips Thread.getStackTrace, getStackTraceInfo and this method, so the trace
        // names the method that called error.
        error(FlowName.UNKNOWN, message, getStackTraceInfo(3), args);
    }

    private static void error(FlowName flow, String message, String trace, String... args) {
        if (message != null && args != null && isDebug()) {
            message = currentTime() + message;
            if (args.length == 0) {
                // Without extra strings the entry reads "[flow] [time message] [trace] [version]";
                // otherwise the bracketed args sit between message and trace.
                LOGGER.error("[{}] [{}] [{}] [{}]", flow, message, trace, getISFAVersion());
            } else {
                LOGGER.error("[{}] [{}] {} [{}] [{}]", flow, message, getAllStrings(args), trace, getISFAVersion());
            }
        }
    }

    public static void error(String message, FlowName flow, String... args) {
        error(flow, message, getStackTraceInfo(3), args);
    }

    public static void error(String message, FlowName flow, Throwable throwable, String... args) {
        if (message != null && args != null && isDebug()) {
            message = currentTime() + message;
            // The throwable goes in as SLF4J's last argument so its stack trace is printed; this
            // variant adds no caller trace.
            LOGGER.error("[" + flow.toString() + "] [" + message + "]" + (args.length == 0 ? "" : getAllStrings(args)) + " [" + getISFAVersion() + "]", throwable);
        }
    }

    private static String getISFAVersion() {
        return System.getProperty("VERSION_NAME") + System.getProperty("FLAVOR") + " " + System.getProperty("VERSION_CODE");
    }

    private static String getAllStrings(String[] input) {
        String result = "";
        for (String singleString : input) {
            // {"a","b"} gives "[a] [b] ", and trim drops the trailing space.
            result += "[" + singleString + "] ";
        }
        return result.trim();
    }

    private static String getStackTraceInfo(int depth) {
        String result = "";
        try {
            // On Android the stack starts with an extra VMStack frame, so depth moves one further
            // to reach the same caller; an out-of-range index is caught and yields an empty
            // string.
            if (Thread.currentThread().getStackTrace()[0].getClassName().contains("dalvik.system.VMStack")) {
                depth++;
            }
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[depth];
            try {
                result = traceElement.getClassName() + " ";
            } catch (Exception ignored) {
                // leave it blank
            }
            try {
                result = result + traceElement.getMethodName() + " ";
            } catch (Exception ignored) {
                // leave it blank
            }
            result = result + traceElement.getLineNumber();
        } catch (Exception ignored) {
            // if the array index is out of bounds, return an empty string
        }
        return result;
    }
}
