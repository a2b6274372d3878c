/*
 * Shows a title, a header image and an HTML body for a content type passed in the launch extras.
 * open packs title, url and type into the Intent, and onGetBundle unpacks them. init applies the
 * title, configures the WebView and calls getContent, which requests content for that type using
 * the stored user_token. The response image goes to iv_icon and its HTML into the WebView. Link
 * clicks then stay inside the WebView, and the back key walks web history before leaving the
 * screen.
 */
package com.zallavan.business.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.api.CommonApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.home.GetContentDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.GlideUtil;

public class WebViewBusActivity extends BaseActivity {

    @InjectView(R.id.activity_title)
    TextView mTitle;

    //正文图片
    @InjectView(R.id.iv_icon)
    ImageView iv_icon;

    /**
     * Found by id in init rather than injected; the page callbacks, getContent and onKeyDown all
     * use it.
     */
    private WebView webview;

    /**
     * Content type sent to getContent; it is 0 when the extra is missing, because Bundle.getInt
     * defaults to 0.
     */
    private int type;

    private String titleStr = "";
    private String url = "";

    /**
     * The bundle keys written here must match the ones read in onGetBundle.
     */
    public static void open(Context context, String title, String url, int type) {
        Intent intent = new Intent(context, WebViewBusActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            titleStr = bundle.getString("title");
            url = bundle.getString("url");
            type = bundle.getInt("type");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_webview_bussiness;
    }

    @Override
    protected void init() {
        // titleStr and type are read in this method, so they must already hold the extras from
        // onGetBundle.
        if (!CheckUtil.isNull(titleStr)) {
            mTitle.setText(titleStr);
        }
        webview = (WebView) findViewById(R.id.web_view);
        //支持javascript
        webview.getSettings().setJavaScriptEnabled(true);
        // Serves cached copies even when they are stale, and uses the network only when nothing is
        // cached.
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webview.getSettings().setBlockNetworkImage(false);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //如果页面中链接，如果希望点击链接继续在当前browser中响应
        webview.setWebViewClient(new WebViewClient() {
            // Loading the link in this same view and returning true keeps navigation inside the
            // WebView instead of handing the URL to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Network images stay blocked while the page loads and are unblocked in
                // onPageFinished, so text renders first; both steps are skipped once the activity
                // is finishing.
                if (!WebViewBusActivity.this.isFinishing()) {
                    webview.getSettings().setBlockNetworkImage(true);
                    showLoadingDialog();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!WebViewBusActivity.this.isFinishing()) {
                    webview.getSettings().setBlockNetworkImage(false);
                    dismissLoadingDialog();
                }
            }
        });

        getContent();

    }

    private void getContent() {
        // The dialog shown here is closed in either success or fail. Hawk supplies an empty token
        // when none is stored.
        showLoadingDialog();
        Http.http.createApi(CommonApi.class)
                .getContent(
                        Hawk.get("user_token", ""),
                        type
                )
                .enqueue(new CallBack<GetContentDto>() {
                    @Override
                    public void success(GetContentDto response) {
                        dismissLoadingDialog();
                        //加载顶部图片
                        GlideUtil.loadPicture(response.getImage(), iv_icon, R.mipmap.default_icon, R.mipmap.default_icon);
                        // With a null base URL the document gets about:blank as its base, so
                        // relative links and images in the HTML do not resolve to a server.
                        webview.loadDataWithBaseURL(null, response.getContent(), "text/html", "utf-8", null);
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                    }
                });
    }

    /*
     * 回退键优先返回网页的上一页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only while the WebView has history to go back to; otherwise the
        // key falls through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
