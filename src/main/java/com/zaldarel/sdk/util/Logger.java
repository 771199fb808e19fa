/*
 * Wraps android.util.Log behind a global switch and a per-call output flag; a message prints only
 * when both are true. Each public method passes a fixed priority to printLog, which picks the
 * matching Log call and adds the throwable when one is given.
 */
package com.zaldarel.sdk.util;

import android.util.Log;

public final class Logger
{
  /**
   * Starts enabled, so until setEnabled(false) output depends only on each call's flag.
   */
  private static boolean enabled = true;

  public static void setEnabled(boolean enabled)
  {
    Logger.enabled = enabled;
  }

  public static final void verbose(boolean output, String tag, String message)
  {
    if ((enabled) && (output))
      printLog(Log.VERBOSE, tag, message, null);
  }

  public static final void errorWithThrowable(boolean output, String tag,
      String message, Throwable e)
  {
    if ((enabled) && (output))
      printLog(Log.ERROR, tag, message, e);
  }

  /**
   * Passing false as output silences the call, as ReportManager does.
   */
  public static final void error(boolean output, String tag, String message)
  {
    if ((enabled) && (output))
      printLog(Log.ERROR, tag, message, null);
  }


  private static final void printLog(int priority, String tag, String message,
      Throwable e)
  {
    // Priorities other than the five handled here produce no output.
    switch (priority)
    {
    case Log.VERBOSE:
    {
      if (e == null)
      {
        Log.v(tag, message);
      } else
      {
        Log.v(tag, message, e);
      }
      break;
    }

    case Log.DEBUG:
    {
      if (e == null)
      {
        Log.d(tag, message);
      } else
      {
        Log.d(tag, message, e);
      }
      break;
    }
    case Log.INFO:
    {
      if (e == null)
      {
        Log.i(tag, message);
      } else
      {
        Log.i(tag, message, e);
      }
      break;
    }
    case Log.WARN:
    {
      if (e == null)
      {
        Log.w(tag, message);
      } else
      {
        Log.w(tag, message, e);
      }
      break;
    }
    case Log.ERROR:
    {
      if (e == null)
      {
        Log.e(tag, message);
      } else
      {
        Log.e(tag, message, e);
      }
      break;
    }
    }
  }
}
