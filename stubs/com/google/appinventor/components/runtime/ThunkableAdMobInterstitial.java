// Plain stand-in for Thunkable's AdMob interstitial: ad services are not rebuilt, so showing the ad
// shows a solid placeholder in a Dialog with a Close button.
package com.google.appinventor.components.runtime;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public class ThunkableAdMobInterstitial implements Component {
  private final Form form;

  public ThunkableAdMobInterstitial(ComponentContainer container) {
    form = container.$form();
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  // No ad is requested, so the unit id and test mode change nothing.
  public void AdUnitID(String id) {
  }

  public void TestMode(boolean test) {
  }

  public void LoadAd() {
    AdLoaded();
  }

  public void AdLoaded() {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }

  public void ShowInterstitialAd() {
    Dialog dialog = new Dialog(form);
    View ad = new View(form);
    ad.setBackgroundColor(ThunkableAdMobBanner.PLACEHOLDER_COLOR);
    Button close = new Button(form);
    close.setText("Close");
    close.setOnClickListener(v -> dialog.dismiss());
    LinearLayout box = new LinearLayout(form);
    box.setOrientation(LinearLayout.VERTICAL);
    box.addView(ad, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        (int) (300 * form.getResources().getDisplayMetrics().density)));
    box.addView(close);
    dialog.setContentView(box);
    dialog.show();
  }
}
