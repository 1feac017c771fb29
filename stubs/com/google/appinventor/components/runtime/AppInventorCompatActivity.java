// Stand-in for App Inventor's AppInventorCompatActivity: the plain Activity that forms extend.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
  // The classic (non-Material) look is the only one this stand-in has, so there is nothing to switch.
  public static void setClassicModeFromYail(boolean classic) {
  }
}
