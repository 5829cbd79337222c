/*
 * Test helpers shared by the screen tests. launch checks that the screen is listed as a launcher
 * entry in the manifest, then builds it with that same intent. wait moves the paused main looper
 * on in steps of 15 ms, so timers, posted work and animation frames advance much as they would in
 * real time.
 */
package com.dorrira.lovetest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** The phone as the tests use it: the launcher, and time that passes. */
final class Device {

    /** Starts a screen the way the launcher does: from its MAIN / LAUNCHER entry in the manifest. */
    static <T extends Activity> T launch(Class<T> screen) {
        // Animation frames then come as the clock moves, not all at once.
        ShadowChoreographer.setPaused(true);
        // Limiting the intent to this app's package searches only its own manifest entries.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        boolean listed = false;
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0)) {
            // The |= keeps listed true once any entry matches; the loop always checks every entry.
            listed |= info.activityInfo.name.equals(screen.getName());
        }
        assertTrue(screen.getSimpleName() + " is a launcher entry", listed);
        // setup takes the activity through create, start, postCreate, resume and visible, so the
        // returned screen is ready for input.
        return Robolectric.buildActivity(screen, main.setClassName(main.getPackage(), screen.getName()))
                .setup().get();
    }

    /** Lets the given time pass on the main thread, a frame at a time. */
    static void wait(int millis) {
        // A call of wait(40) idles 15, 15, then 10 ms, since passed reaches 30 and min(15, 10) is
        // 10; wait(0) idles nothing.
        for (int passed = 0; passed < millis; passed += 15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(15, millis - passed)));
        }
    }
}
