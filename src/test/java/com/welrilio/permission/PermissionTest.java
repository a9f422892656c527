/*
 * Drives PermissionUtil through ZKPermissionManager and records each callback in heard, so one
 * list shows both which answers came and in what order.
 */
package com.welrilio.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.welrilio.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> heard = new ArrayList<>();
    private final AbsPermissionListener listener = new AbsPermissionListener() {
        @Override
        public void onGrantedPermission(int requestCode, String permission) {
            heard.add("granted " + requestCode + " " + permission);
        }

        @Override
        public void onDeniedPermission(int requestCode, String permission) {
            heard.add("denied " + requestCode + " " + permission);
        }
    };

    @Test
    public void heldIsGrantedAtOnceAndAnActivityAsksTheUser() {
        // The manager is one shared instance, so entries set here outlive the test.
        ZKPermissionManager manager = ZKPermissionManager.getSingleInstance();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        manager.createPermission("main", main, listener);
        // Granted after registering but before asking, which works because the check happens at
        // request time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        PermissionUtil util = manager.getPermissiom("main");
        // CAMERA is held, so the listener hears the grant at once and no dialog is requested.
        util.requestPermission(1, Manifest.permission.CAMERA);
        util.requestPermission(2, Manifest.permission.RECORD_AUDIO);
        // RECORD_AUDIO is not held and the context is an Activity, so a system request is made and
        // nothing is heard yet.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Delivers the system's answer by hand, as the Activity would forward it; here it is a
        // refusal.
        util.onRequestPermissionsResult(2, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("granted 1 " + Manifest.permission.CAMERA, "denied 2 " + Manifest.permission.RECORD_AUDIO), heard);
    }

    @Test
    public void unknownKeyFallsBackToTheApplicationEntryWhichCannotAsk() {
        ZKPermissionManager manager = ZKPermissionManager.getSingleInstance();
        // App.onCreate registered this key with no listener; replacing it gives the fallback a
        // listener, and since an Application cannot ask, the request is denied at once.
        manager.createPermission("application", RuntimeEnvironment.getApplication(), listener);
        manager.getPermissiom("unknown").requestPermission(3, Manifest.permission.CAMERA);
        assertEquals(List.of("denied 3 " + Manifest.permission.CAMERA), heard);
    }
}
