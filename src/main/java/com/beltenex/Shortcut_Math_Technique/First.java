/*
 * Builds the app's launcher screen: a form holding three horizontal arrangements, a label inside
 * the second one, and an AdMob interstitial that is loaded on Initialize and shown on AdLoaded,
 * while Back closes the screen. $define calls run(), which either applies everything at once when
 * the runtime's REPL flag is set, or queues form properties, handlers, events and component
 * descriptors in four LLists held on the instance. $define then drains those lists in a fixed
 * order: events, global variables, after-creation thunks, component creation, component
 * properties, and component Initialize calls. Events later come back through dispatchEvent, which
 * finds both the component and its handler in form$Mnenvironment. That environment, the queued
 * lists and the static First are the state these steps share.
 */
package com.beltenex.Shortcut_Math_Technique;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ThunkableAdMobInterstitial;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * The First screen, the launcher. Built like Second: run() sets everything up at once in the REPL,
 * or queues it for $define. First$frame routes the ModuleMethods made in the constructor.
 */
public class First extends Form implements Runnable {
  /**
   * Set to FALSE by run(CallContext) on every run.
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Maps the form's own name, component names and handler names (such as First$BackPressed) to
   * their objects; dispatchEvent and the component loops of $define read it.
   */
  public Environment form$Mnenvironment;
  /**
   * Named "First-global-vars" by run(CallContext); holds the values of global variables, here only
   * *the-null-value*.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Static, so it is shared by all instances; run(CallContext) clears it and $define sets it again
   * after run() returns.
   */
  public static First First = null;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * The four queues below are built with cons, so each holds its entries newest first until
   * $define reverses it.
   */
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Static, yet each constructor call builds these again, so they refer to the frame of the most
   * recently built instance.
   */
  static ModuleMethod nullValueThunk = null, formThunk = null, horizontalArrangement1Thunk = null,
      horizontalArrangement1ComponentThunk = null, horizontalArrangement2Thunk = null,
      horizontalArrangement2ComponentThunk = null, label1Thunk = null, label1ComponentThunk = null,
      horizontalArrangement3Thunk = null, horizontalArrangement3ComponentThunk = null,
      adMobInterstitial2Thunk = null, adMobInterstitial2ComponentThunk = null;
  /**
   * These component fields are null until $define creates each component and stores it here by
   * name with SlotSet; a field name must therefore match its component symbol exactly.
   */
  public ThunkableAdMobInterstitial AdMob_Interstitial2;
  public HorizontalArrangement Horizontal_Arrangement1;
  public HorizontalArrangement Horizontal_Arrangement2;
  public HorizontalArrangement Horizontal_Arrangement3;
  public Label Label1;
  /**
   * These wrap this instance's methods so Scheme code can call them; the constructor gives each
   * one the selector First$frame switches on.
   */
  public final ModuleMethod onCreate, android$Mnlog$Mnform, add$Mnto$Mnform$Mnenvironment,
      lookup$Mnin$Mnform$Mnenvironment, is$Mnbound$Mnin$Mnform$Mnenvironment,
      add$Mnto$Mnglobal$Mnvar$Mnenvironment, add$Mnto$Mnevents, add$Mnto$Mncomponents,
      add$Mnto$Mnglobal$Mnvars, add$Mnto$Mnform$Mndo$Mnafter$Mncreation, send$Mnerror,
      process$Mnexception, dispatchEvent, lookup$Mnhandler, $define, First$BackPressed,
      First$Initialize, AdMob_Interstitial2$AdLoaded;
  /**
   * Interned once per class load and used both as environment keys and as the component, property
   * and type names passed to the runtime.
   */
  static final SimpleSymbol adMobInterstitial2AdLoadedMethodSymbol, lookupHandlerSymbol,
      dispatchEventSymbol, sendErrorSymbol, addToFormDoAfterCreationSymbol, addToGlobalVarsSymbol,
      addToComponentsSymbol, addToEventsSymbol, addToGlobalVarEnvironmentSymbol,
      isBoundInFormEnvironmentSymbol, lookupInFormEnvironmentSymbol, addToFormEnvironmentSymbol,
      androidLogFormSymbol, adLoadedSymbol, showInterstitialAdSymbol, testModeSymbol,
      adUnitIdSymbol, horizontalArrangement3Symbol, textAlignmentSymbol, textPropertySymbol,
      htmlFormatSymbol, fontSizeSymbol, backgroundColorSymbol, label1Symbol,
      horizontalArrangement2Symbol, widthSymbol, numberSymbol, heightSymbol,
      horizontalArrangement1Symbol, initializeSymbol, firstInitializeSymbol, loadAdSymbol,
      adMobInterstitial2Symbol, backPressedSymbol, firstBackPressedSymbol, titleVisibleSymbol,
      titleSymbol, scrollableSymbol, textSymbol, appNameSymbol, booleanSymbol, actionBarSymbol,
      nullValueSymbol, getMessageSymbol, firstSymbol;
  /**
   * Fully qualified class names; $define hands them to Invoke.make, or run() hands them to
   * addComponentWithinRepl, to construct the components.
   */
  static final FString thunkableAdMobInterstitialClassName, horizontalArrangementClassName, labelClassName;
  /**
   * Numeric property values held as IntNum so they go through the "number" coercion in
   * setAndCoerceProperty$Ex.
   */
  static final IntNum textAlignmentValue, fontSizeValue, backgroundColorValue,
      minus2Value, minus1010Value;

