/*
 * Builds one app screen as a Scheme module whose body, `run(CallContext)`, records the screen's
 * properties, its event handlers and a small component tree: three horizontal arrangements, a
 * label inside the second and an ad banner inside the third. When the REPL flag is set, each item
 * is applied to the live runtime at once. Otherwise it is queued in list fields, which `$define`
 * later walks to register events, evaluate globals, force after-creation promises and create,
 * configure and initialize each component. Events come back through `dispatchEvent`, which finds
 * handler procedures in the form environment. Every `ModuleMethod` built in the constructor
 * carries a selector that `SecondFrame` maps back to a method here.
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
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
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
 * Acts as both the Android form and the Kawa module: `run()` fills the form's state, and `$define`
 * turns that state into live components, in that order.
 */
public class Second extends Form implements Runnable {
  /**
   * Set to `FALSE` at the start of `run`; nothing shown here reads it.
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Maps component names, the form's own name and handler names such as `Second$Initialize` to
   * their objects. `dispatchEvent` and the component-creation pass in `$define` both read it, so a
   * name missing here makes its events and its children fail.
   */
  public Environment form$Mnenvironment;
  /**
   * Named by appending "-global-vars" to the form's symbol name, so it stays separate from the
   * form environment; `$define` stores each evaluated global value here.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Reset to null by `run` and set to this instance by `$define` only after `run` returns, so it
   * stays null while the body is being evaluated.
   */
  public static Second Second = null;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Each of these four queues grows by cons at the front, so it holds the newest entry first;
   * `$define` reverses three of them to process entries in the order `run` queued them.
   */
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Zero-argument procedure that `$define` pairs with `*the-null-value*` as the last global
   * variable it evaluates.
   */
  static ModuleMethod nullValueThunk = null;
  /**
   * Wrapped in a `Promise` and queued for after creation when not in the REPL; forcing it sets the
   * screen properties.
   */
  static ModuleMethod formThunk = null;
  /**
   * Each component has two thunks whose bodies set the same properties. The plain one goes to
   * `addComponentWithinRepl`, and the `Component` one is queued through `addToComponents` for
   * `$define`.
   */
  static ModuleMethod horizontalArrangement1Thunk = null;
  static ModuleMethod horizontalArrangement1ComponentThunk = null;
  static ModuleMethod horizontalArrangement2Thunk = null;
  static ModuleMethod horizontalArrangement2ComponentThunk = null;
  static ModuleMethod label1Thunk = null;
  static ModuleMethod label1ComponentThunk = null;
  static ModuleMethod horizontalArrangement3Thunk = null;
  static ModuleMethod horizontalArrangement3ComponentThunk = null;
  static ModuleMethod adMobBanner2Thunk = null;
  static ModuleMethod adMobBanner2ComponentThunk = null;
  /**
   * Component fields are written by reflection in `$define` through `SlotSet`, using the
   * component's name symbol. Each field name must therefore match its symbol text exactly, for
   * example `AdMob_Banner2`.
   */
  public ThunkableAdMobBanner AdMob_Banner2;
  static final SimpleSymbol adMobBanner2AdLoadedMethodSymbol;
  public HorizontalArrangement Horizontal_Arrangement1;
  public HorizontalArrangement Horizontal_Arrangement2;
  public HorizontalArrangement Horizontal_Arrangement3;
  public Label Label1;
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol sendErrorSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  static final SimpleSymbol adLoadedSymbol;
  static final SimpleSymbol visibleSymbol;
  static final FString thunkableAdMobBannerClassName2;
  static final SimpleSymbol testModeSymbol;
  static final SimpleSymbol adUnitIdSymbol;
  static final FString thunkableAdMobBannerClassName1;
  static final FString horizontalArrangementClassName6;
  static final IntNum minus1010Value2;
  static final SimpleSymbol horizontalArrangement3Symbol;
  static final FString horizontalArrangementClassName5;
  static final FString labelClassName2;
  static final IntNum textAlignmentValue;
  static final SimpleSymbol textAlignmentSymbol;
  static final SimpleSymbol textPropertySymbol;
  static final SimpleSymbol htmlFormatSymbol;
  static final IntNum fontSizeValue;
  static final SimpleSymbol fontSizeSymbol;
  static final IntNum backgroundColorValue;
  static final SimpleSymbol backgroundColorSymbol;
  static final SimpleSymbol label1Symbol;
  static final FString labelClassName1;
  static final FString horizontalArrangementClassName4;
  static final SimpleSymbol horizontalArrangement2Symbol;
  static final FString horizontalArrangementClassName3;
  static final FString horizontalArrangementClassName2;
  static final IntNum minus2Value;
  static final SimpleSymbol widthSymbol;
  static final SimpleSymbol numberSymbol;
  static final IntNum minus1010Value1;
  static final SimpleSymbol heightSymbol;
  static final SimpleSymbol horizontalArrangement1Symbol;
  static final FString horizontalArrangementClassName1;
  static final SimpleSymbol backPressedSymbol;
  static final SimpleSymbol secondBackPressedSymbol;
  static final SimpleSymbol initializeSymbol;
  static final SimpleSymbol secondInitializeSymbol;
  static final SimpleSymbol loadAdSymbol;
  static final SimpleSymbol adMobBanner2Symbol;
  static final SimpleSymbol titleVisibleSymbol;
  static final SimpleSymbol titleSymbol;
  static final SimpleSymbol scrollableSymbol;
  static final SimpleSymbol textSymbol;
  static final SimpleSymbol appNameSymbol;
  static final SimpleSymbol booleanSymbol;
  static final SimpleSymbol actionBarSymbol;
  static final SimpleSymbol nullValueSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol secondSymbol;
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Second$Initialize;
  public final ModuleMethod Second$BackPressed;
  public final ModuleMethod AdMob_Banner2$AdLoaded;

