/*
 * Opens Activity_Delete_Share_Bitmap for the tapped saved image, passing its path both in
 * EditorConstants.selectedPath and as the imgPath extra.
 */
package com.beldarex.constant;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talsanor.BakraEidPhotoFrames.Activity_Delete_Share_Bitmap;

class SaveItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final Activity_Save activity;

    SaveItemClickListener(Activity_Save activity_Save) {
        this.activity = activity_Save;
    }

    @Override
    public void onItemClick(AdapterView av, View v, int position, long id) {
        Intent i = new Intent(activity, Activity_Delete_Share_Bitmap.class);
        EditorConstants.selectedPath = ((ImageItem) activity.savedImages.get(position)).getPath();
        i.putExtra("imgPath", ((ImageItem) activity.savedImages.get(position)).getPath());
        // This activity stays open, so returning triggers onResume and a fresh folder scan.
        activity.startActivity(i);
    }
}
