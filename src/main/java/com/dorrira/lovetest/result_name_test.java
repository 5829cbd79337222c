/*
 * Shows the two names saved in NameHolder, picks a random score from 80 to 99 and animates a count
 * from 0 to 81. Each frame goes to ResultCounterListener along with the activity and the score. A
 * banner and an interstitial are loaded; back shows the interstitial when it is loaded, and
 * dismissing it finishes the screen. displayAnim restarts a scale animation on a given view.
 */
package com.dorrira.lovetest;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.shared.util.NameHolder;
import app.shared.util.ResultCounterListener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class result_name_test extends AppCompatActivity
{

    public TextView txtPercentageCount, txtResultText, txtFirstName, txtSecondName;
    public InterstitialAd interstitialAd;
    public AdView bannerAd;

    @Override
    public void onBackPressed() {
        // Back shows a loaded ad first; otherwise ExitHelper.handleBack(this) closes the screen.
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

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_name_test);
        txtFirstName = findViewById(R.id.txtgetName1);
        txtSecondName = findViewById(R.id.txtgetName2);
        txtPercentageCount = findViewById(R.id.txtNumberCount);
        txtResultText = findViewById(R.id.txtresultText);
        // Hidden at start; nothing in this class shows it again.
        txtResultText.setVisibility(View.GONE);

        // name_test fills these before starting this screen; they hold whatever was stored there
        // last.
        txtFirstName.setText(NameHolder.firstName);
        txtSecondName.setText(NameHolder.secondName);
        ImageView heartImage = findViewById(R.id.imgHeartBlink);

        // Created before the animation starts, so onBackPressed and onDestroy find it.
        loadInterstitial();

        bannerAd = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container_result_name_test);
        adContainer.addView(bannerAd);

        bannerAd.loadAd();

        // Math.random() is in [0, 1), so the result is 80 to 99; for example, 0.95 gives 19.0,
        // which casts to 19, plus 80 is 99.
        int resultNumber = (int) (Math.random() * 20) + 80;
        // Runs from 0 to 81 over 3000 ms; ResultCounterListener receives every frame along with
        // this activity and resultNumber.
        ValueAnimator animator = ValueAnimator.ofInt(0, 81);
        animator.setDuration(3000);
        animator.addUpdateListener(new ResultCounterListener(result_name_test.this, resultNumber));
        animator.start();

    }

    public void displayAnim(final View txt)
    {
        // Clearing first makes each call restart the scale from its beginning rather than stacking
        // on one already running.
        txt.clearAnimation();
        Animation scaleAnim = AnimationUtils.loadAnimation(this, R.anim.anime_text_scale);
        txt.startAnimation(scaleAnim);
        scaleAnim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
    }

    /**
     * Creates and loads the interstitial; of its callbacks, only onInterstitialDismissed acts.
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
                // Reloads, then finishes, so dismissing an ad shown from back closes the screen as
                // back would have.
                interstitialAd.loadAd();
                finish();

            }
        });

        interstitialAd.loadAd();
    }

}
