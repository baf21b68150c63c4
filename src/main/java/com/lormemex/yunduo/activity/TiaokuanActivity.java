/*
 * Shows a fixed privacy document page in a WebView, with JavaScript on and zoom off, and closes
 * the screen when the tiaokuanFinish text is tapped. Field binding in onCreate has to run before
 * the WebView is used.
 */
package com.lormemex.yunduo.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormemex.yunduo.R;
import com.lormemex.yunduo.base.BaseActivity;

public class TiaokuanActivity extends BaseActivity {
    @BindView(R.id.tiaokuanFinish)
    public TextView tiaokuanFinish;
    @BindView(R.id.tiaokuanWeb)
    public WebView tiaokuanWeb;

    @OnClick(R.id.tiaokuanFinish)
    public void onClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiaokuan);
        // Without this bind call, tiaokuanWeb and tiaokuanFinish stay null and the next line
        // throws; the call also wires taps on tiaokuanFinish to onClick.
        ButterKnife.bind(this);
        tiaokuanWeb.getSettings().setJavaScriptEnabled(true);
        tiaokuanWeb.getSettings().setSupportZoom(false);
        tiaokuanWeb.getSettings().setBuiltInZoomControls(false);
        tiaokuanWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // keep followed links inside this WebView
        tiaokuanWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The page is loaded last, after the settings and the client are in place, so the first
        // page and its links already follow them.
        tiaokuanWeb.loadUrl("https://docs.example/index/doc?doctype=privacy");
    }
}
