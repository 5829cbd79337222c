/*
 * Runs a two-finger scan screen: touching a finger image slides that side's bar and starts a 3.1 s
 * timer. When the timer ends, it swaps in a random fingerprint picture, marks the side scanned and
 * calls showResult, which launches ResultLauncher once both sides are done. The two scan listeners
 * share the scanned flags, scanningText and the single slideAnimation field. startCounter drives
 * numberText through CounterUpdateListener and CounterTimer. An interstitial loaded in onCreate is
 * shown on back, and dismissing it finishes the screen.
 */
package com.dorrira.lovetest;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.shared.util.ResultLauncher;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Random;

public class finger_test extends AppCompatActivity
{

    /**
     * Created by loadInterstitial during onCreate, before onBackPressed or onDestroy can use it.
     */
    public InterstitialAd interstitialAd;
    public AdView bannerAd;
    public FingerImageView leftFingerImage;
    public FingerImageView rightFingerImage;
    public View leftBar;
    public View rightBar;
    public TextView numberText;
    public TextView resultText;
    public TextView scanningText;
    public RelativeLayout heartLayout;
    public Vibrator vibrator;
    /**
     * Each flag is set only when its side's timer finishes; showResult shows Success only when
     * both are true.
     */
    public boolean leftScanned = false;
    public boolean rightScanned = false;
    /**
     * Six pictures, matching the nextInt(6) bound used to pick one; pictures added here are never
     * picked unless that bound changes too.
     */
    public int[] fingerImages = new int[]{
            R.drawable.f1,
            R.drawable.f2,
            R.drawable.finger_1,
            R.drawable.finger_2,
            R.drawable.finger_3,
            R.drawable.finger_4
    };
    /**
     * Holds only the slide most recently started by translate; both cancel handlers cancel this
     * one, whichever bar it moves.
     */
    public TranslateAnimation slideAnimation;
    public int targetScore;

    // Called after each finger scan; once both fingers are scanned, shows success and launches the result.
    public static void showResult(finger_test activity) {
        // Hides the scanning label at the end of every scan; it comes back only as Success once
        // both sides are done.
        activity.scanningText.setVisibility(View.GONE);
        // getSystemService can return null where no vibrator service exists, hence the check; 200
        // is in milliseconds.
        if (activity.vibrator != null) {
            activity.vibrator.vibrate(200);
        }
        boolean areScanned = activity.leftScanned && activity.rightScanned;
        if (areScanned) {
            activity.leftBar.setVisibility(View.GONE);
            activity.rightBar.setVisibility(View.GONE);
            activity.scanningText.setText("Success");

            activity.scanningText.setVisibility(View.VISIBLE);
            // The 500 ms delay keeps Success on screen before ResultLauncher runs; the no-argument
            // Handler posts to the calling thread's looper.
            new Handler().postDelayed(new ResultLauncher(activity), 500);
        }
    }

