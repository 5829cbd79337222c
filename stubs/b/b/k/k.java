/*
 * Stand-in for the support library's alert dialog under its shrunk name: the builder a_2 keeps
 * the values that menu_activity sets in its field a, and a() hands them on to the Android
 * framework's AlertDialog.
 */
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

public class k extends AlertDialog {

    public k(Context context) {
        super(context);
    }

    /** The dialog's values as the builder's caller sets them. */
    public static class AlertParams {
        public CharSequence h; // message
        public CharSequence i; // positive button's text
        public DialogInterface.OnClickListener k; // positive button's listener
        public CharSequence l; // negative button's text
        public DialogInterface.OnClickListener n; // negative button's listener
        public int y; // layout resource of the custom view
        public View z; // custom view, used instead of y when set
        public boolean E = true; // cancelable
    }

    public static class a_2 {
        public final Context context;
        public final AlertParams a = new AlertParams();

        public a_2(Context context) {
            this.context = context;
        }

        /** Creates the dialog from the values in a. */
        public k a() {
            k dialog = new k(context);
            dialog.setMessage(a.h);
            if (a.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a.i, a.k);
            }
            if (a.l != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.l, a.n);
            }
            View view = a.z;
            if (view == null && a.y != 0) {
                view = LayoutInflater.from(context).inflate(a.y, null);
            }
            if (view != null) {
                dialog.setView(view);
            }
            dialog.setCancelable(a.E);
            return dialog;
        }
    }
}
