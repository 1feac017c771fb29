// Stand-in for App Inventor's AndroidViewComponent: a visible component backed by one Android View.
package com.google.appinventor.components.runtime;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public abstract class AndroidViewComponent implements Component {
  protected final Form form;

  protected AndroidViewComponent(ComponentContainer container) {
    form = container.$form();
  }

  public abstract View getView();

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public void Visible(boolean visible) {
    getView().setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * This stub writes the layout params directly, from the display size, once; App Inventor's
   * component hands the length to its container instead.
   */
  public void Width(int width) {
    ViewGroup.LayoutParams params = getView().getLayoutParams();
    params.width = pixels(width, true);
    getView().setLayoutParams(params);
  }

  public void Height(int height) {
    ViewGroup.LayoutParams params = getView().getLayoutParams();
    params.height = pixels(height, false);
    getView().setLayoutParams(params);
  }

  // Designer lengths: -1 automatic, -2 fill parent, -1000 - N is N percent of the screen, else pixels.
  private int pixels(int length, boolean horizontal) {
    if (length == -1) return ViewGroup.LayoutParams.WRAP_CONTENT;
    if (length == -2) return ViewGroup.LayoutParams.MATCH_PARENT;
    if (length <= -1000) {
      DisplayMetrics screen = form.getResources().getDisplayMetrics();
      return (-1000 - length) * (horizontal ? screen.widthPixels : screen.heightPixels) / 100;
    }
    return length;
  }
}