    @Override
    public void onBackPressed() {
        // With an ad loaded, back shows it and the dismissal listener then finishes this activity;
        // otherwise ExitHelper.handleBack(this) closes the screen.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            ExitHelper.handleBack(this);
        }
    }

    @Override
    public void onDestroy() {
        // The ads are released with the screen, so they keep no hold on it.
        bannerAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    // Counts from 0 to 81, then CounterTimer continues up to the final value.
    public final void startCounter(int finalValue) {
        // CounterUpdateListener starts CounterTimer when it sees the end value 81, and
        // CounterTimer's count starts from 80, so a change to one of these numbers means changing
        // the others too.
        ValueAnimator animator = ValueAnimator.ofInt(0, 81);
        animator.setDuration(3000);
        // The listener keeps this activity and finalValue, which CounterTimer later uses as owner
        // and target.
        animator.addUpdateListener(new CounterUpdateListener(this, finalValue));
        animator.start();
    }

    public void displayAnim(final View view) {
        // Clearing first restarts the scale from its beginning on each call, which matters because
        // CounterTimer calls this on every tick.
        view.clearAnimation();
        Animation scaleAnim = AnimationUtils.loadAnimation(finger_test.this, R.anim.anime_text_scale);
        view.startAnimation(scaleAnim);
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_test);
        FrameLayout leftFingerFrame = findViewById(R.id.framef1);
        FrameLayout rightFingerFrame = findViewById(R.id.framef2);
        leftFingerImage = findViewById(R.id.imgf1);
        rightFingerImage = findViewById(R.id.imgf2);


        ImageView heartImage = findViewById(R.id.imgHeartBlinkFingure);

        leftBar = findViewById(R.id.barf1);
        rightBar = findViewById(R.id.barf2);
        numberText = findViewById(R.id.txtNumberCountFingure);
        resultText = findViewById(R.id.txtStringFingure);
        scanningText = findViewById(R.id.txtScanning);
        heartLayout = findViewById(R.id.relativeHeart);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The result text and scanning label stay hidden until a scan or CounterTimer shows them.
        resultText.setVisibility(View.GONE);
        scanningText.setVisibility(View.GONE);
        heartLayout.setVisibility(View.GONE);

        loadInterstitial();
        bannerAd = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container_finger_test);
        adContainer.addView(bannerAd);

        bannerAd.loadAd();


        // Math.random() lies in [0, 1), so the product is below 20 and the cast truncates it to
        // 0..19; for example, 0.37 gives 7.4, then 7, then 87.
        targetScore = (int) (Math.random() * 20) + 80;
        leftFingerImage.setOnfingerListener(new FingerImageView.FingerListener() {

            // Assigned in onScanStart; cancel stops whichever timer this side started last.
            public CountDownTimer timer;


            @Override
            public void onScanStart() {
                // A side scans only while its flag is false; after that, the next scan start
                // passes null to setOnfingerListener instead.
                if (!leftScanned) {
                    scanningText.setVisibility(View.VISIBLE);
                    scanningText.setText("SCANNING...");
                    leftBar.setVisibility(View.VISIBLE);
                    // Starts the 4000 ms slide; the 3100 ms timer below ends first and hides the
                    // bar itself.
                    translate(leftBar);
                    // Only onFinish acts; onTick is empty, so the 1000 ms interval has no visible
                    // effect.
                    timer = new CountDownTimer(3100, 1000) {
                        @Override
                        public void onFinish() {

                            // nextInt(6) returns 0 to 5, one index into fingerImages.
                            final int r = new Random().nextInt(6);
                            leftFingerImage.setImageResource(fingerImages[r]);
                            leftBar.setVisibility(View.GONE);
                            // The flag is set before showResult so that it counts this side as
                            // scanned.
                            leftScanned = true;
                            showResult(finger_test.this);
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {

                        }
                    };
                    timer.start();

                } else {
                    leftFingerImage.setOnfingerListener(null);
                }

            }

            @Override
            public void cancel() {
                // Stopping the timer keeps onFinish from marking this side scanned after a
                // cancelled scan.
                timer.cancel();
                scanningText.setText("SCANNING CANCEL");
                slideAnimation.cancel();
                // The bar stays visible without animation for a moment; the delayed task below
                // hides it and the label 500 ms later.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        leftBar.clearAnimation();
                        leftBar.setVisibility(View.VISIBLE);
                    }
                });
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // INVISIBLE keeps the bar's layout space, unlike the GONE used when a scan
                        // completes.
                        leftBar.setVisibility(View.INVISIBLE);
                        scanningText.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });
        // Mirrors the left listener with the right image, bar and flag; a change to one side
        // usually belongs in the other.
        rightFingerImage.setOnfingerListener(new FingerImageView.FingerListener() {
            public CountDownTimer timer;

            @Override
            public void onScanStart() {
                if (!rightScanned) {
                    scanningText.setVisibility(View.VISIBLE);
                    scanningText.setText("SCANNING...");
                    rightBar.setVisibility(View.VISIBLE);
                    translate(rightBar);
                    timer = new CountDownTimer(3100, 1000) {
                        @Override
                        public void onFinish() {

                            final int r = new Random().nextInt(6);
                            rightFingerImage.setImageResource(fingerImages[r]);
                            rightBar.setVisibility(View.GONE);
                            rightScanned = true;
                            showResult(finger_test.this);
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {

                        }
                    };
                    timer.start();
                } else {
                    rightFingerImage.setOnfingerListener(null);
                }

            }

            @Override
            public void cancel() {
                timer.cancel();
                scanningText.setText("SCANNING CANCEL");
                slideAnimation.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rightBar.clearAnimation();
                        rightBar.setVisibility(View.VISIBLE);
                    }
                });
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        rightBar.setVisibility(View.INVISIBLE);
                        scanningText.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });
    }


    /**
     * Creates the interstitial, starts loading it, and makes its dismissal finish this activity;
     * of the callbacks, only onInterstitialDismissed does anything.
     */
    public void loadInterstitial() {
        interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloads, then closes the screen the user tried to leave with back.
                interstitialAd.loadAd();
                finish();

            }
        });

        interstitialAd.loadAd();
    }

    /**
     * Slides v down from its own position by its parent's height over 4000 ms, once, and keeps the
     * animation in slideAnimation for the cancel handlers.
     */
    public void translate(View v) {
        slideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f);
        slideAnimation.setDuration(4000);

        slideAnimation.setRepeatCount(0);
        slideAnimation.setRepeatMode(0);
        v.startAnimation(slideAnimation);
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                leftBar.setVisibility(View.GONE);
                rightBar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Hides both bars, not just v, whenever the current slide ends.
                leftBar.setVisibility(View.GONE);
                rightBar.setVisibility(View.GONE);
            }

        });
    }
}
