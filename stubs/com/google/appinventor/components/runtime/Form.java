// Stand-in for App Inventor's Form: the Activity behind each screen, with its content layout,
// designer properties and form events.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;

import gnu.mapping.Symbol;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class Form extends AppInventorCompatActivity
    implements Component, ComponentContainer, HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout content;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    activeForm = this;
    content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    setContentView(content);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  @Override
  protected void onResume() {
    super.onResume();
    activeForm = this;
  }

  // The screen closes itself only when no BackPressed handler took the event.
  @Override
  public void onBackPressed() {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      finish();
    }
  }

  public abstract void $define();

  public abstract Object lookupInFormEnvironment(Symbol name);

  public abstract void addToFormEnvironment(Symbol name, Object value);

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    content.addView(component.getView(), new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  // The bar's style comes from the theme here; TitleVisible shows or hides it.
  public void ActionBar(boolean enabled) {
  }

  // The app's name comes from the manifest's label; nothing changes it at run time.
  public void AppName(String name) {
  }

  // Puts the content layout inside a ScrollView (true) or straight into the window (false).
  public void Scrollable(boolean scrollable) {
    ViewGroup parent = (ViewGroup) content.getParent();
    if (parent != null) {
      parent.removeView(content);
    }
    View root = content;
    if (scrollable) {
      ScrollView scroller = new ScrollView(this);
      scroller.addView(content, new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      root = scroller;
    }
    setContentView(root);
  }

  public void Title(String title) {
    setTitle(title);
  }

  public void TitleVisible(boolean visible) {
    ActionBar bar = getActionBar();
    if (bar != null) {
      if (visible) bar.show();
      else bar.hide();
    }
  }

  // Calls the component's public no-argument Initialize() where it has one.
  public void callInitialize(Object component) throws Throwable {
    Method initialize;
    try {
      initialize = component.getClass().getMethod("Initialize");
    } catch (NoSuchMethodException none) {
      return;
    }
    try {
      initialize.invoke(component);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  public void PermissionDenied(Component component, String eventName, String permission) {
    if (!EventDispatcher.dispatchEvent(this, "PermissionDenied", component, eventName, permission)) {
      RuntimeErrorAlert.alert(this, "Permission " + permission + " was denied, so " + eventName
          + " could not finish.", "Permission Denied", "End Application");
    }
  }
}
