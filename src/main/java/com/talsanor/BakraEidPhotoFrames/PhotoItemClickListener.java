/*
 * Places a saved image as a sticker. The path of the clicked item is decoded into the static
 * Activity_Finished resultBitmap, wrapped in a TextStickerView and added to cutFaceLayout, and the
 * save dialog is cancelled.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.beldarex.constant.ImageItem;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

    final Activity_Main activity;

    PhotoItemClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes savedItems, so the list's items must be in the same order as
        // savedItems.
        this.activity.unusedLabel = ((ImageItem)this.activity.savedItems.get(position)).getPath();
        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
        Activity_FreeCrop.resultBitmap = BitmapFactory.decodeFile(this.activity.unusedLabel);
        this.activity.overlayView = new TextStickerView(this.activity, 0, this.activity, Activity_FreeCrop.resultBitmap, "text", "vector_color");
        Activity_Main.cutFaceLayout.addView(this.activity.overlayView);
        this.activity.saveDialog.cancel();
    }
}
