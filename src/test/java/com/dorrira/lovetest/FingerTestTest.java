/*
 * Robolectric tests of finger_test, driven by touch events on its finger views and by the stepped
 * clock in Device. They cover a held finger scanning, an early lift cancelling, both scans leading
 * to the heart and the count-up, each band's text, and back with and without an ad. noAds turns
 * the ad library's test mode back off after each test, so every test starts with no ad.
 */
package com.dorrira.lovetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.AdSettings;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FingerTestTest {

    @After
    public void noAds() {
        AdSettings.setTestMode(false);
    }

    private static void touch(View finger, int action) {
        // The down and event times are both 0 and the point is fixed at 10,10. The event goes
        // straight into the view's dispatchTouchEvent, not through the window.
        finger.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    /**
     * Only ACTION_DOWN is sent, so the finger stays down for the whole wait.
     */
    private static void hold(View finger, int millis) {
        touch(finger, MotionEvent.ACTION_DOWN);
        Device.wait(millis);
    }

    @Test
    public void holdingAFingerScansIt() {
        finger_test screen = Device.launch(finger_test.class);
        // After 1000 ms the scan is under way; the further 2200 ms below brings it to 3200 ms,
        // which is enough to complete it.
        hold(screen.leftFingerImage, 1000);
        assertEquals("SCANNING...", screen.scanningText.getText().toString());
        assertEquals(View.VISIBLE, screen.leftBar.getVisibility());
        Device.wait(2200);
        assertTrue(screen.leftScanned);
        assertFalse(screen.rightScanned);
        assertEquals(View.GONE, screen.leftBar.getVisibility());
        // getCreatedFromResId gives the resource id the drawable was loaded from, so the finger
        // shown must be one of fingerImages.
        int shown = shadowOf(screen.leftFingerImage.getDrawable()).getCreatedFromResId();
        assertTrue(Arrays.stream(screen.fingerImages).anyMatch(image -> image == shown));
        Vibrator vibrator = (Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow records how long the last vibration lasted: 200 ms when a scan completes.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void liftingAFingerEarlyCancelsItsScan() {
        finger_test screen = Device.launch(finger_test.class);
        hold(screen.rightFingerImage, 1000);
        // The lift comes 1000 ms in, before the scan can complete.
        touch(screen.rightFingerImage, MotionEvent.ACTION_UP);
        assertEquals("SCANNING CANCEL", screen.scanningText.getText().toString());
        Device.wait(600);
        assertEquals(View.INVISIBLE, screen.rightBar.getVisibility());
        assertEquals(View.GONE, screen.scanningText.getVisibility());
        // The time since the press, 1000 + 600 + 3000 ms, is well past the 3200 ms a scan needs,
        // so this shows that the lift stopped the scan rather than pausing it.
        Device.wait(3000);
        assertFalse(screen.rightScanned);
        hold(screen.rightFingerImage, 3200);
        assertTrue("scanned on the second try", screen.rightScanned);
    }

    @Test
    public void scanningBothCountsUpToTheScore() {
        finger_test screen = Device.launch(finger_test.class);
        hold(screen.leftFingerImage, 3200);
        hold(screen.rightFingerImage, 3200);
        assertEquals("Success", screen.scanningText.getText().toString());
        assertEquals(View.GONE, screen.heartLayout.getVisibility());
        // The heart appears within 600 ms of "Success", not at once.
        Device.wait(600);
        assertEquals(View.VISIBLE, screen.heartLayout.getVisibility());
        Device.wait(7000);
        assertEquals(String.valueOf(screen.targetScore), screen.numberText.getText().toString());
        assertEquals(View.VISIBLE, screen.resultText.getVisibility());
        // Only the two lower bands are expected here, so targetScore has to stay at or below 99.
        assertEquals(screen.getString(screen.targetScore <= 96 ? R.string.result_text_1 : R.string.reslut_text_2),
                screen.resultText.getText().toString());
    }

    @Test
    public void eachScoreShowsItsBandsText() {
        finger_test screen = Device.launch(finger_test.class);
        // The scores sit on each side of the band edges: 96 and 97, then 99 and 100.
        int[] scores = {96, 97, 99, 100};
        int[] texts = {R.string.result_text_1, R.string.reslut_text_2, R.string.reslut_text_2, R.string.reslut_text_3};
        for (int i = 0; i < scores.length; i++) {
            // onFinish is called directly on a timer that is never started, so only its end state
            // is checked.
            new CounterTimer(new CounterUpdateListener(screen, scores[i]), 0, 150).onFinish();
            assertEquals(String.valueOf(scores[i]), screen.numberText.getText().toString());
            assertEquals(screen.getString(texts[i]), screen.resultText.getText().toString());
        }
    }

    @Test
    public void backClosesTheScreenWithNoAd() {
        finger_test screen = Device.launch(finger_test.class);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backClosesTheScreenOnceTheAdIsDismissed() {
        AdSettings.setTestMode(true);
        finger_test screen = Device.launch(finger_test.class);
        // In test mode the ad loaded at launch, so back shows it, and the dismissal that follows
        // at once is what finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertTrue("reloaded by the dismissal listener", screen.interstitialAd.isAdLoaded());
    }
}
