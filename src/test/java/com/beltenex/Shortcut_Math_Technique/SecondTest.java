/*
 * Robolectric tests for the Second screen and the form runtime around it. They cover the layout
 * and back handling, and how an exception from an event handler becomes an alert or a
 * PermissionDenied event. They also cover which registered names the dispatcher offers an event
 * to, argument checks on the form's procedures called by name, a failure while the form is being
 * defined, building into a running form in REPL mode, and symbolAppend. Tests replace handlers by
 * binding a Handler under the "Component$Event" name in the form environment. The static REPL flag
 * that one test sets is reset after each test.
 */
package com.beltenex.Shortcut_Math_Technique;

import static com.beltenex.Shortcut_Math_Technique.Screens.assertPageLabel;
import static com.beltenex.Shortcut_Math_Technique.Screens.assertRows;
import static com.beltenex.Shortcut_Math_Technique.Screens.open;
import static com.beltenex.Shortcut_Math_Technique.Screens.symbol;
import static com.beltenex.Shortcut_Math_Technique.Screens.view;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

import kawa.standard.Scheme;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SecondTest {
  /** The label's first line, "মৌলিক সংখ্যা", then the line break its <br> gives. */
  private static final String PRIMES_HEADING = "\u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be \n";

  /** An event handler bound by a test: counts its calls, keeps their arguments, may throw. */
  static class Handler extends Procedure {
    /**
     * Null means the handler succeeds; otherwise the same exception is thrown on each call.
     */
    final RuntimeException failure;
    int calls;
    /**
     * Holds only the latest call's arguments; each call overwrites them.
     */
    Object[] args;

    Handler(RuntimeException failure) {
      this.failure = failure;
    }

    @Override
    public Object applyN(Object[] args) {
      // The call is counted and stored before any throw, so a failing handler still leaves a
      // record.
      calls++;
      this.args = args;
      if (failure != null) throw failure;
      return Boolean.TRUE;
    }
  }

  @After
  public void leaveTheRepl() {
    // The flag lives on the runtime class rather than on a form, so without this reset the REPL
    // test's TRUE would stay set for later tests.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  }

  private static LList list(Object... items) {
    // Starts at index 0, so every item goes into the Scheme list that Scheme.apply spreads out as
    // arguments.
    return LList.makeList(items, 0);
  }

  private static void assertAlert(String title, String message) {
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(title, shadowOf(alert).getTitle().toString());
    assertEquals(message, shadowOf(alert).getMessage().toString());
    // The positive button ends the app, as the first failure test shows by clicking it.
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
  }

  @Test
  public void opensThePrimeNumberPageAndShowsTheBannerOnceLoaded() {
    Second second = open(Second.class);
    assertRows(second, "Second", second.Horizontal_Arrangement1, second.Horizontal_Arrangement2,
        second.Horizontal_Arrangement3);
    // The heading ends in the newline that the HTML <br> becomes, and assertPageLabel also checks
    // that no literal <br> is left.
    assertPageLabel(second.Label1, second.Horizontal_Arrangement2, PRIMES_HEADING);
    // Unlike Fifth, Second's banner sits in the bottom row.
    assertSame(view(second.Horizontal_Arrangement3), view(second.AdMob_Banner2).getParent());
    assertEquals(View.VISIBLE, view(second.AdMob_Banner2).getVisibility());
    assertEquals(View.VISIBLE, view(second.Horizontal_Arrangement3).getVisibility());
  }

  @Test
  public void backRunsSecondBackPressedWhichClosesIt() {
    Second second = open(Second.class);
    assertTrue(EventDispatcher.dispatchEvent(second, "BackPressed"));
    assertTrue(second.isFinishing());
  }

  @Test
  public void aFailingHandlerShowsTheRuntimeErrorAlertWhoseButtonEndsTheApp() {
    Second second = open(Second.class);
    // Binding under this name replaces the banner's AdLoaded handler. An ordinary exception makes
    // the dispatch return false and shows a Runtime Error alert with the exception's message.
    second.addToFormEnvironment(symbol("AdMob_Banner2$AdLoaded"), new Handler(new IllegalStateException("no fill")));
    assertFalse(EventDispatcher.dispatchEvent(second.AdMob_Banner2, "AdLoaded"));
    assertAlert("Runtime Error", "no fill");

    // A YailRuntimeError's second argument becomes the alert's title.
    second.addToFormEnvironment(symbol("AdMob_Banner2$AdLoaded"), new Handler(new YailRuntimeError("bad unit", "Ad Error")));
    assertFalse(EventDispatcher.dispatchEvent(second.AdMob_Banner2, "AdLoaded"));
    assertAlert("Ad Error", "bad unit");
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Idles the main looper so that anything the click posted has run before the finishing check.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(second.isFinishing());
  }

  @Test
  public void aRefusedPermissionGoesToPermissionDeniedButNotFromTheFormsPermissionNeeded() {
    Second second = open(Second.class);
    Handler denied = new Handler(null);
    second.addToFormEnvironment(symbol("Second$PermissionDenied"), denied);
    // The dispatcher offers an event only under registered names, so the form's PermissionDenied
    // must be registered before it can reach the Handler.
    EventDispatcher.registerEventForDelegation(second, "Second", "PermissionDenied");
    second.addToFormEnvironment(symbol("AdMob_Banner2$AdLoaded"), new Handler(new PermissionException("CAMERA")));
    assertFalse(EventDispatcher.dispatchEvent(second.AdMob_Banner2, "AdLoaded"));
    // The form raised PermissionDenied with the component, the failed event's name and the
    // permission carried by the exception.
    assertArrayEquals(new Object[] {second.AdMob_Banner2, "AdLoaded", "CAMERA"}, denied.args);

    second.addToFormEnvironment(symbol("Second$PermissionNeeded"), new Handler(new PermissionException("CAMERA")));
    EventDispatcher.registerEventForDelegation(second, "Second", "PermissionNeeded");
    // The same exception thrown from the form's own PermissionNeeded handler does not raise
    // PermissionDenied again. calls stays at 1, and the generic Runtime Error alert shows instead.
    assertFalse(EventDispatcher.dispatchEvent(second, "PermissionNeeded"));
    assertEquals(1, denied.calls);
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  @Test
  public void eventsForAnUnboundNameAreUnregisteredAndAnotherObjectsNameIsNotDispatched() {
    Second second = open(Second.class);
    EventDispatcher.registerEventForDelegation(second, "Ghost", "Click");
    // Ghost is registered but bound to nothing, so nothing handles Click. As the test's name says,
    // this failed dispatch drops the registration.
    assertFalse(EventDispatcher.dispatchEvent(second.Label1, "Click"));
    Handler click = new Handler(null);
    second.addToFormEnvironment(symbol("Ghost"), second.Label1);
    second.addToFormEnvironment(symbol("Ghost$Click"), click);
    // Binding Ghost and Ghost$Click afterwards does not bring it back: the handler is never
    // called.
    assertFalse(EventDispatcher.dispatchEvent(second.Label1, "Click"));
    assertEquals(0, click.calls);

    Handler adLoaded = new Handler(null);
    second.addToFormEnvironment(symbol("AdMob_Banner2$AdLoaded"), adLoaded);
    // AdMob_Banner2 is registered for AdLoaded, but this event comes from Label1, which is not the
    // object bound to that name, so the handler is skipped.
    assertFalse(EventDispatcher.dispatchEvent(second.Label1, "AdLoaded"));
    assertEquals(0, adLoaded.calls);
    // The skip is silent: no alert or other dialog appears.
    assertTrue(ShadowDialog.getShownDialogs().isEmpty());
  }

  @Test
  public void proceduresCalledByNameCheckTheirArgumentsTypesAndCount() throws Throwable {
    Second second = open(Second.class);
    assertSame(second.Label1, Scheme.apply.apply2(second.lookup$Mnin$Mnform$Mnenvironment, list(symbol("Label1"))));
    // With a second argument, an unbound name gives that default instead.
    assertEquals("none", Scheme.apply.apply2(second.lookup$Mnin$Mnform$Mnenvironment, list(symbol("Nothing"), "none")));
    Scheme.apply.apply2(second.add$Mnto$Mnform$Mnenvironment, list(symbol("Extra"), "value"));
    // A binding added by name is seen both by is-bound and by the Java lookup.
    assertEquals(Boolean.TRUE, Scheme.apply.apply2(second.is$Mnbound$Mnin$Mnform$Mnenvironment, list(symbol("Extra"))));
    assertEquals("value", second.lookupInFormEnvironment(symbol("Extra")));

    WrongType wrong = assertThrows(WrongType.class,
        () -> Scheme.apply.apply2(second.lookup$Mnin$Mnform$Mnenvironment, list("Label1")));
    assertTrue(wrong.getMessage(), wrong.getMessage().contains("lookup-in-form-environment"));
    assertThrows(IllegalArgumentException.class,
        () -> Scheme.apply.apply2(second.lookup$Mnin$Mnform$Mnenvironment, list(symbol("Label1"), 1, 2)));

    // the form's own procedures take the arguments their Java methods do
    assertEquals(Boolean.TRUE, Scheme.apply.apply2(second.dispatchEvent,
        list(second.AdMob_Banner2, "AdMob_Banner2", "AdLoaded", new Object[0])));
    // Called by name, process-exception shows the same Runtime Error alert as a failing handler.
    Scheme.apply.apply2(second.process$Mnexception, list(new IllegalStateException("by name")));
    assertAlert("Runtime Error", "by name");
  }

  @Test
  public void aYailRuntimeErrorInDefineIsShownAndSkipsTheLaterStages() {
    ActivityController<Second> controller = Robolectric.buildActivity(Second.class);
    // The form's properties now run Label1's, before any component exists.
    Second.formThunk = Second.label1ComponentThunk;
    Second second = controller.setup().get();
    // The alert is the first dialog shown, and its message names Label1, whose property code
    // failed.
    AlertDialog alert = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
    assertTrue(shadowOf(alert).getMessage().toString().contains("Label1"));
    // Both fields stay null: once the property stage fails, no components are built.
    assertNull(second.Label1);
    assertNull(second.Horizontal_Arrangement1);
  }

  @Test
  public void inTheReplTheBodyBuildsItsComponentsInTheCompanionsForm() throws Throwable {
    Second running = open(Second.class);
    // Removes the running form's own AdLoaded registration, so the successful dispatch below can
    // only come from a registration the fresh body makes.
    EventDispatcher.unregisterEventForDelegation(running, "AdMob_Banner2", "AdLoaded");
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    // With the REPL flag on and this form as the current one, the fresh instance's body binds into
    // the running form's environment instead of its own.
    runtime.$Stthis$Mnform$St = running;
    // Created directly, not by Robolectric, so it never goes through onCreate; run executes the
    // body only.
    Second fresh = new Second();
    fresh.run();

    Object label = running.lookupInFormEnvironment(symbol("Label1"));
    // The environment now holds a new Label1, not the one the running form's field points to.
    assertNotSame(running.Label1, label);
    assertPageLabel((Label) label, (HorizontalArrangement)
        running.lookupInFormEnvironment(symbol("Horizontal_Arrangement2")), PRIMES_HEADING);
    // The new label's row sits in the same content layout as the running form's first row, so the
    // components went into the companion's form.
    assertSame(view(running.Horizontal_Arrangement1).getParent(), view(label).getParent().getParent());
    // Handlers defined by the fresh body are bound in the running form as well.
    assertSame(fresh.Second$Initialize, running.lookupInFormEnvironment(symbol("Second$Initialize")));
    Object banner = running.lookupInFormEnvironment(symbol("AdMob_Banner2"));
    assertTrue(EventDispatcher.dispatchEvent((Component) banner, "AdLoaded"));
    // The new banner's AdLoaded is handled and leaves the banner visible.
    assertEquals(View.VISIBLE, view(banner).getVisibility());
  }

  @Test
  public void symbolAppendJoinsSymbolsAndRefusesOtherElements() throws Throwable {
    assertSame(symbol("Horizontal_Arrangement1"),
        Second.symbolAppend(new Object[] {symbol("Horizontal_"), symbol("Arrangement1")}));
    WrongType wrong = assertThrows(WrongType.class,
        () -> Second.symbolAppend(new Object[] {symbol("Label"), "1"}));
    // A non-symbol element, such as the string "1", fails in the symbol->string conversion.
    assertTrue(wrong.getMessage(), wrong.getMessage().contains("symbol->string"));
  }
}
