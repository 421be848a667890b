/*
 * Fragment that shows one URL in a WebView with a circular progress wheel, used both as a
 * MainActivity tab and inside WebActivity. Its arguments give the URL and a reload flag, and the
 * onAttach overloads read these and note whether the host offers a navigation helper or is
 * MainActivity. The root view is built once and reused when the view is created again, after being
 * detached from its old parent. The wheel is shown only while the page loading is exactly the
 * target URL.
 */
package com.syvafen.information;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ZoomButtonsController;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rentalor.appframework.app.TitleProvider;
import com.rentalor.util.MainWorker;
import com.rentalor.views.NavigationHelper;
import com.rentalor.views.ProgressWheel;
import com.syvafen.information.util.SystemUtlis;

public class WebFragment extends Fragment {
    /**
     * Argument keys; MainActivity writes them into tab Bundles directly, and newInstance writes
     * both.
     */
    public static final String TAGERURL = "weburl";
    public static final String ENTRY_RELOAD = "entry_reload";

    /**
     * Empty until the arguments are read; loadUrl replaces it, which also changes which page shows
     * the progress wheel.
     */
    private String tagerUrl = "";
    private boolean entryReload = false;

    @Bind(R.id.htmlWebView) WebView mWebView;

    View rootView;

    private NavigationHelper navigationHelper;

    private MainActivity mainActivity;

    @Bind(R.id.progressBar) ProgressWheel progressBar;

    /**
     * True while the page starting or finishing is exactly tagerUrl, so pages reached from links
     * inside it load without the wheel.
     */
    private boolean showProgressBar;
    /**
     * Hides the wheel; it is posted 200 ms after the target page finishes, so the final percentage
     * stays visible briefly.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            progressBar.setVisibility(View.GONE);
        }
    };

    /**
     * Factory that stores the URL and reload flag as arguments; onAttach reads them back.
     */
    public static WebFragment newInstance(String tagerUrl,boolean entryReload) {
        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAGERURL, tagerUrl);
        bundle.putBoolean(ENTRY_RELOAD, entryReload);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    /**
     * Reads the arguments; a missing key falls back to an empty URL or to no reload.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if(bundle != null){
            tagerUrl = bundle.getString(TAGERURL,"");
            entryReload = bundle.getBoolean(ENTRY_RELOAD,false);
        }
    }

    /**
     * Takes a navigation helper only from a TitleProvider host; hosts other than MainActivity
     * leave mainActivity null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof TitleProvider){
            navigationHelper = ((TitleProvider) activity).getNavigationHelper();
        }
        if(activity instanceof MainActivity){
            mainActivity = (MainActivity) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // While the web page shows in a MainActivity tab, its title bar is hidden and menu
        // swiping is turned off; WebActivity keeps its title and back button.
        if(null != navigationHelper && mainActivity != null){
            navigationHelper.hideNavigation();
        }

        if(mainActivity != null){
            mainActivity.setMenuEnabled(false);
        }

        // rootView outlives onDestroyView, so later calls reuse it. The first call inflates, binds
        // and loads. Later calls detach the view from its old parent, because a view can have only
        // one parent, and reload only when entryReload is set.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_web,container,false);
            ButterKnife.bind(this, rootView);
            initWebView();
            reLoadUrl();
        } else {
            if(rootView.getParent() != null){
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
            if(entryReload) {
                reLoadUrl();
            }
        }
        return rootView;
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    private void initWebView() {


        WebSettings webSettings = mWebView.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);

        webSettings.setBuiltInZoomControls(false);
        // From API 11 setDisplayZoomControls hides the zoom buttons; older versions instead hide
        // the controls of a ZoomButtonsController created for the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        } else {
            ZoomButtonsController zbc = new ZoomButtonsController(mWebView);
            zbc.getZoomControls().setVisibility(View.GONE);
        }

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(false);


        String appVer = SystemUtlis.getAppVersionName(getActivity());
        // The user agent is the literal prefix followed by V and the app's version name, replacing
        // the WebView default.
        String userAgent = String.format("SHOP_ANDROID_APP V%s",appVer);
        Log.e("AppDebug","userAgent = "+userAgent);
        webSettings.setUserAgentString(userAgent);


        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                if(showProgressBar){
                    // Progress below 5 is raised to 5 so the wheel always shows a visible start.
                    // For example, 3 displays 5% and 18 of 360 units, and 50 gives 180 units.
                    if(newProgress < 5){
                        newProgress = 5;
                    }
                    progressBar.setText(newProgress + "%");
                    // the wheel takes 360 units for a full turn
                    double d = newProgress / 100d;
                    double progress = 360d * d;
                    progressBar.setProgress((int)progress);
                } else {
                    // For pages other than the target, the wheel is hidden as progress arrives.
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Recomputed here as well as in onPageStarted, so the delayed hide is posted only
                // when the target page itself finishes.
                showProgressBar = url.equals(tagerUrl);
                if(showProgressBar) {
                    MainWorker.postDelay(200,runnable);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgressBar = url.equals(tagerUrl);
                // Each load of the target page resets the wheel and shows it.
                if(showProgressBar) {
                    progressBar.resetCount();
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Loads tagerUrl as it stands; mWebView must already be bound, so this works only after the
     * first onCreateView.
     */
    public void reLoadUrl() {
        mWebView.loadUrl(tagerUrl);
    }

    /**
     * Switches the fragment to a new URL and loads it; later progress tracking follows the new
     * URL.
     */
    public void loadUrl(String tagerUrl) {
        this.tagerUrl = tagerUrl;
        reLoadUrl();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
