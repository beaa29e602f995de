/*
 * Reads the URL and title from the intent that started it. It then either loads the page into a
 * full-screen WebView or passes the URL to another app with ACTION_VIEW and closes itself.
 */
package com.lorvebex.ugc_net_hist_paper_2_3;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/** Shows the paper at UrlPayslip: in the app when WhereToOpen is "inapp", else in the browser. */
public class PaySlipActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String url = intent.getStringExtra("UrlPayslip");
        setTitle(intent.getStringExtra("Title"));

        // Any other value, including a missing extra, takes the browser path. The constant is on
        // the left, so a null extra cannot throw here.
        if ("inapp".equals(intent.getStringExtra("WhereToOpen"))) {
            WebView webView = new WebView(this);
            setContentView(webView);
            webView.loadUrl(url);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // Finishing leaves this empty screen off the back stack once the browser opens.
            finish();
        }
    }
}