  static {
    try {
      // `readResolve` gives back the shared symbol for each name, so these symbols match ones made
      // later by `string->symbol` in `dispatchEvent` and `lookupHandler`.
      lookupHandlerSymbol = ((SimpleSymbol)(new SimpleSymbol("lookup-handler").readResolve()));
      dispatchEventSymbol = ((SimpleSymbol)(new SimpleSymbol("dispatchEvent").readResolve()));
      sendErrorSymbol = ((SimpleSymbol)(new SimpleSymbol("send-error").readResolve()));
      addToFormDoAfterCreationSymbol = ((SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation").readResolve()));
      addToGlobalVarsSymbol = ((SimpleSymbol)(new SimpleSymbol("add-to-global-vars").readResolve()));
      addToComponentsSymbol = ((SimpleSymbol)(new SimpleSymbol("add-to-components").readResolve()));
      addToEventsSymbol = ((SimpleSymbol)(new SimpleSymbol("add-to-events").readResolve()));
      addToGlobalVarEnvironmentSymbol = ((SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment").readResolve()));
      isBoundInFormEnvironmentSymbol = ((SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment").readResolve()));
      lookupInFormEnvironmentSymbol = ((SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment").readResolve()));
      addToFormEnvironmentSymbol = ((SimpleSymbol)(new SimpleSymbol("add-to-form-environment").readResolve()));
      androidLogFormSymbol = ((SimpleSymbol)(new SimpleSymbol("android-log-form").readResolve()));
      adLoadedSymbol = ((SimpleSymbol)(new SimpleSymbol("AdLoaded").readResolve()));
      adMobBanner2AdLoadedMethodSymbol = ((SimpleSymbol)(new SimpleSymbol("AdMob_Banner2$AdLoaded").readResolve()));
      visibleSymbol = ((SimpleSymbol)(new SimpleSymbol("Visible").readResolve()));
      thunkableAdMobBannerClassName2 = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      testModeSymbol = ((SimpleSymbol)(new SimpleSymbol("TestMode").readResolve()));
      adUnitIdSymbol = ((SimpleSymbol)(new SimpleSymbol("AdUnitID").readResolve()));
      thunkableAdMobBannerClassName1 = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      horizontalArrangementClassName6 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      minus1010Value2 = IntNum.make(-1010);
      horizontalArrangement3Symbol = ((SimpleSymbol)(new SimpleSymbol("Horizontal_Arrangement3").readResolve()));
      horizontalArrangementClassName5 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      labelClassName2 = new FString("com.google.appinventor.components.runtime.Label");
      textAlignmentValue = IntNum.make(1);
      textAlignmentSymbol = ((SimpleSymbol)(new SimpleSymbol("TextAlignment").readResolve()));
      textPropertySymbol = ((SimpleSymbol)(new SimpleSymbol("Text").readResolve()));
      htmlFormatSymbol = ((SimpleSymbol)(new SimpleSymbol("HTMLFormat").readResolve()));
      fontSizeValue = IntNum.make(18);
      fontSizeSymbol = ((SimpleSymbol)(new SimpleSymbol("FontSize").readResolve()));
      // two words, so the color is the unsigned value 0xFFCCCCCC
      backgroundColorValue = IntNum.make(new int[] {-3355444, 0});
      backgroundColorSymbol = ((SimpleSymbol)(new SimpleSymbol("BackgroundColor").readResolve()));
      label1Symbol = ((SimpleSymbol)(new SimpleSymbol("Label1").readResolve()));
      labelClassName1 = new FString("com.google.appinventor.components.runtime.Label");
      horizontalArrangementClassName4 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      horizontalArrangement2Symbol = ((SimpleSymbol)(new SimpleSymbol("Horizontal_Arrangement2").readResolve()));
      horizontalArrangementClassName3 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      horizontalArrangementClassName2 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      minus2Value = IntNum.make(-2);
      widthSymbol = ((SimpleSymbol)(new SimpleSymbol("Width").readResolve()));
      numberSymbol = ((SimpleSymbol)(new SimpleSymbol("number").readResolve()));
      minus1010Value1 = IntNum.make(-1010);
      heightSymbol = ((SimpleSymbol)(new SimpleSymbol("Height").readResolve()));
      horizontalArrangement1Symbol = ((SimpleSymbol)(new SimpleSymbol("Horizontal_Arrangement1").readResolve()));
      horizontalArrangementClassName1 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      backPressedSymbol = ((SimpleSymbol)(new SimpleSymbol("BackPressed").readResolve()));
      secondBackPressedSymbol = ((SimpleSymbol)(new SimpleSymbol("Second$BackPressed").readResolve()));
      initializeSymbol = ((SimpleSymbol)(new SimpleSymbol("Initialize").readResolve()));
      secondInitializeSymbol = ((SimpleSymbol)(new SimpleSymbol("Second$Initialize").readResolve()));
      loadAdSymbol = ((SimpleSymbol)(new SimpleSymbol("LoadAd").readResolve()));
      adMobBanner2Symbol = ((SimpleSymbol)(new SimpleSymbol("AdMob_Banner2").readResolve()));
      titleVisibleSymbol = ((SimpleSymbol)(new SimpleSymbol("TitleVisible").readResolve()));
      titleSymbol = ((SimpleSymbol)(new SimpleSymbol("Title").readResolve()));
      scrollableSymbol = ((SimpleSymbol)(new SimpleSymbol("Scrollable").readResolve()));
      textSymbol = ((SimpleSymbol)(new SimpleSymbol("text").readResolve()));
      appNameSymbol = ((SimpleSymbol)(new SimpleSymbol("AppName").readResolve()));
      booleanSymbol = ((SimpleSymbol)(new SimpleSymbol("boolean").readResolve()));
      actionBarSymbol = ((SimpleSymbol)(new SimpleSymbol("ActionBar").readResolve()));
      nullValueSymbol = ((SimpleSymbol)(new SimpleSymbol("*the-null-value*").readResolve()));
      getMessageSymbol = ((SimpleSymbol)(new SimpleSymbol("getMessage").readResolve()));
      secondSymbol = ((SimpleSymbol)(new SimpleSymbol("Second").readResolve()));
    } catch (Throwable undeclared) {
      // Any failure here leaves as an unchecked throw through `rethrow`, which makes the class
      // fail to initialize.
      throw rethrow(undeclared);
    }
  }

  /**
   * Entry point used by `$define`. It swaps the context's consumer for `VoidConsumer` so values
   * written by the body are discarded, runs the body, and then hands the saved consumer and any
   * failure to `ModuleBody.runCleanup`.
   */
  @Override
  public void run() {
    CallContext $ctx = CallContext.getInstance();
    Consumer $result = $ctx.consumer;
    $ctx.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run($ctx);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup($ctx, failure, $result);
  }

  /**
   * Module body. Each block tests the REPL flag on its own and either acts on the running screen
   * now or queues the same item for `$define`. Queue order matters, because `$define` replays each
   * queue in the order written here.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    // The runtime module must have run before its static flags and helpers, such as the REPL flag
    // tested below, are read.
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment is named after the screen symbol, giving "Second".
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(secondSymbol));
    FString fString = strings.stringAppend(misc.symbol$To$String(secondSymbol), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make((fString == null) ? null : fString.toString());
    Second = null;
    this.form$Mnname$Mnsymbol = secondSymbol;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In the REPL the screen properties are set straight away; otherwise the same five setters run
    // later from `formBody`, when `$define` forces the queued promise.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(secondSymbol, actionBarSymbol, Boolean.TRUE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(secondSymbol, appNameSymbol, "Shortcut_Math_Technique", textSymbol);
      runtime.setAndCoerceProperty$Ex(secondSymbol, scrollableSymbol, Boolean.TRUE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(secondSymbol, titleSymbol, "Second", textSymbol);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(secondSymbol, titleVisibleSymbol, Boolean.FALSE, booleanSymbol), $result);
    }
    else
      addToFormDoAfterCreation(new Promise(formThunk));
    // Each handler is first bound under its full name, then its event is registered.
    // `lookupHandler` needs the binding to exist before `dispatchEvent` can call the handler.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(secondInitializeSymbol, this.Second$Initialize);
    else
      addToFormEnvironment(secondInitializeSymbol, this.Second$Initialize);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Second", "Initialize");
    else
      addToEvents(secondSymbol, initializeSymbol);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(secondBackPressedSymbol, this.Second$BackPressed);
    else
      addToFormEnvironment(secondBackPressedSymbol, this.Second$BackPressed);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Second", "BackPressed");
    else
      addToEvents(secondSymbol, backPressedSymbol);
    // The field is cleared before creation, and `$define` fills it again by reflection once the
    // component object exists.
    this.Horizontal_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(secondSymbol, horizontalArrangementClassName1, horizontalArrangement1Symbol, horizontalArrangement1Thunk), $result);
    else
      addToComponents(secondSymbol, horizontalArrangementClassName2, horizontalArrangement1Symbol, horizontalArrangement1ComponentThunk);
    this.Horizontal_Arrangement2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(secondSymbol, horizontalArrangementClassName3, horizontalArrangement2Symbol, horizontalArrangement2Thunk), $result);
    else
      addToComponents(secondSymbol, horizontalArrangementClassName4, horizontalArrangement2Symbol, horizontalArrangement2ComponentThunk);
    // `Label1` is the only component whose parent is `Horizontal_Arrangement2`, so it is queued
    // after that arrangement, and its parent is already in the form environment when `$define`
    // creates it.
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement2Symbol, labelClassName1, label1Symbol, label1Thunk), $result);
    else
      addToComponents(horizontalArrangement2Symbol, labelClassName2, label1Symbol, label1ComponentThunk);
    this.Horizontal_Arrangement3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(secondSymbol, horizontalArrangementClassName5, horizontalArrangement3Symbol, horizontalArrangement3Thunk), $result);
    else
      addToComponents(secondSymbol, horizontalArrangementClassName6, horizontalArrangement3Symbol, horizontalArrangement3ComponentThunk);
    // The banner's parent is `Horizontal_Arrangement3`, which is queued just above it; swapping
    // these two blocks would make the parent lookup in `$define` return `FALSE` instead of a
    // container.
    this.AdMob_Banner2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement3Symbol, thunkableAdMobBannerClassName1, adMobBanner2Symbol, adMobBanner2Thunk), $result);
    else
      addToComponents(horizontalArrangement3Symbol, thunkableAdMobBannerClassName2, adMobBanner2Symbol, adMobBanner2ComponentThunk);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      runtime.addToCurrentFormEnvironment(adMobBanner2AdLoadedMethodSymbol, this.AdMob_Banner2$AdLoaded);
    else
      addToFormEnvironment(adMobBanner2AdLoadedMethodSymbol, this.AdMob_Banner2$AdLoaded);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMob_Banner2", "AdLoaded");
    else
      addToEvents(adMobBanner2Symbol, adLoadedSymbol);
    // Called last, once every property, handler and component of the body has been applied or
    // queued.
    runtime.initRuntime();
  }

  /**
   * Screen-level properties applied after creation when not in the REPL; the value of the last
   * setter becomes the promise's result.
   */
  static Object formBody() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(secondSymbol, actionBarSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(secondSymbol, appNameSymbol, "Shortcut_Math_Technique", textSymbol);
    runtime.setAndCoerceProperty$Ex(secondSymbol, scrollableSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(secondSymbol, titleSymbol, "Second", textSymbol);
    return runtime.setAndCoerceProperty$Ex(secondSymbol, titleVisibleSymbol, Boolean.FALSE, booleanSymbol);
  }

  /**
   * Initialize handler. It sets the current form for the runtime and then calls the banner's
   * `LoadAd` with empty argument and type lists.
   */
  public Object Second$Initialize() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callComponentMethod(adMobBanner2Symbol, loadAdSymbol, LList.Empty, LList.Empty);
  }

  /**
   * Back-button handler. It runs the `close screen` primitive with no arguments, so the screen
   * closes rather than doing anything else.
   */
  public Object Second$BackPressed() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }

  /**
   * The REPL thunk and the queued thunk for each component are identical copies; a property change
   * has to be made in both or the two modes will differ.
   */
  static Object horizontalArrangement1Body() throws Throwable
  {
    // Height and width are set in this order, and the width setter's result is returned as the
    // thunk's value.
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, heightSymbol, minus1010Value1, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, minus2Value, numberSymbol);
  }

  static Object horizontalArrangement1ComponentBody() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, heightSymbol, minus1010Value1, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthSymbol, minus2Value, numberSymbol);
  }

  static Object horizontalArrangement2Body() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, heightSymbol, minus2Value, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, widthSymbol, minus2Value, numberSymbol);
  }

  static Object horizontalArrangement2ComponentBody() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, heightSymbol, minus2Value, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, widthSymbol, minus2Value, numberSymbol);
  }

