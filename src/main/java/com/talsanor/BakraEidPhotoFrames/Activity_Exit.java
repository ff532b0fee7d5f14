/*
 * Exit screen with two image buttons: one is wired to ExitCloseListener and the other to
 * HomeClickListener, and each listener receives this activity. When the network is available, a
 * WebView loads a page whose URL is built from the decrypted EditorConstants.webAdsUrl plus a
 * fixed "exit/photo_effects_exit_share.html" path. Otherwise the WebView is hidden. Any exception
 * thrown while setting up the web view is swallowed, and the buttons stay wired either way.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.beldarex.constant.EditorConstants;

public class Activity_Exit extends Activity {

    ImageView editAdsButton2;
    ImageView editAdsButton3;
    public static String exitPagePrefix = "htka";
    private WebView adWebView;

    private int screenWidth;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        editAdsButton2 = (ImageView) findViewById(R.id.editAds2);
        editAdsButton3 = (ImageView) findViewById(R.id.editAds3);
        this.editAdsButton2.setOnClickListener(new ExitCloseListener(this));
        this.editAdsButton3.setOnClickListener(new HomeClickListener(this));

        try {
            this.adWebView = (WebView) findViewById(R.id.appWebAds);
            this.screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (EditorConstants.isNetworkAvailable(getApplicationContext())) {
                // Setting the WebView's own layout params object back on it requests a new layout
                // pass.
                ViewGroup.LayoutParams layoutParams = this.adWebView.getLayoutParams();
                this.adWebView.setLayoutParams(layoutParams);
                // Turns on JavaScript and DOM storage for the page. Overview mode together with a
                // wide viewport scales the page to fit the view's width.
                this.adWebView.getSettings().setJavaScriptEnabled(true);
                this.adWebView.getSettings().setLoadWithOverviewMode(true);
                this.adWebView.getSettings().setUseWideViewPort(true);
                this.adWebView.getSettings().setDomStorageEnabled(true);
                String urlPath = Activity_Main.decryptString(EditorConstants.webAdsUrl) + "exit/" + "photo_effects_exit_share" + ".html";
                this.adWebView.loadUrl(urlPath);
                // A color of 0 is fully transparent, so the screen behind shows through wherever
                // the page has no background.
                this.adWebView.setBackgroundColor(0);
                this.adWebView.setVisibility(View.VISIBLE);
            } else {
                // GONE, unlike INVISIBLE, frees the view's space in the layout.
                this.adWebView.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }
}
