/*
 * Runs the app under Robolectric's native graphics so views draw real pixels, then reports what
 * the first screen shows. After the splash activity is set up, the main looper is idled so that
 * posted work, such as a dialog, can appear. If a dialog is showing, its window is used instead of
 * the activity's. printTexts walks that view tree for visible text, and the same tree is measured,
 * laid out and drawn onto a white bitmap saved as a PNG.
 */
package com.oblatia.moon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblatia.moon.main.activity.SplashActivity;
import com.zsxf.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start, not a test: Robolectric is the app's host here. Starts the backend stand-in on
 * 127.0.0.1, launches SplashActivity as Android would, prints the texts of the window that shows
 * and writes a picture of it to target/start.png. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        // Integer.getInteger yields 0 when backend.port is not set; the URL in use is printed
        // afterwards from the zsxf.backend.url property.
        BackendServer.start(Integer.getInteger("backend.port", 0));
        System.out.println("Backend stand-in: " + System.getProperty("zsxf.backend.url"));
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog sits over the activity, so its decor view is what the user would see.
        View window = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        printTexts(window);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The width is fixed to the display, while the height may shrink to the content, up to the
        // display height.
        window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, width, window.getMeasuredHeight());
        // Bitmap.createBitmap rejects a zero height, so an empty layout still gets a picture one
        // pixel high.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, window.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill shows under any transparent areas of the window.
        canvas.drawColor(Color.WHITE);
        window.draw(canvas);
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/start.png");
    }

    /**
     * Walks depth first in child order. An invisible or gone view hides its whole subtree. Only
     * TextViews with non-empty text are printed, and that includes buttons and edit fields.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
