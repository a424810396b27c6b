/*
 * Reads a page code from the "web" intent extra and fetches the server's Web record of page
 * addresses. It then loads one of those addresses into the WebView. onCreate sets mCode and wvWeb
 * before it calls httpGetWeb, because onNext reads both. The toolbar title is chosen from the same
 * code. A failed request only shows a toast with the exception message.
 */
package com.norrolio.l4_clean.ui.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.norrolio.arad.base.ToolBarActivity;
import com.norrolio.arad.utils.MessageUtils;
import com.norrolio.l4_clean.R;
import com.norrolio.l4_clean.base.RxHelper;
import com.norrolio.l4_clean.model.api.APIFactory;
import com.norrolio.l4_clean.model.bean.Web;
import com.norrolio.l4_clean.util.Constants;

import rx.Subscriber;

/**
 * Shows the page for its "web" code (Constants.FWTK terms of service, Constants.XYGZJX credit
 * rules); the page's address comes from the server.
 */
public class WebActivity extends ToolBarActivity {

    private WebView wvWeb;
    private int mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0. It counts as the credit-rules page only if it equals
        // Constants.XYGZJX.
        mCode = getIntent().getIntExtra("web", 0);
        setContentView(R.layout.activity_web);
        wvWeb = (WebView) findViewById(R.id.wv_web);
        httpGetWeb();
    }

    private void httpGetWeb() {
        APIFactory.getApiInstance().web()
                .compose(RxHelper.<Web>handleResult())
                .subscribe(new Subscriber<Web>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        MessageUtils.showShortToast(WebActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(Web web) {
                        // Any code other than Constants.XYGZJX loads the getFwtk() address.
                        wvWeb.loadUrl(mCode == Constants.XYGZJX ? web.getXygzjx() : web.getFwtk());
                    }
                });
    }

    @Override
    public String setupToolBarTitle() {
        // This uses the same test as the page choice in onNext, so the title always matches the
        // page that is loaded.
        return mCode == Constants.XYGZJX ? "信用规则" : "服务条款";
    }

    @Override
    public boolean setupToolBarLeftButton(View leftButton) {
        ((ImageView) leftButton).setImageResource(R.drawable.icon_back);
        // The back arrow does what the system back key does.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        return true;
    }
}
