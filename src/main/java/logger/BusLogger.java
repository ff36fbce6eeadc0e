package logger;

import java.util.logging.Level;

/** Where the event bus writes its log lines (LogcatLogger writes them to logcat). */
public interface BusLogger {

    void logThrowable(Level level, String msg, Throwable thrown);

    void logMessage(Level level, String msg);
}
