/*
 * Checks that the donate activity first loads its page from the server StandIn starts, and that a
 * connection error reported to the WebView's client makes it switch to the page bundled in the
 * assets.
 */
package com.lansano.wimini.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lansano.wimini.R;
import com.lansano.wimini.activity.fragment.about.DonateWiActivity;

import java.io.InputStream;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DonatePageTest {
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn(0, Collections.<String, String>emptyMap());
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void donatePageComesFromTheServerAndFallsBackToTheBundledPage() throws Exception {
        DonateWiActivity activity = Robolectric.setupActivity(DonateWiActivity.class);
        WebView web = (WebView) activity.findViewById(R.id.webview);
        // The expected address is built from the server's root, so it follows whichever free port
        // was chosen.
        String page = standIn.root() + "/dynamic/donate/alipay";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // Calls the client's error callback directly to simulate a refused connection.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", page);

        assertEquals("file:///android_asset/html/donate.html", shadowOf(web).getLastLoadedUrl());
        InputStream fallback = activity.getAssets().open("html/donate.html");
        // A first byte is read, so the bundled page is not empty.
        assertTrue(fallback.read() >= 0);
        fallback.close();
    }
}
