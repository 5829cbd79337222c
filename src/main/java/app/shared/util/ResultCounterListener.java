/*
 * Every frame of the owner's animator writes its value into the percentage text. When the value is
 * exactly 81, a CountDownTimer takes over: it raises the shown number by one about every 150 ms
 * and calls owner.displayAnim on each step. Its finish writes the exact target and shows the
 * band's text. owner and target are fixed when the listener is built.
 */
package app.shared.util;

import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.view.View;

import com.dorrira.lovetest.R;
import com.dorrira.lovetest.result_name_test;

/**
 * Does for result_name_test what CounterUpdateListener and CounterTimer do for finger_test: mirrors
 * each animated value into txtPercentageCount, then at 81 counts on from 80 to the target and
 * shows the result text of its band.
 */
public class ResultCounterListener implements ValueAnimator.AnimatorUpdateListener {
    public final result_name_test owner;
    public final int target;

    public ResultCounterListener(result_name_test owner, int target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.txtPercentageCount.setText(animation.getAnimatedValue().toString());
        // The cast needs the animator to give Integer values, as ValueAnimator.ofInt does; any
        // other frame only updates the text.
        if ((int) animation.getAnimatedValue() == 81) {
            // The timer runs 150 ms per point above 80: a target of 90 gives 1500 ms, about ten
            // ticks from 81 to 90. At a target of 80 or below the span is zero or less, so only
            // onFinish runs.
            new CountDownTimer((target - 80) * 150, 150) {
                int currentCount = 80;

                @Override
                public void onTick(long millisUntilFinished) {
                    currentCount++;
                    owner.displayAnim(owner.txtPercentageCount);
                    owner.txtPercentageCount.setText(String.valueOf(currentCount));
                }

                @Override
                public void onFinish() {
                    // Ticks can drift, so the finish writes target outright rather than relying on
                    // currentCount.
                    owner.txtPercentageCount.setText(String.valueOf(target));
                    owner.displayAnim(owner.txtPercentageCount);
                    owner.txtResultText.setVisibility(View.VISIBLE);
                    // Up to 96 gives result_text_1, 97 to 99 gives reslut_text_2, and 100 and up
                    // gives reslut_text_3; a target of 97, for example, picks reslut_text_2.
                    owner.txtResultText.setText(target <= 96 ? R.string.result_text_1
                            : target <= 99 ? R.string.reslut_text_2 : R.string.reslut_text_3);
                }
            }.start();
        }
    }
}
