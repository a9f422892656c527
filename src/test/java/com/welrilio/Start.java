/*
 * Launches the app as a device would, prints what it set up and saves the splash window as
 * target/splash.png. NATIVE graphics mode makes the drawing produce real pixels, so the file shows
 * the actual screen. It asserts nothing and fails only on an exception.
 */
package com.welrilio;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.welrilio.view.SplashCountDownView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Does the host's part: `mvn test -Dtest=Start` starts the app and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView page = (WebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // Creates the splash from the exact intent MainActivity started.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().visible().get();
        View screen = splash.getWindow().getDecorView();
        SplashCountDownView skip = (SplashCountDownView) ((ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0);
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("page loaded: " + shadowOf(page).getLastLoadedUrl());
        System.out.println("ZKNSDK bridge registered: " + (shadowOf(page).getJavascriptInterface("ZKNSDK") != null));
        System.out.println("splash label: 跳过" + skip.getTime());
        System.out.println("splash closed: " + splash.isFinishing());
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative, so the file lands in target under the directory Maven runs the
        // tests from.
        try (FileOutputStream png = new FileOutputStream("target/splash.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("splash screen saved: target/splash.png");
    }
}
