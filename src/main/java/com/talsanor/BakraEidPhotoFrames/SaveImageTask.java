/*
 * An AsyncTask that writes a bitmap through Activity_Frame.saveToGallery. A loading dialog is
 * created before the work, and the save runs in the background. Afterward the result is handled on
 * the UI thread. On success it stores the expected PNG path in EditorConstants.savedPath, opens
 * Activity_Share_Image, which reads that path, and asks the frame to show an interstitial.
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

/**
 * Activity_Frame's twin of SaveBitmapTask: saves the captured frame, then opens the share screen.
 */
public class SaveImageTask extends AsyncTask {

    final Activity_Frame frame;

    private final Context context;

    private final Bitmap bitmap;

    /**
     * Created in onPreExecute and dismissed in onPostExecute, both on the UI thread.
     */
    private LoadingDialog progressDialog;

    /**
     * Written in the background step and read in onPostExecute.
     */
    private boolean saved;

    public SaveImageTask(Activity_Frame frame, Context context, Bitmap bitmap) {
        this.frame = frame;
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    protected void onPreExecute() {
        this.progressDialog = new LoadingDialog(this.context);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The name is the app name, an underscore and the current epoch millis.
        EditorConstants.fileName = this.context.getString(R.string.app_name) + "_" + System.currentTimeMillis();
        // fileName is a shared static, so onPostExecute builds the path from the same name the
        // save used. The quality argument is 100.
        this.saved = this.frame.saveToGallery(EditorConstants.fileName, 100, this.bitmap);
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        // Dismissed before either branch, so the dialog closes whether or not the save worked.
        this.progressDialog.dismiss();
        if (this.saved) {
            Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            // The file that saveToGallery wrote, under DCIM/<app_name>/saved.
            EditorConstants.savedPath = Environment.getExternalStorageDirectory() + "/DCIM/" + this.context.getString(R.string.app_name) + "/saved/" + EditorConstants.fileName + ".png";
            // savedPath is set first because Activity_Share_Image reads it in onCreate.
            this.context.startActivity(new Intent(this.context, Activity_Share_Image.class));
            // The interstitial is requested after the share screen has been started.
            this.frame.showInterstitial();
        } else {
            Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
