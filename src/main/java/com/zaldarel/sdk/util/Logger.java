package com.zaldarel.sdk.util;

import android.util.Log;

public final class Logger
{
  private static boolean enabled = true;

  public static void setEnabled(boolean paramBoolean)
  {
    enabled = paramBoolean;
  }

  public static final void verbose(boolean output, String tag, String message)
  {
    if ((enabled) && (output))
      printLog(2, tag, message, null);
  }

  public static final void errorWithThrowable(boolean output, String tag,
      String message, Throwable e)
  {
    if ((enabled) && (output))
      printLog(6, tag, message, e);
  }

  public static final void error(boolean output, String tag, String message)
  {
    if ((enabled) && (output))
      printLog(6, tag, message, null);
  }


  private static final void printLog(int flag, String tag, String message,
      Throwable e)
  {
    switch (flag)
    {
    case 2:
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

    case 3:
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
    case 4:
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
    case 5:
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
    case 6:// android.util.Log.ERROR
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
