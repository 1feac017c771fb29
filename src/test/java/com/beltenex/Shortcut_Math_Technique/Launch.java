/*
 * Opens one screen under Robolectric and reports on it. The screen comes from a system property:
 * either the launcher's activity, or a class of this package named by its simple name. The
 * activity is created through its lifecycle and the main looper is idled. Each public field whose
 * name the form environment binds to a Component is printed with its type, text and visibility.
 * Then the window's decor view is measured, laid out and drawn at display size into a bitmap,
 * which is written out as a PNG.
 */
package com.beltenex.Shortcut_Math_Technique;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import gnu.mapping.SimpleSymbol;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: Robolectric stands in for the device. Run as
 * {@code mvn -q test -Dtest=Launch -Dscreen=Second}; with no screen named it opens the activity
 * that the package's launcher intent resolves to. It prints the screen's components and saves
 * what its window shows to target/&lt;Screen&gt;.png. Surefire's default includes leave it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // An empty value, which is also the default, selects the launcher's activity.
    String screen = System.getProperty("screen", "");
    Intent intent = screen.isEmpty()
        ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
        : new Intent().setClassName(app, getClass().getPackage().getName() + "." + screen);
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Form form = (Form) Robolectric.buildActivity(type, intent).setup().get();
    // Runs the work posted to the main thread during creation before anything on the screen is
    // read.
    shadowOf(Looper.getMainLooper()).idle();

    System.out.println("Screen " + type.getSimpleName() + ": " + form.getTitle());
    // getFields gives the public fields, inherited ones included. Any looked-up value that is not
    // a Component, null included, is skipped.
    for (Field field : type.getFields()) {
      Object component = form.lookupInFormEnvironment(
          (SimpleSymbol) new SimpleSymbol(field.getName()).readResolve());
      if (!(component instanceof Component)) continue;
      StringBuilder line = new StringBuilder("  " + field.getName() + " ("
          + component.getClass().getSimpleName() + ")");
      if (component instanceof AndroidViewComponent) {
        View view = ((AndroidViewComponent) component).getView();
        // Only components backed by a TextView, such as Label, print their text.
        if (view instanceof TextView) line.append(" Text=\"").append(((TextView) view).getText()).append('"');
        // GONE and INVISIBLE both print false.
        line.append(" Visible=").append(view.getVisibility() == View.VISIBLE);
      }
      System.out.println(line);
    }

    View decor = form.getWindow().getDecorView();
    int width = app.getResources().getDisplayMetrics().widthPixels;
    int height = app.getResources().getDisplayMetrics().heightPixels;
    // The view is measured and laid out by hand at the display's full size, so the drawing below
    // has a known size.
    decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, width, height);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    // The class's NATIVE graphics mode makes this paint real pixels into the bitmap.
    decor.draw(new Canvas(bitmap));
    // The path is relative to the working directory, which for Maven is the project root. A
    // missing target folder makes the FileOutputStream throw.
    String file = "target/" + type.getSimpleName() + ".png";
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality of 100 is ignored.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Saved " + file);
  }
}
