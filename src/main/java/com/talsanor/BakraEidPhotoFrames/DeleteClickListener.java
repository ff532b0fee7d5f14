package com.talsanor.BakraEidPhotoFrames;

import android.annotation.SuppressLint;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final Activity_Delete_Share_Bitmap activity;

    DeleteClickListener(Activity_Delete_Share_Bitmap activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("InflateParams")
    public void onClick(View view) {
        // Nothing is deleted here. A fresh prompt is built on each click, with Yes paired to
        // DeleteConfirmListener and No to DeleteCancelListener.
        this.activity.appCompatDelegate = new android.support.v7.app.s(this.activity);
        this.activity.appCompatDelegate.b("Are you sure want to Delete ?");
        this.activity.appCompatDelegate.a(true);
        this.activity.appCompatDelegate.a("Yes", new DeleteConfirmListener(this));
        this.activity.appCompatDelegate.b("No", new DeleteCancelListener(this));
        this.activity.appCompatDelegate.b().show();
    }
}
