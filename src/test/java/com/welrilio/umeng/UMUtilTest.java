/*
 * Checks two UMUtil effects under Robolectric: a custom event ends up in Umeng's local SQLite
 * store, and the channel is read from the APK's ZIP comment, with "100001" as the fallback.
 */
package com.welrilio.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.welrilio.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UMUtilTest {

    @Test
    public void customEventReachesTheUmengStore() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        UMUtil.pushCustomEvent(main.get(), "main_bk_download", Collections.<String, Object>singletonMap("log", "x"));
        // Pausing runs MainActivity.onPause, and so UMUtil.onPause, before the store is polled.
        main.pause();
        // Umeng writes the event from its own thread.
        File store = main.get().getDatabasePath("ua.db");
        // Polls up to 100 times at 100 ms each, about ten seconds in all, before the final assert.
        for (int wait = 0; wait < 100 && !stored(store, "main_bk_download"); wait++) {
            Thread.sleep(100);
        }
        assertTrue(stored(store, "main_bk_download"));
    }

    private static boolean stored(File store, String event) {
        if (!store.exists()) return false;
        // Opened read-only, so polling never alters the store it checks.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor events = db.rawQuery("SELECT __e FROM __et WHERE __e = ?", new String[]{event})) {
            return events.moveToFirst();
        } catch (SQLiteException noTableYet) {
            return false;
        }
    }

    @Test
    public void channelComesFromTheApkCommentOrDefaults() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // App.onCreate already ran appinit when Robolectric made the application, so this is the
        // value when no channel can be read.
        assertEquals("100001", UMUtil.appchannel);

        File apk = File.createTempFile("channel", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.setComment("huawei");
        }
        // Points the application at the temporary ZIP, so its comment is what appinit reads.
        app.getApplicationInfo().sourceDir = apk.getPath();
        UMUtil.appinit(app);
        assertEquals("huawei", UMUtil.appchannel);
    }
}
