package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the support library's AlertDialog builder (obfuscated name s): hands each call on to
 * android.app.AlertDialog.Builder. Not the real library.
 */
public class s {
    private final AlertDialog.Builder a;

    public s(Context context) {
        a = new AlertDialog.Builder(context);
    }

    /** setMessage. */
    public s b(CharSequence message) {
        a.setMessage(message);
        return this;
    }

    /** setCancelable. */
    public s a(boolean cancelable) {
        a.setCancelable(cancelable);
        return this;
    }

    /** setPositiveButton. */
    public s a(CharSequence text, DialogInterface.OnClickListener listener) {
        a.setPositiveButton(text, listener);
        return this;
    }

    /** setNegativeButton. */
    public s b(CharSequence text, DialogInterface.OnClickListener listener) {
        a.setNegativeButton(text, listener);
        return this;
    }

    /** create. */
    public AlertDialog b() {
        return a.create();
    }
}