  /**
   * Configures the label before its text is set: background color from the two-word constant, font
   * size 18, HTML format on and height. The text that follows uses `<br>` tags, which depend on
   * HTML format being on. Alignment and width come last.
   */
  static Object label1Body() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(label1Symbol, backgroundColorSymbol, backgroundColorValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontSizeSymbol, fontSizeValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, htmlFormatSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, heightSymbol, minus2Value, numberSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, "\u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be <br><br>  \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be!!! \u09ae\u09a8\u09c7 \u09b0\u09be\u0996\u09be\u09b0 \u09b8\u09b9\u099c \u0989\u09aa\u09be\u09df <br><br>  \u09aa\u09bf\u098f\u09b8\u09b8\u09bf\u09b0 \u09ac\u09bf\u09ad\u09bf\u09a8\u09cd\u09a8 \u09a8\u09bf\u09df\u09cb\u0997 \u09aa\u09b0\u09c0\u0995\u09cd\u09b7\u09be\u09df \u098f\u0996\u09be\u09a8 \u09a5\u09c7\u0995\u09c7 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8 \u0986\u09b8\u09c7 \u0964<br><br>   \u09e7 \u09a5\u09c7\u0995\u09c7 \u09e7\u09e6\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e8\u09eb \u099f\u09bf<br><br>  \u09e7 \u09a5\u09c7\u0995\u09c7 \u09e7\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09ea \u099f\u09bf (\u09e8,\u09e9,\u09eb,\u09ed)<br><br>  \u09e7\u09e7 \u09a5\u09c7\u0995\u09c7 \u09e8\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09ea \u099f\u09bf (\u09e7\u09e7,\u09e7\u09e9,\u09e7\u09ed,\u09e7\u09ef)<br><br>  \u09e8\u09e7 \u09a5\u09c7\u0995\u09c7 \u09e9\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09e8 \u099f\u09bf (\u09e8\u09e9,\u09e8\u09ef,)<br><br>  \u09e9\u09e7 \u09a5\u09c7\u0995\u09c7 \u09ea\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09e8 \u099f\u09bf(\u09e9\u09e7,\u09e9\u09ed) <br><br>  \u09ea\u09e7 \u09a5\u09c7\u0995\u09c7 \u09eb\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09e9 \u099f\u09bf (\u09ea\u09e7,\u09ea\u09e9,\u09ea\u09ed) <br><br>  \u09eb\u09e7 \u09a5\u09c7\u0995\u09c7 \u09ec\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09e8 \u099f\u09bf(\u09eb\u09e9,\u09eb\u09ef) <br><br>  \u09ec\u09e7 \u09a5\u09c7\u0995\u09c7 \u09ed\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09e8 \u099f\u09bf(\u09ec\u09e7,\u09ec\u09ed) <br><br>  \u09ed\u09e7 \u09a5\u09c7\u0995\u09c7 \u09ee\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09e9 \u099f\u09bf (\u09ed\u09e7,\u09ed\u09e9,\u09ed\u09ef)<br><br>  \u09ee\u09e7 \u09a5\u09c7\u0995\u09c7 \u09ef\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09e8 \u099f\u09bf (\u09ee\u09e9,89)<br><br>  \u09ef\u09e7 \u09a5\u09c7\u0995\u09c7 \u09e7\u09e6\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09e7 \u099f\u09bf(\u09ef\u09ed)<br><br>  \u09ae\u09a8\u09c7 \u09b0\u09be\u0996\u09be\u09b0 \u09b8\u09c1\u09ac\u09bf\u09a7\u09be\u09b0\u09cd\u09a5\u09c7 : \u09ea\u09ea\u09e8\u09e8\u09e9\u09e8\u09e8\u09e9\u09e8\u09e7 \u09ab\u09cb\u09a8 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u09b9\u09bf\u09b8\u09c7\u09ac\u09c7 \u09ae\u09a8\u09c7 \u09b0\u09be\u0996\u09c1\u09a8\u0964<br><br>  \u09e7-\u09e7\u09e6\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be\u0997\u09c1\u09b2\u09cb\u09b0 \u09af\u09cb\u0997\u09ab\u09b2 \u09e7\u09e6\u09ec\u09e6<br><br>", textSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, textAlignmentSymbol, textAlignmentValue, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(label1Symbol, widthSymbol, minus2Value, numberSymbol);
  }

