/*
 * Asks for confirmation before a delete on Activity_Delete_Share_Bitmap. It builds a yes/no alert
 * and keeps the builder in the activity's dialogBuilder field.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final Activity_Delete_Share_Bitmap activity;

    DeleteClickListener(Activity_Delete_Share_Bitmap activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("InflateParams")
    public void onClick(View view) {
        this.activity.dialogBuilder = new AlertDialog.Builder(this.activity);
        this.activity.dialogBuilder.setMessage("Are you sure want to Delete ?");
        // The back key closes the dialog without calling either button listener.
        this.activity.dialogBuilder.setCancelable(true);
        // Both button listeners receive this object rather than the activity, so they reach the
        // activity through its field.
        this.activity.dialogBuilder.setPositiveButton("Yes", new DeleteConfirmListener(this));
        this.activity.dialogBuilder.setNegativeButton("No", new DeleteCancelListener(this));
        this.activity.dialogBuilder.create().show();
    }
}
