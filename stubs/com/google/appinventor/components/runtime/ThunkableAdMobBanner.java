// Plain stand-in for Thunkable's AdMob banner: ad services are not rebuilt, so it shows a solid
// grey-blue placeholder of banner height once something makes it visible.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

public class ThunkableAdMobBanner extends AndroidViewComponent {
  static final int PLACEHOLDER_COLOR = 0xFF5C6F8A;
  private final View view;

  public ThunkableAdMobBanner(ComponentContainer container) {
    super(container);
    view = new View(form);
    view.setBackgroundColor(PLACEHOLDER_COLOR);
    view.setVisibility(View.GONE);
    container.$add(this);
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = (int) (50 * form.getResources().getDisplayMetrics().density);
    view.setLayoutParams(params);
  }

  @Override
  public View getView() {
    return view;
  }

  // No ad is requested, so the unit id and test mode change nothing.
  public void AdUnitID(String id) {
  }

  public void TestMode(boolean test) {
  }

  // The placeholder is there at once, so the ad counts as loaded straight away.
  public void LoadAd() {
    AdLoaded();
  }

  public void AdLoaded() {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }
}