  static {
    try {
      // readResolve returns the interned symbol for the name, so this instance is the same object
      // as every other use of that symbol name.
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      adLoadedSymbol = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
      // must equal the Component$Event name lookupHandler builds
      adMobInterstitial2AdLoadedMethodSymbol = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial2$AdLoaded").readResolve();
      showInterstitialAdSymbol = (SimpleSymbol) new SimpleSymbol("ShowInterstitialAd").readResolve();
      testModeSymbol = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
      adUnitIdSymbol = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
      thunkableAdMobInterstitialClassName = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
      horizontalArrangement3Symbol = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement3").readResolve();
      textAlignmentValue = IntNum.make(1);
      textAlignmentSymbol = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
      // "Text" is the Label property name; textSymbol further down ("text", lower case) is the
      // coercion type, and the two must not be swapped.
      textPropertySymbol = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      htmlFormatSymbol = (SimpleSymbol) new SimpleSymbol("HTMLFormat").readResolve();
      fontSizeValue = IntNum.make(18);
      fontSizeSymbol = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      // two words, so the color is the unsigned value 0xFFCCCCCC
      backgroundColorValue = IntNum.make(new int[] {-3355444, 0});
      backgroundColorSymbol = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      label1Symbol = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      labelClassName = new FString("com.google.appinventor.components.runtime.Label");
      horizontalArrangement2Symbol = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement2").readResolve();
      minus2Value = IntNum.make(-2);
      widthSymbol = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      numberSymbol = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      minus1010Value = IntNum.make(-1010);
      heightSymbol = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      horizontalArrangement1Symbol = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement1").readResolve();
      horizontalArrangementClassName = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      initializeSymbol = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      firstInitializeSymbol = (SimpleSymbol) new SimpleSymbol("First$Initialize").readResolve();
      loadAdSymbol = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
      adMobInterstitial2Symbol = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial2").readResolve();
      backPressedSymbol = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      firstBackPressedSymbol = (SimpleSymbol) new SimpleSymbol("First$BackPressed").readResolve();
      titleVisibleSymbol = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      scrollableSymbol = (SimpleSymbol) new SimpleSymbol("Scrollable").readResolve();
      textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      booleanSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      actionBarSymbol = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      // Key of the one global variable $define always creates; nullValueBody supplies its value.
      nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      firstSymbol = (SimpleSymbol) new SimpleSymbol("First").readResolve();
    } catch (Throwable undeclared) {
      // Any failure is passed on unchanged; thrown from a static initializer it stops the class
      // from loading.
      throw rethrow(undeclared);
    }
  }

  @Override
  public void run() {
    // the body's output is discarded; the caller's consumer is restored by runCleanup
    CallContext $ctx = CallContext.getInstance();
    // run(CallContext) reads ctx.consumer as its $result, so the values it writes in the REPL
    // branch go to this VoidConsumer.
    Consumer $result = $ctx.consumer;
    $ctx.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      // A failure is held rather than thrown straight away, so runCleanup below gets it together
      // with the saved consumer.
      run($ctx);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup($ctx, failure, $result);
  }

