package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for the AmbilWarna colour picker dialog, not the real library: a preview swatch over
 * one SeekBar (0..255) per channel, alpha first when supported, then R, G, B. OK (BUTTON_POSITIVE)
 * hands the colour to the listener's onOk; Cancel and back call its onCancel.
 */
public class AmbilWarnaDialog {
    /** What the dialog reports: onCancel on Cancel, onOk with the colour on OK. */
    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }

    private final AlertDialog dialog;
    private int color;

    public AmbilWarnaDialog(Context context, int initialColor, boolean supportsAlpha, final OnAmbilWarnaListener listener) {
        color = supportsAlpha ? initialColor : initialColor | 0xff000000;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final View preview = new View(context);
        preview.setBackgroundColor(color);
        layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 96);
        // The channel seek bars are specific to this stub; the real library picks colours with a
        // hue bar and a saturation/value square.
        int[] shifts = supportsAlpha ? new int[] {24, 16, 8, 0} : new int[] {16, 8, 0};
        for (final int shift : shifts) {
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.setProgress((color >>> shift) & 0xff);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                    color = (color & ~(0xff << shift)) | (value << shift);
                    preview.setBackgroundColor(color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onOk(this, color))
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel(this))
                .setOnCancelListener(d -> listener.onCancel(this))
                .create();
    }

    /** Shows the dialog. */
    public void show() {
        dialog.show();
    }
}
