/*
 * Runs the app under Robolectric and checks what a user would meet: the start-up permission entry,
 * the page with its bridge, both ways the splash closes, where the skip label is drawn, and a page
 * event that first downloads and later installs the APK.
 */
package com.welrilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.welrilio.download.util.DownLoadUtil;
import com.welrilio.interinterface.CommonJsInterface;
import com.welrilio.permission.PermissionUtil;
import com.welrilio.permission.ZKPermissionManager;
import com.welrilio.view.SplashCountDownView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * MainActivity sets the WebView as its content view, so it is the only child of the content
     * frame.
     */
    private static WebView page(MainActivity main) {
        return (WebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startLoadsThePageWithTheBridgeAndOpensTheSplash() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Robolectric already ran App.onCreate when it made the application, so this is the entry
        // from that run.
        PermissionUtil registered = ZKPermissionManager.getSingleInstance().getPermissiom("application");
        app.onCreate();
        // An unknown key falls back to the application entry, and getting a different instance
        // after onCreate shows that each onCreate replaces it.
        assertNotSame(registered, ZKPermissionManager.getSingleInstance().getPermissiom("unknown"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView page = page(main);
        assertEquals(MainActivity.PAGE_URL, shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getJavascriptInterface(CommonJsInterface.INTERFACE_NAME) instanceof CommonJsInterface);
        // Robolectric only records the started intent; no splash is created here.
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashClosesWhenTheCountdownEndsOrOnATap() {
        SplashActivity counted = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup runs the launch through to resume, and by its end the countdown has already
        // finished the activity.
        assertTrue(counted.isFinishing());

        // create alone leaves the countdown running, so only the tap below can close this one.
        ActivityController<SplashActivity> tapped = Robolectric.buildActivity(SplashActivity.class).create();
        assertFalse(tapped.get().isFinishing());
        ((ViewGroup) ((ViewGroup) tapped.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        assertTrue(tapped.get().isFinishing());
    }

    @Test
    public void splashLabelIsPlacedByTheWidthOnTheFirstDraw() {
        SplashCountDownView skip = new SplashCountDownView(RuntimeEnvironment.getApplication());
        // layout gives the view an 80-pixel width without a parent, the size SKIP_SIZE gives it in
        // the splash.
        skip.layout(0, 0, 80, 80);
        float[] left = {-1};
        // This Canvas only records the x at which the label text is drawn.
        skip.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                left[0] = x;
            }
        });
        // For width 80 this is 40 - 28 = 12.
        assertEquals(80 / 2 - 28, left[0], 0);
    }

    @Test
    public void pageEventDownloadsThenInstallsTheNamedApk() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes the splash intent off the started-activity queue, so the later read finds the
        // install intent.
        shadowOf(main).getNextStartedActivity();
        CommonJsInterface bridge = (CommonJsInterface) shadowOf(page(main)).getJavascriptInterface(CommonJsInterface.INTERFACE_NAME);
        DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);

        // The event returns "{}" and sets suf, so the request is named after the label plus suf.
        assertEquals("{}", bridge.umLog("main_bs_download", "from page"));
        assertEquals("-博士版", DownLoadUtil.suf);
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals("Welrilio-博士版", shadowOf(request).getTitle());
        assertEquals(DownLoadUtil.APK_URL, shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/Welrilio-博士版.apk"));

        // Marking the download successful lets the stored id yield a file, so the same event now
        // installs instead of queueing.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        bridge.umLog("main_bs_download", "from page");
        assertEquals(1, shadowOf(manager).getRequestCount());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The first download id handed out is 0, which is the id stored as "0".
        assertEquals(manager.getUriForDownloadedFile(0), install.getData());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK, install.getFlags());
    }
}
