/*
 * Sends Hawk's log calls to Android's Log under one tag, but only while Hawk's log level is not
 * NONE. Each package-level method fixes a priority and passes to log, which splits long messages
 * before logChunk picks the matching Log method.
 */
package com.zallavan.business.hawk;

import android.util.Log;

final class Logger {
  private static final String TAG = "Hawk";
  /**
   * Longer messages are written as several entries of at most this many characters.
   */
  private static final int CHUNK_SIZE = 4000;

  static void d(String message) {
    log(Log.DEBUG, message, null);
  }

  static void e(String message) {
    log(Log.ERROR, message, null);
  }

  static void e(String message, Throwable throwable) {
    log(Log.ERROR, message, throwable);
  }

  static void w(String message) {
    log(Log.WARN, message, null);
  }

  static void i(String message) {
    log(Log.INFO, message, null);
  }

  static void v(String message) {
    log(Log.VERBOSE, message, null);
  }

  static void wtf(String message) {
    log(Log.ASSERT, message, null);
  }

  private Logger() {
  }

  private static void log(int priority, String message, Throwable throwable) {
    LogLevel logLevel = Hawk.getLogLevel();
    if (logLevel != LogLevel.NONE) {
      int length = message != null ? message.length() : 0;
      // Nothing is written for a null or empty message unless a throwable is given, in which case
      // one entry with a null message goes out.
      if (length != 0 || throwable != null) {
        if (length <= CHUNK_SIZE) {
          logChunk(priority, message, throwable);
        } else {
          // Example: a 9000-character message is sent as pieces 0–4000, 4000–8000 and 8000–9000,
          // each with the same throwable.
          for (int i = 0; i < length; i += CHUNK_SIZE) {
            int end = Math.min(length, i + CHUNK_SIZE);
            logChunk(priority, message.substring(i, end), throwable);
          }
        }
      }
    }
  }

  private static void logChunk(int priority, String message, Throwable throwable) {
    switch (priority) {
      case Log.VERBOSE:
        Log.v(TAG, message);
        break;
      case Log.INFO:
        Log.i(TAG, message);
        break;
      case Log.WARN:
        Log.w(TAG, message);
        break;
      case Log.ERROR:
        Log.e(TAG, message, throwable);
        break;
      case Log.ASSERT:
        Log.wtf(TAG, message);
        break;
      // DEBUG and any unknown priority go to debug output; only the ERROR branch passes the
      // throwable to Android.
      default:
        Log.d(TAG, message);
        break;
    }
  }
}
