/*
 * Opens a page in a WebView, taking the title and URL from the "title" and "url" intent extras.
 * The title bar's back item finishes the activity. A loading dialog is shown before the load and
 * hidden in onPageFinished. Links are loaded in the same WebView, so navigation stays inside this
 * activity.
 */
package com.pelletro.superdata;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class WebViewActivity extends AppCompatActivity {


    TitleBarView mIdTitleBar;
    WebView mWebView;


    private String mUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        String title = getIntent().getStringExtra("title");
        // mUrl is passed to loadUrl at the end of onCreate unchanged, with no check for a missing
        // extra.
        mUrl = getIntent().getStringExtra("url");

        // The views have to be looked up before the title bar and WebView are set up below.
        initView();

        mIdTitleBar.setTitle(title);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });


        // Hidden only from onPageFinished, so the dialog stays until a page reports that it has
        // finished.
        LoadingDialog.show(this, LoadingDialog.DialogType.CENTER, true, "加载中");

        WebSettings webSettings = mWebView.getSettings();
        // Pages need JavaScript enabled here to run their scripts.
        webSettings.setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this view and returning true keeps link navigation inside
                // this WebView.
                view.loadUrl(url);
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadingDialog.hidden();
            }
        });

        mWebView.loadUrl(mUrl);

    }


    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mWebView = findViewById(R.id.webView);
    }
}
