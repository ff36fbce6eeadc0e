/*
 * Writes log messages to the Android log under one fixed tag, mapping java.util.logging levels to
 * Log priorities and skipping Level.OFF.
 */
package eventbus.log;

import android.util.Log;

import logger.BusLogger;

import java.util.logging.Level;

/** Log for Android platform. */
public class LogcatLogger implements BusLogger {

  /**
   * True when android.util.Log can be loaded, checked once in the static block.
   */
  public static final boolean LOG_AVAILABLE;

  static {
    boolean logAvailable;
    try {
      Class.forName("android.util.Log");
      logAvailable = true;
    } catch (ClassNotFoundException e) {
      logAvailable = false;
    }
    LOG_AVAILABLE = logAvailable;
  }

  /**
   * The tag argument is not stored, so every message uses the fixed tag.
   */
  public LogcatLogger(String tag) {

  }

  @Override
  public void logThrowable(Level level, String msg, Throwable thrown) {
    if (level != Level.OFF) {
      Log.println(
          toLogPriority(level),
          "EventBus",
          new StringBuilder().append(msg).append("\n").append(Log.getStackTraceString(thrown)).toString());
    }
  }

  @Override
  public void logMessage(Level level, String msg) {
    if (level != Level.OFF) {
      Log.println(toLogPriority(level), "EventBus", msg);
    }
  }

  public final int toLogPriority(Level level) {
    int value = level.intValue();
    // For example, CONFIG (700) maps to DEBUG, WARNING (900) to WARN and SEVERE to ERROR.
    if (value < 500 /* FINE */) {
      return Log.VERBOSE;
    } else if (value < 800 /* INFO */) {
      return Log.DEBUG;
    } else if (value < 900 /* WARNING */) {
      return Log.INFO;
    } else if (value < 1000 /* SEVERE */) {
      return Log.WARN;
    } else {
      return Log.ERROR;
    }
  }
}
