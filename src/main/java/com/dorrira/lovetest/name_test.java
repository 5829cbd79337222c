/*
 * Collects two names, rejects the start tap if either field is empty, stores both in NameHolder
 * and moves on to result_name_test. When the interstitial has loaded, it is shown first, and its
 * dismissal listener starts the result screen with the same nextIntent. The click handler and the
 * ad listener share that field.
 */
package com.dorrira.lovetest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.shared.util.NameHolder;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class name_test extends AppCompatActivity {

    public EditText ed1;
    public EditText ed2;

    public TextView startButton;
    public InterstitialAd interstitialAd;
    public AdView bannerAd;
    /**
     * Set by the click handler before the ad is shown; onInterstitialDismissed starts it, so it
     * must be assigned first.
     */
    public Intent nextIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_test);
        startButton = findViewById(R.id.txtStart);
        ed1 = findViewById(R.id.edtName1);
        ed2 = findViewById(R.id.edtName2);
        // Loading starts with the screen so an ad may be ready by the first Start tap.
        loadInterstitial();
        bannerAd = new AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container_name_test);
        adContainer.addView(bannerAd);

        bannerAd.loadAd();


        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only zero-length text is rejected; a name made of spaces passes.
                if (ed1.getText().toString().isEmpty() || ed2.getText().toString().isEmpty()) {
                    Toast.makeText(name_test.this, "Enter Valid Name", Toast.LENGTH_SHORT).show();
                } else {
                     nextIntent = new Intent(name_test.this, result_name_test.class);
                    // Stored before navigating because result_name_test reads both in its
                    // onCreate.
                    NameHolder.firstName = ed1.getText().toString();
                    NameHolder.secondName = ed2.getText().toString();

                    // With an ad ready, the result screen opens only after the ad is dismissed;
                    // otherwise it opens at once.
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                    else{
                        startActivity(nextIntent);
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // The ads are released with the screen, so they keep no hold on it.
        bannerAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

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
                // Reloads so a later Start tap can show an ad again, then opens the result screen
                // the tap asked for.
                interstitialAd.loadAd();
                startActivity(nextIntent);
            }
        });

        interstitialAd.loadAd();
    }
}
