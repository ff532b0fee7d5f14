/*
 * Saves an edited bitmap off the UI thread and opens the share screen on success. onPreExecute
 * creates a LoadingDialog. The background step crops away transparent borders, names the file from
 * app_name and the current time in milliseconds, and calls the activity's saveImage. onPostExecute
 * dismisses the dialog and reports the outcome. The saved flag and EditorConstants.fileName carry
 * results from the background step to the UI step.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.beldarex.constant.EditorConstants;
import com.beldarex.constant.LoadingDialog;

import java.util.Calendar;

public class SaveBitmapTask extends AsyncTask {

    final Activity_Main activity;

    private Bitmap bitmap;

    private Context context;

    private LoadingDialog progressDialog;

    /**
     * Captured at construction. A zero width or height skips the save, which ends in the failure
     * toast.
     */
    private int width;

    private int height;

    /**
     * Written in the background and read in onPostExecute; it stays false if the save was skipped.
     */
    private boolean saved;

    public SaveBitmapTask(Activity_Main activity, Context context, Bitmap bitmap) {
        this.activity = activity;
        this.context = context;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        this.bitmap = bitmap;
    }

    /**
     * Returns the smallest rectangle that holds every pixel whose ARGB value is not 0, with one
     * getPixel call per pixel.
     */
    private Bitmap trimTransparentEdges(Bitmap source) {
        // left and top start past the far edges and right and bottom start at 0, so the first
        // content pixel sets all four.
        int left = source.getWidth();
        int top = source.getHeight();
        int bottom = 0;
        int right = 0;

        // The scan runs column by column, with x in the outer loop and y in the inner one.
        for(int x = 0; x < source.getWidth(); ++x) {
            for(int y = 0; y < source.getHeight(); ++y) {
                if(source.getPixel(x, y) != 0) {
                    if(top > y) {
                        top = y;
                    }

                    if(bottom < y) {
                        bottom = y;
                    }

                    if(left > x) {
                        left = x;
                    }

                    if(right < x) {
                        right = x;
                    }
                }
            }
        }

        // Converts the edges to sizes. For example, content spanning x 10..50 gives a width of 41.
        right -= left - 1;
        // For an empty 100 by 100 bitmap, right ends as 0 minus 99, which is -99, so the check
        // below fails.
        bottom -= top - 1;
        // A fully empty bitmap is returned uncropped.
        return right > 0 && bottom > 0?Bitmap.createBitmap(source, left, top, right, bottom):source;
    }

    protected Void saveInBackground(Void ... params) {
        if(this.width != 0 && this.height != 0) {
            this.bitmap = this.trimTransparentEdges(this.bitmap);
            EditorConstants.fileName = (new StringBuilder(String.valueOf(this.context.getString(R.string.app_name)))).append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
            // saveImage's boolean result decides which toast onPostExecute shows.
            this.saved = this.activity.saveImage("", 100, this.bitmap);
        }

        return null;
    }

    protected void onSaveFinished(Void result) {
        if(this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

        if(this.saved) {
            Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            EditorConstants.savedType = 2;
            // savedType and savedPath are set only on success. The path is rebuilt from fileName
            // under DCIM/<app_name>/saved, where saveImage writes it.
            EditorConstants.savedPath = Environment.getExternalStorageDirectory() + "/DCIM/" + this.activity.getApplicationContext().getResources().getString(R.string.app_name) + "/saved/" + EditorConstants.fileName + ".png";
            // The share activity starts first, and the interstitial is shown after it.
            Intent intent = new Intent(this.context, Activity_Share_Image.class);
            this.context.startActivity(intent);
            this.activity.showInterstitial();
        } else {
            Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }

        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.saveInBackground((Void[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.onSaveFinished((Void)result);
    }

    @Override
    protected void onPreExecute() {
        this.progressDialog = new LoadingDialog(this.context);
        super.onPreExecute();
    }
}
