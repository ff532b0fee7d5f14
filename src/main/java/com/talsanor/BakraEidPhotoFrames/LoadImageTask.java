/*
 * Loads the picked image for cropping in three steps. onPreExecute builds the activity's
 * cropDialog and shows its loading layout. The background step decodes imageUri into the static
 * Activity_Main.savedBitmap. onPostExecute then puts that bitmap in cropImageView and hides the
 * loader.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

class LoadImageTask extends AsyncTask {

    final Activity_Main activity;

    /**
     * Set in onPreExecute and read in onPostExecute; AsyncTask runs these two in that order.
     */
    LinearLayout loadingLayout;

    LoadImageTask(Activity_Main activity) {
        this.activity = activity;
    }

    // Decodes into the shared Activity_Main bitmap instead of returning the result
    protected Bitmap loadBitmap(String... params) {
        try (InputStream in = this.activity.getContentResolver().openInputStream(this.activity.imageUri)) {
            // A stream that cannot be decoded leaves savedBitmap null. An IOException, which
            // includes a missing file, keeps its previous value.
            Activity_Main.savedBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return  null;
    }

    protected void showLoadedBitmap(Bitmap bitmap) {
        // The argument is ignored, and the image is read from the static field.
        this.activity.cropImageView.setImageBitmap(Activity_Main.savedBitmap);
        this.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    protected Object doInBackground(Object ... params) {
        return this.loadBitmap((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.showLoadedBitmap((Bitmap) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is created here but not shown.
        this.activity.cropDialog = new Dialog(this.activity, R.style.Theme_AppCompat);
        this.activity.cropDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.activity.cropDialog.setContentView(R.layout.dialog_gallery_crop);
        this.loadingLayout = (LinearLayout) this.activity.cropDialog.findViewById(R.id.crop_image_linear);
        loadingLayout.setVisibility(View.VISIBLE);
    }
}
