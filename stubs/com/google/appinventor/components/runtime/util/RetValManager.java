// Plain stand-in for App Inventor's RetValManager, the channel to the companion: that host is not
// rebuilt, so errors sent to it are logged.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", String.valueOf(error));
  }
}
