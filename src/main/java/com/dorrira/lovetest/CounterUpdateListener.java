/*
 * Copies an int animator's values into the owner's number text; when the value reaches 81, it
 * starts a CounterTimer that counts on toward target.
 */
package com.dorrira.lovetest;

import android.animation.ValueAnimator;

public class CounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public final finger_test owner;
        public final int target; // Final target value for the counter
    public CounterUpdateListener(finger_test owner, int target) {
                this.owner = owner;
                this.target = target;
            }

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    owner.numberText.setText(animation.getAnimatedValue().toString());
                    if ((int) animation.getAnimatedValue() == 81) {
                        // Runs for (target - 80) × 150 ms in 150 ms steps; target 90 gives 1500
                        // ms.
                        new CounterTimer(this, (target - 80) * 150, 150).start();
                    }
                }
        }
