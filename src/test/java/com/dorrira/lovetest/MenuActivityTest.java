/*
 * Robolectric tests of menu_activity's two dialog entries. tap clicks an entry and returns the
 * dialog Robolectric saw shown last; press clicks one of its buttons. Each step lets 100 ms pass
 * on the main looper so that posted work runs. The tests check the policy dialog's text, that Yes
 * sends a view intent for the policy page and that No sends nothing, and that the about dialog
 * shows its layout and closes only on its negative button.
 */
package com.dorrira.lovetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    private AlertDialog tap(menu_activity menu, int entry) {
        menu.findViewById(entry).performClick();
        Device.wait(100);
        // getLatestDialog gives the last dialog shown; the cast needs menu_activity to build it as
        // an androidx AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        Device.wait(100);
    }

    @Test
    public void privacyPolicyYesOpensThePolicyInTheBrowser() {
        menu_activity menu = Device.launch(menu_activity.class);
        AlertDialog dialog = tap(menu, R.id.txtPrivacyPolicy);
        assertEquals("Are You Sure Want to Open This URL in your external Browser ?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // getNextStartedActivity takes the next intent the activity started off the shadow's list,
        // or gives null when there is none, as the No test relies on.
        Intent sent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://policy.example/home", sent.getDataString());
    }

    @Test
    public void privacyPolicyNoClosesTheDialogAndSendsNothing() {
        menu_activity menu = Device.launch(menu_activity.class);
        AlertDialog dialog = tap(menu, R.id.txtPrivacyPolicy);
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void aboutUsShowsItsLayoutUntilCancel() {
        menu_activity menu = Device.launch(menu_activity.class);
        AlertDialog dialog = tap(menu, R.id.txtAboutUs);
        // The about_us layout is inflated here to get the expected text, which needs its root to
        // be a TextView.
        CharSequence about = ((TextView) LayoutInflater.from(menu).inflate(R.layout.about_us, null)).getText();
        // AlertDialog puts a view given through setView inside this frame, so its first child
        // should be the about_us view.
        ViewGroup custom = dialog.findViewById(androidx.appcompat.R.id.custom);
        assertEquals(about.toString(), ((TextView) custom.getChildAt(0)).getText().toString());
        // The dialog must be built not cancelable for it to stay open here.
        dialog.onBackPressed();
        assertTrue("back does not close it", dialog.isShowing());
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
    }
}
