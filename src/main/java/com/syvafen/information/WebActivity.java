/*
 * Shows one web page under a title bar with a back button. It reads the title and URL from its
 * launch intent and hosts a WebFragment for that URL. Without a URL it finishes at once.
 */
package com.syvafen.information;

import android.os.Bundle;
import android.text.TextUtils;

import com.rentalor.appframework.app.TitleActivity;

public class WebActivity extends TitleActivity {

    public static final String TITLE = "title";
    public static final String TAGERURL = "weburl";
    private String title;
    private String tagerUrl;

    private WebFragment webFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        title = getIntent().getStringExtra(TITLE);
        tagerUrl = getIntent().getStringExtra(TAGERURL);

        // An empty or missing title falls back to the app name.
        if(TextUtils.isEmpty(title)){
            getNavigationHelper().setTitle(getString(R.string.app_name)).addBack(this);
        } else {
            getNavigationHelper().setTitle(title).addBack(this);
        }

        if(!TextUtils.isEmpty(tagerUrl)){
            // With entryReload false, the page loads once and is not reloaded when the fragment's
            // view is rebuilt.
            webFragment = WebFragment.newInstance(tagerUrl,false);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,webFragment).commit();
        } else {
            finish();
        }
    }
}