  /**
   * Same property sequence as `label1Body`, including the identical text; edit both together.
   */
  static Object label1ComponentBody() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(label1Symbol, backgroundColorSymbol, backgroundColorValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, fontSizeSymbol, fontSizeValue, numberSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, htmlFormatSymbol, Boolean.TRUE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, heightSymbol, minus2Value, numberSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, textPropertySymbol, "\u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be <br><br>  \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be!!! \u09ae\u09a8\u09c7 \u09b0\u09be\u0996\u09be\u09b0 \u09b8\u09b9\u099c \u0989\u09aa\u09be\u09df <br><br>  \u09aa\u09bf\u098f\u09b8\u09b8\u09bf\u09b0 \u09ac\u09bf\u09ad\u09bf\u09a8\u09cd\u09a8 \u09a8\u09bf\u09df\u09cb\u0997 \u09aa\u09b0\u09c0\u0995\u09cd\u09b7\u09be\u09df \u098f\u0996\u09be\u09a8 \u09a5\u09c7\u0995\u09c7 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8 \u0986\u09b8\u09c7 \u0964<br><br>   \u09e7 \u09a5\u09c7\u0995\u09c7 \u09e7\u09e6\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e8\u09eb \u099f\u09bf<br><br>  \u09e7 \u09a5\u09c7\u0995\u09c7 \u09e7\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09ea \u099f\u09bf (\u09e8,\u09e9,\u09eb,\u09ed)<br><br>  \u09e7\u09e7 \u09a5\u09c7\u0995\u09c7 \u09e8\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09ea \u099f\u09bf (\u09e7\u09e7,\u09e7\u09e9,\u09e7\u09ed,\u09e7\u09ef)<br><br>  \u09e8\u09e7 \u09a5\u09c7\u0995\u09c7 \u09e9\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09e8 \u099f\u09bf (\u09e8\u09e9,\u09e8\u09ef,)<br><br>  \u09e9\u09e7 \u09a5\u09c7\u0995\u09c7 \u09ea\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09e8 \u099f\u09bf(\u09e9\u09e7,\u09e9\u09ed) <br><br>  \u09ea\u09e7 \u09a5\u09c7\u0995\u09c7 \u09eb\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09e9 \u099f\u09bf (\u09ea\u09e7,\u09ea\u09e9,\u09ea\u09ed) <br><br>  \u09eb\u09e7 \u09a5\u09c7\u0995\u09c7 \u09ec\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09e8 \u099f\u09bf(\u09eb\u09e9,\u09eb\u09ef) <br><br>  \u09ec\u09e7 \u09a5\u09c7\u0995\u09c7 \u09ed\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09e8 \u099f\u09bf(\u09ec\u09e7,\u09ec\u09ed) <br><br>  \u09ed\u09e7 \u09a5\u09c7\u0995\u09c7 \u09ee\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09e9 \u099f\u09bf (\u09ed\u09e7,\u09ed\u09e9,\u09ed\u09ef)<br><br>  \u09ee\u09e7 \u09a5\u09c7\u0995\u09c7 \u09ef\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09e8 \u099f\u09bf (\u09ee\u09e9,89)<br><br>  \u09ef\u09e7 \u09a5\u09c7\u0995\u09c7 \u09e7\u09e6\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be = \u09e6\u09e7 \u099f\u09bf(\u09ef\u09ed)<br><br>  \u09ae\u09a8\u09c7 \u09b0\u09be\u0996\u09be\u09b0 \u09b8\u09c1\u09ac\u09bf\u09a7\u09be\u09b0\u09cd\u09a5\u09c7 : \u09ea\u09ea\u09e8\u09e8\u09e9\u09e8\u09e8\u09e9\u09e8\u09e7 \u09ab\u09cb\u09a8 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u09b9\u09bf\u09b8\u09c7\u09ac\u09c7 \u09ae\u09a8\u09c7 \u09b0\u09be\u0996\u09c1\u09a8\u0964<br><br>  \u09e7-\u09e7\u09e6\u09e6 \u09aa\u09b0\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09cc\u09b2\u09bf\u0995 \u09b8\u0982\u0996\u09cd\u09af\u09be\u0997\u09c1\u09b2\u09cb\u09b0 \u09af\u09cb\u0997\u09ab\u09b2 \u09e7\u09e6\u09ec\u09e6<br><br>", textSymbol);
    runtime.setAndCoerceProperty$Ex(label1Symbol, textAlignmentSymbol, textAlignmentValue, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(label1Symbol, widthSymbol, minus2Value, numberSymbol);
  }