  /** Resets the form state, then applies everything through the REPL runtime or queues it. */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    // Runs the runtime module's body, so its module-level values, among them the REPL flag tested
    // below, are in place before this form reads them.
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // A fresh environment on each run, so bindings left by an earlier run are dropped.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(firstSymbol));
    FString fString = strings.stringAppend(misc.symbol$To$String(firstSymbol), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make((fString == null) ? null : fString.toString());
    // Cleared here and set again in $define at the point where the form binds itself, so First is
    // null while the screen is being set up.
    First = null;
    this.form$Mnname$Mnsymbol = firstSymbol;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // The REPL flag is compared by identity with Boolean.FALSE, so any other value, null included,
    // takes the immediate branch.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(firstSymbol, actionBarSymbol, Boolean.TRUE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(firstSymbol, appNameSymbol, "Shortcut_Math_Technique", textSymbol);
      runtime.setAndCoerceProperty$Ex(firstSymbol, scrollableSymbol, Boolean.TRUE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(firstSymbol, titleSymbol, "First", textSymbol);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(firstSymbol, titleVisibleSymbol, Boolean.FALSE, booleanSymbol), $result);
    }
    else
      addToFormDoAfterCreation(new Promise(formThunk));
    // The handler is bound under First$BackPressed, the name lookupHandler builds from component
    // "First" and event "BackPressed".
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(firstBackPressedSymbol, this.First$BackPressed);
    else
      addToFormEnvironment(firstBackPressedSymbol, this.First$BackPressed);
    // Queued events are registered in $define; in the REPL the delegation is registered against
    // the runtime's current form.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "First", "BackPressed");
    else
      addToEvents(firstSymbol, backPressedSymbol);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(firstInitializeSymbol, this.First$Initialize);
    else
      addToFormEnvironment(firstInitializeSymbol, this.First$Initialize);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "First", "Initialize");
    else
      addToEvents(firstSymbol, initializeSymbol);
    // Each component field is cleared before its component is queued; on the queued path $define
    // refills it after construction.
    this.Horizontal_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(firstSymbol, horizontalArrangementClassName, horizontalArrangement1Symbol, horizontalArrangement1Thunk), $result);
    else
      addToComponents(firstSymbol, horizontalArrangementClassName, horizontalArrangement1Symbol, horizontalArrangement1ComponentThunk);
    this.Horizontal_Arrangement2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(firstSymbol, horizontalArrangementClassName, horizontalArrangement2Symbol, horizontalArrangement2Thunk), $result);
    else
      addToComponents(firstSymbol, horizontalArrangementClassName, horizontalArrangement2Symbol, horizontalArrangement2ComponentThunk);
    this.Label1 = null;
    // The container here is Horizontal_Arrangement2, not the form, so Label1 is created inside it;
    // the label must be queued after its parent so that $define finds the parent already bound.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement2Symbol, labelClassName, label1Symbol, label1Thunk), $result);
    else
      addToComponents(horizontalArrangement2Symbol, labelClassName, label1Symbol, label1ComponentThunk);
    this.Horizontal_Arrangement3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(firstSymbol, horizontalArrangementClassName, horizontalArrangement3Symbol, horizontalArrangement3Thunk), $result);
    else
      addToComponents(firstSymbol, horizontalArrangementClassName, horizontalArrangement3Symbol, horizontalArrangement3ComponentThunk);
    this.AdMob_Interstitial2 = null;
    // non-visible, but queued the same way, with the form as its container
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(firstSymbol, thunkableAdMobInterstitialClassName, adMobInterstitial2Symbol, adMobInterstitial2Thunk), $result);
    else
      addToComponents(firstSymbol, thunkableAdMobInterstitialClassName, adMobInterstitial2Symbol, adMobInterstitial2ComponentThunk);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(adMobInterstitial2AdLoadedMethodSymbol, this.AdMob_Interstitial2$AdLoaded);
    else
      addToFormEnvironment(adMobInterstitial2AdLoadedMethodSymbol, this.AdMob_Interstitial2$AdLoaded);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMob_Interstitial2", "AdLoaded");
    else
      addToEvents(adMobInterstitial2Symbol, adLoadedSymbol);
    // Reached on both paths, after all bindings and queue entries for this form are in place.
    runtime.initRuntime();
  }

  /** Form properties for the queued path; same values as the REPL branch of run(). */
  static Object formBody() throws Throwable {
    // Queued-path twin of the REPL property block in run(CallContext); both must be changed
    // together or the two paths will differ.
    runtime.setAndCoerceProperty$Ex(firstSymbol, actionBarSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(firstSymbol, appNameSymbol, "Shortcut_Math_Technique", textSymbol);
    runtime.setAndCoerceProperty$Ex(firstSymbol, scrollableSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(firstSymbol, titleSymbol, "First", textSymbol);
    return runtime.setAndCoerceProperty$Ex(firstSymbol, titleVisibleSymbol, Boolean.FALSE, booleanSymbol);
  }

  public Object First$BackPressed() throws Throwable {
    // Makes this form the runtime's current form before the primitive runs.
    runtime.setThisForm();
    // Calls the close-screen primitive with an empty argument list and an empty type list.
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }

  public Object First$Initialize() throws Throwable {
    // The same current-form step as BackPressed, done before the component call.
    runtime.setThisForm();
    // Finds the interstitial by the symbol AdMob_Interstitial2, so this fails unless that
    // component has been created under that name; loading it then leads to AdLoaded below.
    return runtime.callComponentMethod(adMobInterstitial2Symbol, loadAdSymbol, LList.Empty, LList.Empty);
  }

  /**
   * REPL thunk for Horizontal_Arrangement1; its twin below runs on the queued path, and the two
   * must be kept identical.
   */
  static Object horizontalArrangement1Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, heightSymbol, minus1010Value, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, minus2Value, numberSymbol);
  }

  /**
   * Queued-path copy of horizontalArrangement1Body; $define runs it in its property pass.
   */
  static Object horizontalArrangement1ComponentBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, heightSymbol, minus1010Value, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, minus2Value, numberSymbol);
  }

  /**
   * Height and width both use minus2Value here, while arrangements 1 and 3 use minus1010Value for
   * their height.
   */
  static Object horizontalArrangement2Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, heightSymbol, minus2Value, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, widthSymbol, minus2Value, numberSymbol);
  }

  static Object horizontalArrangement2ComponentBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, heightSymbol, minus2Value, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, widthSymbol, minus2Value, numberSymbol);
  }

  /** Label1; its Text is a placeholder, the page's content not being in the first commit. */
  static Object label1Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label1Symbol, backgroundColorSymbol, backgroundColorValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontSizeSymbol, fontSizeValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, htmlFormatSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, heightSymbol, minus2Value, numberSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, "First", textSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, textAlignmentSymbol, textAlignmentValue, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(label1Symbol, widthSymbol, minus2Value, numberSymbol);
  }

  /**
   * Queued-path twin of label1Body, with the same seven properties in the same order.
   */
  static Object label1ComponentBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(label1Symbol, backgroundColorSymbol, backgroundColorValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontSizeSymbol, fontSizeValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, htmlFormatSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, heightSymbol, minus2Value, numberSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, "First", textSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, textAlignmentSymbol, textAlignmentValue, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(label1Symbol, widthSymbol, minus2Value, numberSymbol);
  }

  /**
   * The same values as Horizontal_Arrangement1, set on the third arrangement.
   */
  static Object horizontalArrangement3Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, heightSymbol, minus1010Value, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, widthSymbol, minus2Value, numberSymbol);
  }

  static Object horizontalArrangement3ComponentBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, heightSymbol, minus1010Value, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, widthSymbol, minus2Value, numberSymbol);
  }

  /**
   * REPL-path properties of the interstitial; TestMode is set to FALSE.
   */
  static Object adMobInterstitial2Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(adMobInterstitial2Symbol, adUnitIdSymbol, "ca-app-pub-0000000000000000/0000000000", textSymbol);
    return runtime.setAndCoerceProperty$Ex(adMobInterstitial2Symbol, testModeSymbol, Boolean.FALSE, booleanSymbol);
  }

  /**
   * Queued-path twin of adMobInterstitial2Body.
   */
  static Object adMobInterstitial2ComponentBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(adMobInterstitial2Symbol, adUnitIdSymbol, "ca-app-pub-0000000000000000/0000000000", textSymbol);
    return runtime.setAndCoerceProperty$Ex(adMobInterstitial2Symbol, testModeSymbol, Boolean.FALSE, booleanSymbol);
  }

  /** Shows the interstitial as soon as it has loaded. */
  public Object AdMob_Interstitial2$AdLoaded() throws Throwable {
    // This completes the chain First$Initialize, then LoadAd, then this AdLoaded handler, then
    // ShowInterstitialAd.
    runtime.setThisForm();
    return runtime.callComponentMethod(adMobInterstitial2Symbol, showInterstitialAdSymbol, LList.Empty, LList.Empty);
  }

  @Override
  public void onCreate(Bundle $icicle) {
    // Set before super.onCreate, so the setting is already in place while Form's own onCreate
    // runs.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate($icicle);
  }

  /** Discards the message. */
  public void androidLogForm(Object message) {
  }

  /**
   * Each call builds the log text and passes it to androidLogForm before storing the binding; a
   * second put under the same symbol replaces the earlier value.
   */
  public void addToFormEnvironment(Symbol symbol, Object any) {
    Object[] arg0 = { symbol, this.form$Mnenvironment , any };
    Object formatToString;
    formatToString = Format.formatToString(0, "Adding ~A to env ~A with value ~A", arg0);
    this.androidLogForm(formatToString);
    this.form$Mnenvironment.put(symbol, any);
  }

  public Object lookupInFormEnvironment(Symbol symbol, Object default$Mnvalue) {
    // Returns the default both when the environment is null and when the symbol is unbound.
    if (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol))
      return this.form$Mnenvironment.get(symbol);
    return default$Mnvalue;
  }
  public Object lookupInFormEnvironment(Symbol symbol) {
    // The literal false autoboxes to Boolean.FALSE, so callers get FALSE, not null, for names that
    // are not bound.
    return lookupInFormEnvironment(symbol, false);
  }
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    // Tests binding only, so a symbol bound to null still counts as bound.
    return this.form$Mnenvironment.isBound(symbol);
  }
  public void addToGlobalVarEnvironment(Symbol symbol, Object any) {
    Object[] arg0 = { symbol, this.global$Mnvar$Mnenvironment , any };
    Object formatToString;
    formatToString = Format.formatToString(0, "Adding ~A to env ~A with value ~A", arg0);
    this.androidLogForm(formatToString);
    this.global$Mnvar$Mnenvironment.put(symbol, any);
  }
  public void addToEvents(Object objectName, Object eventName) {
    // Pushes the pair (objectName . eventName) onto the front; $define reads car as the component
    // and cdr as the event.
    this.events$Mnto$Mnregister = lists.cons(lists.cons(objectName, eventName), this.events$Mnto$Mnregister);
  }
  public void addToComponents(Object parentName, Object componentType, Object objectName, Object initThunk) {
    // Each entry is the list (parent type name thunk); $define reads them back with car, cadr,
    // caddr and cadddr.
    this.components$Mnto$Mncreate = lists.cons(LList.list4(parentName, componentType, objectName, initThunk), this.components$Mnto$Mncreate);
  }
  public void addToGlobalVars(Object symbol, Object expr) {
    // Entries are (symbol thunk); $define reverses the list and calls each thunk to get the value.
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(symbol, expr), this.global$Mnvars$Mnto$Mncreate);
  }
  public void addToFormDoAfterCreation(Object init$Mnthunk) {
    // Pushed on the front and reversed in $define, so the thunks are forced in the order they were
    // added.
    this.form$Mndo$Mnafter$Mncreation = lists.cons(init$Mnthunk, this.form$Mndo$Mnafter$Mncreation);
  }
  public void sendError(Object error) {
    // A null error is passed on as null rather than as the string "null".
    RetValManager.sendError((error == null) ? null : error.toString());
  }

  public void processException(Object ex) {
    try {
      // Looks up the getMessage part of the exception object and calls it, so the message comes
      // from ex.getMessage().
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
      // The dialog title is the error type for a YailRuntimeError and "Runtime Error" for anything
      // else; a null message is passed through as null.
      RuntimeErrorAlert.alert(this, (message == null)? null : message.toString(), (ex instanceof YailRuntimeError)? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    // Stays true only when the component is known, matches by identity, and its handler ran
    // without throwing.
    boolean r = true;
    // The component name is turned into the same kind of symbol key that addToFormEnvironment used
    // when it bound the component.
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    if (isBoundInFormEnvironment(componentSymbol)) {
      // Compared by identity, so a different object bound under the same name gets no handler call
      // and the method returns false.
      if (lookupInFormEnvironment(componentSymbol) == component) {
        // Resolves component and event to the name the handler was bound under; an unbound name
        // yields Boolean.FALSE from lookupInFormEnvironment.
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The event arguments become a Scheme list starting at index 0 and are applied to the
          // handler.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        } catch (PermissionException e) {
          e.printStackTrace();
          // only the form's own PermissionNeeded event is reported as an error
          if (this != component || !IsEqual.apply(eventName, "PermissionNeeded")) {
            PermissionDenied(component, eventName, e.getPermissionNeeded());
          }
          else {
            processException(e);
          }
          // A permission failure counts as not handled, whichever of the two reports above was
          // chosen.
          r = false;
        } catch (Throwable e) {
          androidLogForm(e.getMessage());
          e.printStackTrace();
          processException(e);
          r = false;
        }
      }
      else
        r = false;
    }
    else {
      // An unknown component name drops the delegation for this name and event, so later events of
      // that pair no longer come here.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      r = false;
    }
    return r;
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    // Null names are passed on as null; the resulting full event name is then looked up as a
    // symbol in the form environment.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null)
      ? null
      : componentName.toString(), (eventName == null)
      ? null
      : eventName.toString())));
  }

  /**
   * Runs the body, binds the form under its name, registers events, creates global variables,
   * forces the after-creation thunks, then creates, configures and initializes the components.
   */
  @Override
  public void $define() {
    try {
      // Makes Scheme the default language before run() evaluates anything.
      Language.setDefaults(Scheme.getInstance());
      try {
        // An Exception from run() is logged and shown in an alert, but setup still goes on with
        // whatever was queued before the failure.
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      // The static First is set only after run(), which had cleared it.
      First = this;
      // Binding the form under "First" lets descriptors whose parent is firstSymbol resolve to
      // this form, and lets dispatchEvent's identity check pass for the form's own events.
      addToFormEnvironment(firstSymbol, this);
      Pair eventPair;
      // Walks the list newest first: on the queued path it registers AdLoaded for
      // AdMob_Interstitial2, then Initialize and BackPressed for First.
      for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = eventPair.getCdr()) {
        try { eventPair = (Pair) rest; } catch (ClassCastException e) { throw new WrongType(e, "arg0", -2, rest); }
        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentNameText = (componentName == null) ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentNameText, (eventName == null)? null : eventName.toString());
      }
      try {
        // Queued last but placed first by the reverse below, so *the-null-value* is bound before
        // any other global variable.
        addToGlobalVars(nullValueSymbol, nullValueThunk);
        // Reversal restores the order in which the variables were added; each thunk is called and
        // its result stored under the variable's symbol.
        LList var$Mnval$Mnpairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        Pair varValPair;
        for (Object rest = var$Mnval$Mnpairs; rest != LList.Empty; rest = varValPair.getCdr()) {
          try { varValPair = (Pair) rest; } catch (ClassCastException e) { throw new WrongType(e, "arg0", -2, rest); }
          Object varVal = varValPair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          Symbol sym;
          try { sym = (Symbol) var; } catch (ClassCastException e) { throw new WrongType(e, "add-to-global-var-environment", 0, var); }
          // For the one entry added here, nullValueThunk returns null, so *the-null-value* is
          // bound to Java null.
          addToGlobalVarEnvironment(sym, Scheme.applyToArgs.apply1(valThunk));
        }
        Pair thunkPair;
        // Forcing runs each promise's thunk; on the queued path that is formThunk, so the form's
        // properties are set before any component is created.
        for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
          try { thunkPair = (Pair) rest; } catch (ClassCastException e) { throw new WrongType(e, "arg0", -2, rest); }
          misc.force(thunkPair.getCar());
        }
        // Reversal gives the order of the addToComponents calls: Horizontal_Arrangement1,
        // Horizontal_Arrangement2, Label1, Horizontal_Arrangement3, AdMob_Interstitial2. Because
        // of that order Label1's container is already bound when it is created.
        LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
        // create every component and bind it to its field and name
        Pair createPair;
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
          try { createPair = (Pair) rest; } catch (ClassCastException e) { throw new WrongType(e, "arg0", -2, rest); }
          Object componentInfo = createPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try { containerSymbol = (Symbol) containerName; } catch (ClassCastException e) { throw new WrongType(e, "lookup-in-form-environment", 0, containerName); }
          // The container must already be bound; an unbound name yields Boolean.FALSE, which is
          // then passed to the constructor in place of a container.
          Object componentContainer = lookupInFormEnvironment(containerSymbol);
          // Builds an instance of the named class with the container as its single constructor
          // argument.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Stores the new object in the field named after the component, so each of those fields
          // must exist under exactly that name.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          Symbol sym;
          try { sym = (Symbol) componentName; } catch (ClassCastException e) { throw new WrongType(e, "add-to-form-environment", 0, componentName); }
          addToFormEnvironment(sym, componentObject);
        }
        // apply the designer properties of every component
        Pair initPair;
        // The properties pass runs only after all components exist, so a thunk may refer to any
        // component.
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
          try { initPair = (Pair) rest; } catch (ClassCastException e) { throw new WrongType(e, "arg0", -2, rest); }
          Object componentInfo = initPair.getCar();
          Object init$Mnthunk = lists.cadddr.apply1(componentInfo);
          // A FALSE in the thunk slot means that component has no property thunk and is skipped;
          // every descriptor queued here has one.
          if (init$Mnthunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(init$Mnthunk);
          }
        }
        // call Initialize on each component, once all exist and have their properties
        Pair callPair;
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = callPair.getCdr()) {
          try { callPair = (Pair) rest; } catch (ClassCastException e) { throw new WrongType(e, "arg0", -2, rest); }
          Object componentInfo = callPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          // Reads the component back from its field, set in the creation pass, and hands it to
          // callInitialize.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      }
      catch (YailRuntimeError e) {
        // Only YailRuntimeError is shown as an alert here; any other failure reaches the outer
        // catch and is rethrown unchanged.
        processException(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /** Thunk for *the-null-value*, whose global value is Java null. */
  static Object nullValueBody() {
    // Called once through nullValueThunk when $define sets up the global variables.
    return null;
  }

  /**
   * Each selector matches the case First$frame uses for it; numArgs packs (max << 12) | min.
   */
  public First() {
    // Registers this instance with Kawa's module table before any method wrapper is built.
    ModuleInfo.register(this);
    // The frame gets $main so each selector can call back into this instance.
    First$frame frame = new First$frame();
    frame.$main = this;
    // With the packing (max << 12) | min, 4097 is (1 << 12) | 1, so exactly one argument.
    this.onCreate = new ModuleMethod(frame, 1, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSymbol, 4097);
    // 8194 is (2 << 12) | 2, so exactly two arguments.
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSymbol, 8194);
    // 8193 is (2 << 12) | 1, so one or two arguments, matching the two overloads of
    // lookupInFormEnvironment.
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSymbol, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSymbol, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSymbol, 8194);
    // 16388 is (4 << 12) | 4, so exactly four arguments, the same count as addToComponents and
    // dispatchEvent take.
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSymbol, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSymbol, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSymbol, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 12, sendErrorSymbol, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSymbol, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 15, lookupHandlerSymbol, 8194);
    // A numArgs of 0 means no arguments; the thunks have no name, so null is passed where a name
    // would go.
    nullValueThunk = new ModuleMethod(frame, 16, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime1019392478567807781.scm:581");
    this.$define = new ModuleMethod(frame, 17, "$define", 0);
    formThunk = new ModuleMethod(frame, 18, null, 0);
    // The event handlers also take no arguments, and their names are the keys run() binds them
    // under.
    this.First$BackPressed = new ModuleMethod(frame, 19, firstBackPressedSymbol, 0);
    this.First$Initialize = new ModuleMethod(frame, 20, firstInitializeSymbol, 0);
    horizontalArrangement1Thunk = new ModuleMethod(frame, 21, null, 0);
    horizontalArrangement1ComponentThunk = new ModuleMethod(frame, 22, null, 0);
    horizontalArrangement2Thunk = new ModuleMethod(frame, 23, null, 0);
    horizontalArrangement2ComponentThunk = new ModuleMethod(frame, 24, null, 0);
    label1Thunk = new ModuleMethod(frame, 25, null, 0);
    label1ComponentThunk = new ModuleMethod(frame, 26, null, 0);
    horizontalArrangement3Thunk = new ModuleMethod(frame, 27, null, 0);
    horizontalArrangement3ComponentThunk = new ModuleMethod(frame, 28, null, 0);
    adMobInterstitial2Thunk = new ModuleMethod(frame, 29, null, 0);
    adMobInterstitial2ComponentThunk = new ModuleMethod(frame, 30, null, 0);
    this.AdMob_Interstitial2$AdLoaded = new ModuleMethod(frame, 31, adMobInterstitial2AdLoadedMethodSymbol, 0);
  }

  /** Throws any Throwable without declaring or wrapping it. */
  private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(Throwable x) throws T {
    // The unchecked cast lets a checked Throwable pass through as if it were unchecked; callers
    // write throw rethrow(x) so that their path ends there.
    throw (T) x;
  }
}
