/*
 * Robolectric tests of name_test and result_name_test. start types both names and clicks the start
 * button. result then feeds the intent that name_test sent into a new result_name_test, as
 * navigation would. The tests cover refusing an empty name, storing both names in NameHolder, the
 * ad shown before the result, the count-up and its band text, and back.
 */
package com.dorrira.lovetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;

import app.shared.util.NameHolder;
import app.shared.util.ResultCounterListener;

import com.facebook.ads.AdSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NameTestTest {

    @After
    public void noAds() {
        AdSettings.setTestMode(false);
    }

    private static Intent start(name_test screen, String first, String second) {
        screen.ed1.setText(first);
        screen.ed2.setText(second);
        screen.startButton.performClick();
        // Gives null when the click started no activity, as with a refused name.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static result_name_test result(String first, String second) {
        Intent intent = start(Device.launch(name_test.class), first, second);
        return Robolectric.buildActivity(result_name_test.class, intent).setup().get();
    }

    @Test
    public void anEmptyNameIsRefused() {
        name_test screen = Device.launch(name_test.class);
        // An empty second name is enough to refuse both, and a toast says why.
        assertNull(start(screen, "Romeo", ""));
        assertEquals("Enter Valid Name", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoNamesOpenTheResult() {
        Intent next = start(Device.launch(name_test.class), "Romeo", "Juliet");
        assertEquals(result_name_test.class.getName(), next.getComponent().getClassName());
        // The names go into the static NameHolder fields; the intent is not checked for them.
        assertEquals("Romeo", NameHolder.firstName);
        assertEquals("Juliet", NameHolder.secondName);
    }

    @Test
    public void withAnAdTheResultOpensOnceItIsDismissed() {
        AdSettings.setTestMode(true);
        name_test screen = Device.launch(name_test.class);
        // In test mode name_test has its ad loaded as soon as it is created.
        assertTrue(screen.interstitialAd.isAdLoaded());
        Intent next = start(screen, "Romeo", "Juliet");
        assertEquals(result_name_test.class.getName(), next.getComponent().getClassName());
        assertTrue("reloaded by the dismissal listener", screen.interstitialAd.isAdLoaded());
    }

    @Test
    public void theResultShowsTheNamesAndCountsUpToItsBand() {
        result_name_test screen = result("Romeo", "Juliet");
        assertEquals("Romeo", screen.txtFirstName.getText().toString());
        assertEquals("Juliet", screen.txtSecondName.getText().toString());
        // The result text stays hidden until the count-up ends.
        assertEquals(View.GONE, screen.txtResultText.getVisibility());
        Device.wait(1500);
        int counted = Integer.parseInt(screen.txtPercentageCount.getText().toString());
        // After 1500 ms the animator is part way, below the 81 that hands over to the timer.
        assertTrue(counted + " is on its way", counted > 0 && counted < 81);
        Device.wait(5500);
        int score = Integer.parseInt(screen.txtPercentageCount.getText().toString());
        // By 7000 ms the count has ended; the check allows scores from 80 to 99.
        assertTrue(score + " is a score", score >= 80 && score <= 99);
        assertEquals(View.VISIBLE, screen.txtResultText.getVisibility());
        assertEquals(screen.getString(score <= 96 ? R.string.result_text_1 : R.string.reslut_text_2),
                screen.txtResultText.getText().toString());
    }

    @Test
    public void eachScoreShowsItsBandsText() {
        result_name_test screen = result("Romeo", "Juliet");
        // The screen's own count-up must end first, or its frames would overwrite the text the
        // animators below set.
        Device.wait(7000);
        int[] scores = {96, 97, 99, 100};
        int[] texts = {R.string.result_text_1, R.string.reslut_text_2, R.string.reslut_text_2, R.string.reslut_text_3};
        for (int i = 0; i < scores.length; i++) {
            // The animator is never started. setCurrentFraction(1f) sets its value to 81 and calls
            // the update listener once, which starts the listener's timer.
            ValueAnimator animator = ValueAnimator.ofInt(0, 81);
            animator.addUpdateListener(new ResultCounterListener(screen, scores[i]));
            animator.setCurrentFraction(1f);
            // This is the timer's span plus a 300 ms margin: a score of 96 gives 16 × 150 + 300 =
            // 2700 ms.
            Device.wait((scores[i] - 80) * 150 + 300);
            assertEquals(String.valueOf(scores[i]), screen.txtPercentageCount.getText().toString());
            assertEquals(screen.getString(texts[i]), screen.txtResultText.getText().toString());
        }
    }

    @Test
    public void backClosesTheResultWithNoAd() {
        result_name_test screen = result("Romeo", "Juliet");
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backClosesTheResultOnceTheAdIsDismissed() {
        AdSettings.setTestMode(true);
        // The ad loads with the result screen, back shows it, and it is dismissed at once.
        result_name_test screen = result("Romeo", "Juliet");
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertTrue("reloaded by the dismissal listener", screen.interstitialAd.isAdLoaded());
    }
}
