/*
 * A Runnable, so finger_test can post the result step to run later. run reads activity.targetScore
 * when it runs, not when it is built, so the score has to be set before then.
 */
package app.shared.util;

import android.view.View;

import com.dorrira.lovetest.finger_test;

/**
 * Posted by finger_test.showResult once both fingers are scanned: shows the heart and counts up
 * to the score picked in onCreate.
 */
public class ResultLauncher implements Runnable {
    public final finger_test activity;

    public ResultLauncher(finger_test activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.heartLayout.setVisibility(View.VISIBLE);
        activity.startCounter(activity.targetScore);
    }
}
