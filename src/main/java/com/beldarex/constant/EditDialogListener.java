/*
 * Handles the Edit button of the crop screen's dialog by loading the tapped image and opening the
 * free-crop editor in place of the list.
 */
package com.beldarex.constant;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.talsanor.BakraEidPhotoFrames.Activity_FreeCrop;
import com.talsanor.BakraEidPhotoFrames.Activity_Slash;

class EditDialogListener implements DialogInterface.OnClickListener {
    final RoundCutItemClickListener parent;

    EditDialogListener(RoundCutItemClickListener roundCutItemClickListener) {
        this.parent = roundCutItemClickListener;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The decoded bitmap goes into the static Activity_Slash.sourceImage rather than the
        // intent; decodeFile gives null if the file cannot be decoded.
        Activity_Slash.sourceImage = BitmapFactory.decodeFile(parent.activity.selectedPath);
        Intent i = new Intent(parent.activity, Activity_FreeCrop.class);
        parent.activity.startActivity(i);
        // Finishing removes the list screen from the back stack.
        parent.activity.finish();

    }
}
