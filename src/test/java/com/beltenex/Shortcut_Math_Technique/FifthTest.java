/*
 * Robolectric tests for the Fifth screen. The first test opens it through Screens.open, which also
 * idles the main looper. It then checks the shared three-row layout, the page label, and that the
 * banner is a visible child of the top row. The second test fires BackPressed both through the
 * dispatcher and through the form's dispatchEvent procedure called by name.
 */
package com.beltenex.Shortcut_Math_Technique;

import static com.beltenex.Shortcut_Math_Technique.Screens.assertPageLabel;
import static com.beltenex.Shortcut_Math_Technique.Screens.assertRows;
import static com.beltenex.Shortcut_Math_Technique.Screens.open;
import static com.beltenex.Shortcut_Math_Technique.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.lists.LList;

import kawa.standard.Scheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FifthTest {
  @Test
  public void opensWithTheBannerOnTopShownOnceLoaded() {
    Fifth fifth = open(Fifth.class);
    assertRows(fifth, "Fifth", fifth.Horizontal_Arrangement1, fifth.Horizontal_Arrangement2,
        fifth.Horizontal_Arrangement3);
    assertPageLabel(fifth.Label1, fifth.Horizontal_Arrangement2, "Fifth");
    assertSame(view(fifth.Horizontal_Arrangement1), view(fifth.AdMob_Banner1).getParent());
    assertEquals(View.VISIBLE, view(fifth.AdMob_Banner1).getVisibility());
    assertEquals(View.VISIBLE, view(fifth.Horizontal_Arrangement1).getVisibility());
  }

  @Test
  public void backRunsFifthBackPressedWhichClosesIt() throws Throwable {
    Fifth fifth = open(Fifth.class);
    // The dispatcher is called directly, not onBackPressed, so the finishing check below shows
    // that the form's own BackPressed handler closed the screen.
    assertTrue(EventDispatcher.dispatchEvent(fifth, "BackPressed"));
    assertTrue(fifth.isFinishing());
    // These are the same four arguments as HandlesEventDispatching.dispatchEvent, passed as a
    // Scheme list. The handler still reports TRUE after the screen is finishing.
    assertEquals(Boolean.TRUE, Scheme.apply.apply2(fifth.dispatchEvent,
        LList.list4(fifth, "Fifth", "BackPressed", new Object[0])));
  }
}
