package com.beltenex.Shortcut_Math_Technique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;

import gnu.mapping.SimpleSymbol;

import org.robolectric.Robolectric;

/** What the screens' tests share: opening a screen as Android does, and the designer's layout. */
final class Screens {
  private Screens() {
  }

  static <T extends Form> T open(Class<T> type) {
    T form = Robolectric.buildActivity(type).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return form;
  }

  static SimpleSymbol symbol(String name) {
    return (SimpleSymbol) new SimpleSymbol(name).readResolve();
  }

  static View view(Object component) {
    return ((AndroidViewComponent) component).getView();
  }

  /**
   * The three rows stand in this order in the form's scrolling content, full width, the first and
   * last 10 % of the screen high, the middle one filling it; the title bar is hidden.
   */
  static void assertRows(Form form, String title, HorizontalArrangement... rows) {
    assertEquals(title, form.getTitle().toString());
    assertFalse(form.getActionBar().isShowing());
    ViewGroup content = (ViewGroup) view(rows[0]).getParent();
    assertTrue(content.getParent() instanceof ScrollView);
    int tenth = form.getResources().getDisplayMetrics().heightPixels / 10;
    int[] heights = {tenth, ViewGroup.LayoutParams.MATCH_PARENT, tenth};
    for (int i = 0; i < rows.length; i++) {
      assertSame(view(rows[i]), content.getChildAt(i));
      assertEquals(heights[i], view(rows[i]).getLayoutParams().height);
      assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view(rows[i]).getLayoutParams().width);
    }
  }

  /** The page's label: in its row, its text read as HTML, size 18, on 0xFFCCCCCC, centred. */
  static void assertPageLabel(Label label, HorizontalArrangement row, String textStart) {
    TextView text = (TextView) view(label);
    assertSame(view(row), text.getParent());
    assertTrue(text.getText().toString(), text.getText().toString().startsWith(textStart));
    assertFalse(text.getText().toString().contains("<br>"));
    float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
        text.getResources().getDisplayMetrics());
    assertEquals(size, text.getTextSize(), 0.01f);
    assertEquals(0xFFCCCCCC, ((ColorDrawable) text.getBackground()).getColor());
    assertEquals(Gravity.CENTER_HORIZONTAL, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, text.getLayoutParams().width);
  }
}
