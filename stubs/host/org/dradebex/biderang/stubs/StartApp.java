/*
 * The start (the host's part, not a test): starts the stand-in backend and the stand-in contacts
 * store, points the app at them and launches the app's launcher, WelcomeActivity, under
 * Robolectric. Robolectric opens no screen that an activity starts, so this opens each one as the
 * phone would and prints every screen it reaches.
 * Run it with: mvn -B test -Dtest=StartApp
 */
package org.dradebex.biderang.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;

import org.dradebex.biderang.ui.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AlefServer server = new AlefServer(Integer.getInteger("alef.port", 0), Integer.getInteger("alef.min_version", 0));
        System.setProperty("alef.base_url", server.baseUrl());
        System.setProperty("alef.file_url", server.baseUrl());
        ShadowEnvironment.addExternalDir("sdcard");
        Robolectric.buildContentProvider(ContactsProvider.class).create(ContactsContract.AUTHORITY);
        System.out.println("AlefServer: listening at " + server.baseUrl());
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        while (screen != null) {
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            Intent next = null;
            for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    next = null; // a system screen (permission request, settings): not the app's
                }
            }
            screen = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }
}
