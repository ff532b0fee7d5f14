/*
 * Shows a progress dialog with a wait message as soon as it is constructed; touches outside it do
 * not close it, and dismiss hides it.
 */
package com.beldarex.constant;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
	Context context;
	ProgressDialog dialog;

	public LoadingDialog(Context context){		
		this.context=context;
		showDialog();
	}	
	@SuppressLint("InflateParams")
	private void showDialog(){	      
		dialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_DARK);
		dialog.setMessage("Please wait ...");
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();

	}

	public void dismiss(){
		try{
			// Cancels only a dialog that is showing and ignores any exception, so a second call
			// does nothing.
			if (dialog!=null && dialog.isShowing()) dialog.cancel();
		} catch(Exception e){}
	}


}
