/*
 * Continues the count after the animator stops: each tick raises currentCount, pulses and rewrites
 * the owner's number text through the listener, and the finish sets the exact target and picks a
 * result message.
 */
package com.dorrira.lovetest;

import android.os.CountDownTimer;
import android.view.View;

public class CounterTimer extends CountDownTimer {

        public final CounterUpdateListener listener;
        /**
         * Starts at 80, so the first tick shows 81, the value the animator stopped on.
         */
        public int currentCount = 80;
    public CounterTimer(CounterUpdateListener listener, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
                    this.listener = listener;
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    currentCount++;
        listener.owner.displayAnim(listener.owner.numberText);
        listener.owner.numberText.setText(String.valueOf(currentCount));
                }

                @Override
                public void onFinish() {
        // Writing target here makes the display end on it however many ticks ran; target up to 96
        // picks result_text_1, 97 to 99 reslut_text_2, and anything higher reslut_text_3.
        listener.owner.numberText.setText(String.valueOf(listener.target));
        listener.owner.displayAnim(listener.owner.numberText);
        listener.owner.resultText.setVisibility(View.VISIBLE);
                    if (listener.target <= 96) {
        listener.owner.resultText.setText(listener.owner.getResources().getString(R.string.result_text_1));
                    } else if (listener.target <= 99) {
        listener.owner.resultText.setText(listener.owner.getResources().getString(R.string.reslut_text_2));
                    } else {
        listener.owner.resultText.setText(listener.owner.getResources().getString(R.string.reslut_text_3));
                    }
                }
            }
