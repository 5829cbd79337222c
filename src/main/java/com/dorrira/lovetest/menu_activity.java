/*
 * Shows two tappable texts. The privacy text asks for confirmation in a dialog and, on Yes, hands
 * a fixed web address to whatever app handles ACTION_VIEW. The about text shows a dialog built
 * from the about_us layout that only its Cancel button can close.
 */
package com.dorrira.lovetest;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class menu_activity extends AppCompatActivity {
    public TextView privacyText;
    public TextView aboutText;
    /**
     * Rebuilt on every Yes tap, so it holds only the latest request.
     */
    public Intent browserIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_activity);
        privacyText = findViewById(R.id.txtPrivacyPolicy);
        aboutText = findViewById(R.id.txtAboutUs);

        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new builder and dialog are made on each tap, so nothing carries over between
                // taps.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        menu_activity.this);
                builder.setMessage("Are You Sure Want to Open This URL in your external Browser ?");

                // Positive button
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                // ACTION_VIEW with a web Uri lets the system choose an app that
                                // opens such links.
                                browserIntent = new Intent(
                                        Intent.ACTION_VIEW);
                                browserIntent.setData(Uri
                                        .parse("https://policy.example/home"));

                                startActivity(browserIntent);

                            }
                        });
                // Negative button
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {

                                // No only closes the dialog; nothing else changes.
                                dialog.dismiss();
                            }
                        });
                // The dialog is created only after every builder value above is set. Values set
                // after this point would not affect it.
                final AlertDialog dialog = builder
                        .create();
                dialog.show();

            }
        });

        aboutText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        menu_activity.this);
                // setView with a layout id inflates that layout as the dialog's content.
                builder.setView(R.layout.about_us);

                // Not cancelable
                builder.setCancelable(false);
                // Negative button
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {

                                // Because setCancelable(false) stops back presses and outside taps
                                // from closing the dialog, this button is the only way to dismiss
                                // it.
                                dialog.dismiss();
                            }
                        });
                final AlertDialog dialog = builder
                        .create();
                dialog.show();

            }
        });


    }

}
