/*
 * Stand-in for the support library's activity base class under its shrunk name: the screens'
 * onCreate, setContentView, findViewById, onBackPressed, startActivity and finish are the
 * Android framework's own Activity members.
 */
package b.b.k;

import android.app.Activity;

public class l extends Activity {
}
