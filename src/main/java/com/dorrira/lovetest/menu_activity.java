package com.dorrira.lovetest;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import b.b.k.k;
import b.b.k.l;

/**
 * Menu screen with privacy-policy and about-us entries. Each entry opens a dialog that is built
 * fresh on every tap.
 */
public class menu_activity extends l {
    public TextView privacyText;
    public TextView aboutText;
    public Intent browserIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_activity);
        privacyText = (TextView) findViewById(R.id.txtPrivacyPolicy);
        aboutText = (TextView) findViewById(R.id.txtAboutUs);

        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The policy URL opens in an external app only from the listener set below, so
                // nothing leaves the app until that choice is made.
                k.a_2 builder = new k.a_2(
                        menu_activity.this);
                builder.a.h = "Are You Sure Want to Open This URL in your external Browser ?";

                // Positive button
                builder.a.i = "Yes";
                builder.a.k = new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                // ACTION_VIEW with an https URI lets the system pick a browser.
                                // browserIntent is replaced on every confirmation.
                                browserIntent = new Intent(
                                        "android.intent.action.VIEW");
                                browserIntent.setData(Uri
                                        .parse("https://policy.example/home"));

                                startActivity(browserIntent);

                            }
                        };
                // Negative button
                builder.a.l = "No";
                builder.a.n = new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {

                                dialog.dismiss();
                            }
                        };
                // The dialog is created only after every builder field above is set. Fields set
                // after this point would not affect it.
                final k dialog = builder
                        .a();
                dialog.show();

            }
        });

        aboutText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new builder and dialog are made on each tap; no reference is kept once it is
                // shown.
                k.a_2 builder = new k.a_2(
                        menu_activity.this);
                builder.a.z = null;
                builder.a.y = R.layout.about_us;

                // Not cancelable
                builder.a.E = false;
                // Negative button
                builder.a.l = "Cancel";
                builder.a.n = new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {

                                dialog.dismiss();
                            }
                        };
                final k dialog = builder
                        .a();
                dialog.show();

            }
        });


    }

}
