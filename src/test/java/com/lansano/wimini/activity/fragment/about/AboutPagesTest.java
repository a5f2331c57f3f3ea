/*
 * Robolectric tests start each about-screen activity and check what it shows or launches.
 * shownPage reads the URL its WebView loaded last and, for asset URLs, opens and closes that asset
 * so a missing file fails the test with an IOException. The share test checks that the activity
 * starts a chooser wrapping an ACTION_SEND whose text contains the download page, and then
 * finishes.
 */
package com.lansano.wimini.activity.fragment.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.lansano.wimini.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about screen's pages: manual, update log and about us from assets, and share (donate: sync/DonatePageTest). */
@RunWith(RobolectricTestRunner.class)
public class AboutPagesTest {

    private static String shownPage(Class<? extends Activity> type) throws IOException {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        String url = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
        String asset = "file:///android_asset/";
        // URLs outside the asset folder are returned without the existence check.
        if (url.startsWith(asset)) {
            activity.getAssets().open(url.substring(asset.length())).close();
        }
        return url;
    }

    @Test
    public void assetPagesAreShown() throws IOException {
        assertEquals("file:///android_asset/html/manual/manual.html", shownPage(ManualActivity.class));
        assertEquals("file:///android_asset/html/update_log.html", shownPage(UpdateLogActivity.class));
        assertEquals("file:///android_asset/html/about_wi.html", shownPage(AboutWiActivity.class));
    }

    @Test
    public void shareOffersTheDownloadLinkAndCloses() {
        Activity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("download.html"));
        // The activity finishes itself right after starting the chooser.
        assertTrue(activity.isFinishing());
    }
}
