/*
 * Robolectric tests for the First screen, the one the launcher opens. The first test resolves the
 * package's launch intent and builds First from it. It then checks the shared layout and the page
 * label, and that the AdMob_Interstitial2 field is the same object bound under that name in the
 * form environment. It also checks that only a non-alert dialog is shown. The second test checks
 * BackPressed the same way FifthTest does.
 */
package com.beltenex.Shortcut_Math_Technique;

import static com.beltenex.Shortcut_Math_Technique.Screens.assertPageLabel;
import static com.beltenex.Shortcut_Math_Technique.Screens.assertRows;
import static com.beltenex.Shortcut_Math_Technique.Screens.open;
import static com.beltenex.Shortcut_Math_Technique.Screens.symbol;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.lists.LList;

import kawa.standard.Scheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstTest {
  @Test
  public void launcherOpensFirstWhichShowsTheInterstitialOnceLoaded() {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The launcher activity comes from the app's manifest as Robolectric reads it, so this fails
    // if another screen is marked as the launcher.
    assertEquals(First.class.getName(), launch.getComponent().getClassName());

    // First is built from the launch intent rather than through Screens.open, so the form gets the
    // same intent Android would give it.
    First first = Robolectric.buildActivity(First.class, launch).setup().get();
    assertRows(first, "First", first.Horizontal_Arrangement1, first.Horizontal_Arrangement2,
        first.Horizontal_Arrangement3);
    assertPageLabel(first.Label1, first.Horizontal_Arrangement2, "First");
    // symbol returns the canonical symbol, which matches the key the form bound, and assertSame
    // proves that the field and the binding are one object.
    assertSame(first.AdMob_Interstitial2, first.lookupInFormEnvironment(symbol("AdMob_Interstitial2")));
    // the interstitial's dialog alone, no error alert
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // Null means no AlertDialog was shown during creation; SecondTest finds its error alerts in
    // the same place.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void backRunsFirstBackPressedWhichClosesIt() throws Throwable {
    First first = open(First.class);
    assertTrue(EventDispatcher.dispatchEvent(first, "BackPressed"));
    assertTrue(first.isFinishing());
    assertEquals(Boolean.TRUE, Scheme.apply.apply2(first.dispatchEvent,
        LList.list4(first, "First", "BackPressed", new Object[0])));
  }
}