  /**
   * Same shape as the first arrangement but uses its own `-1010` constant for height.
   */
  static Object horizontalArrangement3Body() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, heightSymbol, minus1010Value2, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, widthSymbol, minus2Value, numberSymbol);
  }

  static Object horizontalArrangement3ComponentBody() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, heightSymbol, minus1010Value2, numberSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, widthSymbol, minus2Value, numberSymbol);
  }

  /**
   * Sets the banner's unit identifier and turns `TestMode` off; the REPL and queued variants share
   * these values.
   */
  static Object adMobBanner2Body() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(adMobBanner2Symbol, adUnitIdSymbol, "ca-app-pub-0000000000000000/0000000000", textSymbol);
    return runtime.setAndCoerceProperty$Ex(adMobBanner2Symbol, testModeSymbol, Boolean.FALSE, booleanSymbol);
  }

  static Object adMobBanner2ComponentBody() throws Throwable
  {
    runtime.setAndCoerceProperty$Ex(adMobBanner2Symbol, adUnitIdSymbol, "ca-app-pub-0000000000000000/0000000000", textSymbol);
    return runtime.setAndCoerceProperty$Ex(adMobBanner2Symbol, testModeSymbol, Boolean.FALSE, booleanSymbol);
  }

  /**
   * Ad-loaded handler. It makes the banner and then its containing arrangement visible, both
   * through the runtime's property setter.
   */
  public Object AdMob_Banner2$AdLoaded() throws Throwable
  {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(adMobBanner2Symbol, visibleSymbol, Boolean.TRUE, booleanSymbol);
    return runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, visibleSymbol, Boolean.TRUE, booleanSymbol);
  }

  /**
   * Classic mode is switched on before `super.onCreate`, so the base form already sees it while it
   * creates itself.
   */
  @Override
  public void onCreate(Bundle $icicle)
  {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate($icicle);
  }

  public void androidLogForm(Object message)
  {
  }

  /**
   * Formats a log message from the symbol, the environment and the value, then stores the value
   * with `put`. A second call for the same symbol replaces the earlier value.
   */
  public void addToFormEnvironment(Symbol symbol, Object any)
  {
    Object[] arg0 = { symbol, this.form$Mnenvironment , any };
    Object formatToString;
    formatToString = Format.formatToString(0, "Adding ~A to env ~A with value ~A", arg0);
    this.androidLogForm(formatToString);
    this.form$Mnenvironment.put(symbol, any);
  }

  /**
   * Returns the caller's default both when the environment is not yet built and when the symbol is
   * unbound, so callers can test the result instead of catching an exception.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object default$Mnvalue)
  {
    if (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol))
      return this.form$Mnenvironment.get(symbol);
    return default$Mnvalue;
  }
  /**
   * One-argument form used by `dispatchEvent` and the component loop; an unbound name yields
   * `Boolean.FALSE`.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, false);
  }
  public boolean isBoundInFormEnvironment(Symbol symbol)
  {
    return this.form$Mnenvironment.isBound(symbol);
  }
  /**
   * Same as `addToFormEnvironment` but writes into the globals environment, so names of globals
   * and components do not collide.
   */
  public void addToGlobalVarEnvironment(Symbol symbol, Object any) {
    Object[] arg0 = { symbol, this.global$Mnvar$Mnenvironment , any };
    Object formatToString;
    formatToString = Format.formatToString(0, "Adding ~A to env ~A with value ~A", arg0);
    this.androidLogForm(formatToString);
    this.global$Mnvar$Mnenvironment.put(symbol, any);
  }
  /**
   * Pushes a `(component . event)` pair onto the front of the queue; `$define` reads `car` as the
   * component name and `cdr` as the event name.
   */
  public void addToEvents(Object objectName, Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(objectName, eventName), this.events$Mnto$Mnregister);
  }
  /**
   * Queues a four-element list `(parent type name thunk)`; `$define` reads it back with `car`,
   * `cadr`, `caddr` and `cadddr`, so the order of the four arguments is fixed.
   */
  public void addToComponents(Object parentName, Object componentType, Object objectName, Object initThunk)
  {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(parentName, componentType, objectName, initThunk), this.components$Mnto$Mncreate);
  }
  /**
   * Queues a `(symbol thunk)` list; `$define` calls the thunk and stores its result, so `expr`
   * must be callable with no arguments.
   */
  public void addToGlobalVars(Object symbol, Object expr) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(symbol, expr), this.global$Mnvars$Mnto$Mncreate);
  }
  public void addToFormDoAfterCreation(Object init$Mnthunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(init$Mnthunk, this.form$Mndo$Mnafter$Mncreation);
  }
  /**
   * A null error is passed on as null rather than turned into a string.
   */
  public void sendError(Object error) {
    RetValManager.sendError((error == null) ? null : error.toString());
  }

  /**
   * Gets the message by calling the exception's `getMessage` through a Scheme named-part lookup.
   * It then shows an alert titled with the YAIL error type, or "Runtime Error" for other
   * exceptions, with an "End Application" button.
   */
  public void processException(Object ex)
  {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
      RuntimeErrorAlert.alert(this, (message == null)? null : message.toString(), (ex instanceof YailRuntimeError)? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable undeclared) {
      // A failure while building or showing the alert leaves as an unchecked throw.
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns true only when the named component is bound to this exact object and its handler ran
   * without throwing. Otherwise it returns false, and an unknown name also removes the event from
   * delegation.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    boolean r = true;

    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);

    if (isBoundInFormEnvironment(componentSymbol)) {
      // Compared by identity, so an event from a different object that happens to share the bound
      // name is refused.
      if (lookupInFormEnvironment(componentSymbol) == component) {
        Object handler = lookupHandler(componentName, eventName);

        try {
          // The event arguments are converted into a Scheme list starting at index 0 and passed as
          // the handler's arguments.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        } catch (PermissionException e) {
          e.printStackTrace();
          // only the form's own PermissionNeeded event is reported as an error
          if (this != component || !IsEqual.apply(eventName, "PermissionNeeded")) {
            // Permission failures in any other event are turned into this form's
            // `PermissionDenied` call with the permission that was needed.
            PermissionDenied(component, eventName, e.getPermissionNeeded());
          }
          else {
            processException(e);
          }
          // Both permission paths report failure to the caller even though they were handled here.
          r = false;
        } catch (Throwable e) {
          // Any other handler failure is logged and shown through `processException` and does not
          // reach the dispatcher.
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
      // A name not bound in the form environment is unregistered, so later events for that pair no
      // longer reach this form.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      r = false;
    }
    return r;
  }

  /**
   * Builds the handler's full event name from the two names with
   * `EventDispatcher.makeFullEventName` and looks it up as a symbol. It returns `Boolean.FALSE`
   * when no handler is bound under that name.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null)
      ? null
      : componentName.toString(), (eventName == null)
      ? null
      : eventName.toString())));
  }

  /**
   * Turns the state recorded by `run` into a live screen. In order: run the body, bind the form,
   * register events, evaluate globals, force after-creation promises, then create, configure and
   * initialize components.
   */
  @Override
  public void $define()
  {
    try {
      // Scheme must be the default language before the body runs, because the body's procedures
      // are evaluated as Scheme.
      Language.setDefaults(Scheme.getInstance());
      try {
        // A body failure is logged and reported, but setup still goes on with whatever `run`
        // managed to queue.
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }

      Second = this;
      // Binding the form under its own name lets components whose parent is `Second` find their
      // container in the creation loop below.
      addToFormEnvironment(secondSymbol, this);

      Pair eventPair;
      // The event queue is walked in its stored, newest-first order; registration order does not
      // affect which handler runs.
      for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = eventPair.getCdr()) {
        try {
          // Each list step must be a `Pair`; anything else ends setup with a `WrongType` error.
          eventPair = (Pair) rest;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "arg0", -2, rest);
        }

        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentNameText = (componentName == null) ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentNameText, (eventName == null)? null : eventName.toString());
      }
      try {
        // Added last, so after `reverse` it is evaluated last. For example, queued globals `a`
        // then `b` give the list `(null b a)`, and reversing it gives `(a b null)`.
        addToGlobalVars(nullValueSymbol, nullValueThunk);
        LList var$Mnval$Mnpairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        Pair varValPair;

        for (Object rest = var$Mnval$Mnpairs; rest != LList.Empty; rest = varValPair.getCdr()) {
          try {
            varValPair = (Pair) rest;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, rest);
          }

          Object varVal = varValPair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);

          Symbol sym;
          try {
            sym = (Symbol) var;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-global-var-environment", 0, var);
          }

          // Each global's thunk is called now and its result stored, so a thunk sees globals
          // evaluated earlier in queue order but not later ones.
          addToGlobalVarEnvironment(sym, Scheme.applyToArgs.apply1(valThunk));
        }

        Pair thunkPair;
        // Forced in queue order. Outside the REPL this runs `formThunk`, so screen properties are
        // in place before any component is created.
        for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair) rest;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, rest);
          }

          misc.force(thunkPair.getCar());
        }

        // Reversed once and reused by all three passes, so creation, configuration and
        // initialization all follow the order `run` queued the components in.
        LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);

        // create every component and bind it to its field and name
        Pair createPair;
        // A component's container is looked up by its parent's symbol. The parent must already
        // have been created by an earlier step of this loop, or be the form itself bound above.
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
          try {
            createPair = (Pair) rest;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, rest);
          }

          Object componentInfo = createPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "lookup-in-form-environment", 0, containerName);
          }
          Object componentContainer = lookupInFormEnvironment(containerSymbol);
          // `Invoke.make` constructs the named class with the container object as its constructor
          // argument.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Writes the new object into the Java field named by the component symbol; the
          // reflective `SlotGet` in the third pass depends on this.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          Symbol sym;
          try {
            sym = (Symbol) componentName;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-form-environment", 0, componentName);
          }
          addToFormEnvironment(sym, componentObject);
        }

        // apply the designer properties of every component
        Pair initPair;
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
          try {
            initPair = (Pair) rest;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, rest);
          }

          Object componentInfo = initPair.getCar();
          Object init$Mnthunk = lists.cadddr.apply1(componentInfo);

          // A descriptor whose thunk is `FALSE` is skipped, leaving that component with its
          // default properties.
          if (init$Mnthunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(init$Mnthunk);
          }
        }

        Pair callPair;
        // Initialization runs only after every component exists and has its designer properties,
        // so a component's initialize step can rely on its siblings being set up.
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = callPair.getCdr()) {
          try {
            callPair = (Pair) rest;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, rest);
          }

          Object componentInfo = callPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          // The component is read back from its field rather than from the environment, so the
          // field and the symbol must stay in step.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      }
      catch (YailRuntimeError e) {
        // YAIL errors from globals or component setup are shown to the user; other failures escape
        // through the outer `rethrow`.
        processException(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Joins the names of the given symbols, in order, into one new symbol. For example, symbols
   * `AdMob_Banner2` and `$AdLoaded` give `AdMob_Banner2$AdLoaded`. A non-symbol element raises
   * `WrongType`.
   */
  public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable
  {
    LList names = LList.Empty;
    Object choices = LList.makeList(symbols, 0);

    while (choices != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) choices;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "arg0", -2, choices);
      }
      choices = pair.getCdr();
      Object element = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) element;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "symbol->string", 1, element);
      }
      // Names are prepended while walking, so the list is built backwards and `reverseInPlace`
      // below puts it back in argument order before `string-append`.
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));

    CharSequence charSequence;
    try {
      charSequence = (CharSequence) joined;
    }
    catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "string->symbol", 1, joined);
    }

    // The appended result must be a `CharSequence` before it is turned into a symbol.
    return misc.string$To$Symbol(charSequence);
  }

  /**
   * The value given to `*the-null-value*` when globals are evaluated.
   */
  static Object nullValueBody()
  {
    return null;
  }


  /**
   * Registers the module and creates a `SecondFrame` that points back at this form. Each selector
   * number below must match a case in that frame's `apply` and `match` switches, or calls fall to
   * the `ModuleBody` defaults.
   */
  public Second()
  {
    ModuleInfo.register(this);
    SecondFrame frame = new SecondFrame();
    frame.form = this;
    // Selectors 1 to 15 are the form's helper procedures; 16 and above are zero-argument bodies
    // and handlers that `SecondFrame.apply0` dispatches.
    this.onCreate = new ModuleMethod(frame, 1, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSymbol, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSymbol, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSymbol, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSymbol, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSymbol, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSymbol, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSymbol, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSymbol, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 12, sendErrorSymbol, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSymbol, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 15, lookupHandlerSymbol, 8194);
    // The thunks are stored in static fields, so each new instance replaces those built by the one
    // before.
    nullValueThunk = new ModuleMethod(frame, 16, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime1019392478567807781.scm:581");
    this.$define = new ModuleMethod(frame, 17, "$define", 0);
    formThunk = new ModuleMethod(frame, 18, null, 0);
    // Handler procedures are named with their full event symbols; `run` binds them under these
    // same symbols, and `lookupHandler` finds them there.
    this.Second$Initialize = new ModuleMethod(frame, 19, secondInitializeSymbol, 0);
    this.Second$BackPressed = new ModuleMethod(frame, 20, secondBackPressedSymbol, 0);
    horizontalArrangement1Thunk = new ModuleMethod(frame, 21, null, 0);
    horizontalArrangement1ComponentThunk = new ModuleMethod(frame, 22, null, 0);
    horizontalArrangement2Thunk = new ModuleMethod(frame, 23, null, 0);
    horizontalArrangement2ComponentThunk = new ModuleMethod(frame, 24, null, 0);
    label1Thunk = new ModuleMethod(frame, 25, null, 0);
    label1ComponentThunk = new ModuleMethod(frame, 26, null, 0);
    horizontalArrangement3Thunk = new ModuleMethod(frame, 27, null, 0);
    horizontalArrangement3ComponentThunk = new ModuleMethod(frame, 28, null, 0);
    adMobBanner2Thunk = new ModuleMethod(frame, 29, null, 0);
    adMobBanner2ComponentThunk = new ModuleMethod(frame, 30, null, 0);
    this.AdMob_Banner2$AdLoaded = new ModuleMethod(frame, 31, adMobBanner2AdLoadedMethodSymbol, 0);
  }

  /**
   * The unchecked cast to `T` lets any `Throwable`, checked or not, be thrown from methods that
   * declare no checked exceptions. The return type only allows callers to write `throw
   * rethrow(x)`.
   */
  private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(Throwable x) throws T {
    throw (T) x;
  }
}
