/*
 * Turns a tap on the crop grid into an Edit or Delete dialog for that image. It records the image
 * path in the activity's selectedPath, which EditDialogListener and DeleteDialogListener read when
 * their button is pressed.
 */
package com.beldarex.constant;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class RoundCutItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final Activity_Save_Round_Cut activity;

    RoundCutItemClickListener(Activity_Save_Round_Cut activity_Save_Round_Cut) {
        this.activity = activity_Save_Round_Cut;
    }

    @Override
    public void onItemClick(AdapterView av, View v, int position, long id) {

        // The position indexes savedImages, the same list the adapter shows.
        activity.selectedPath = ((ImageItem) activity.savedImages.get(position)).getPath();
        activity.dialogBuilder = new AlertDialog.Builder(activity);
        activity.dialogBuilder.setMessage("Crop Image : Edit or Delete ?");
        // Back closes the dialog without either action.
        activity.dialogBuilder.setCancelable(true);
        activity.dialogBuilder.setPositiveButton("Edit", new EditDialogListener(this));
        activity.dialogBuilder.setNegativeButton("Delete", new DeleteDialogListener(this));
        Dialog dialog = activity.dialogBuilder.create();
        dialog.show();

    }
}
