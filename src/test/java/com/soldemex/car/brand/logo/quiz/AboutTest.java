/*
 * Drives the About screen, reached from Settings, and the in-app article viewer through
 * Robolectric. It checks the version text, what each About row starts and that the close controls
 * finish the screen. A helper pairs each tap with a look at the Intent it started, so every row is
 * checked against exactly one address in turn.
 */
package com.soldemex.car.brand.logo.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Rule
    public final TestRule support = TestSupport.rule();

    /**
     * Taps a row and reads the Intent it started. The Intent must be an ACTION_VIEW whose data is
     * the given address, so the page opens outside the app.
     */
    private static void opens(About about, int row, String address) {
        TestSupport.tap(about, row);
        Intent page = TestSupport.started(about);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(address, page.getDataString());
    }

    @Test
    public void aboutFromSettingsShowsTheVersionAndOpensEachPage() {
        Settings settings = TestSupport.start(Settings.class);
        About about = TestSupport.open(settings, R.id.buttonde, About.class);
        // The leading space is part of the text the screen shows.
        assertEquals(" 1.0", TestSupport.text(about, R.id.textView58));
        opens(about, R.id.layout15, "market://details?id=com.soldemex.car.brand.logo.quiz");
        opens(about, R.id.layout17, about.getString(R.string.about_privacy_url));
        opens(about, R.id.layout18, about.getString(R.string.about_more_apps_url));
        opens(about, R.id.layout19, about.getString(R.string.about_facebook_url));
        TestSupport.tap(about, R.id.imageView04);
        assertTrue(about.isFinishing());
    }

    @Test
    public void wikipediaShowsTheTitleLoadsTheLinkAndKeepsLinksInside() {
        String link = "https://en.wikipedia.org/wiki/Audi";
        OpenWikipedia w = TestSupport.start(OpenWikipedia.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenWikipedia.class).putExtra("link", link).putExtra("title", "Audi"));
        assertEquals("Audi", TestSupport.text(w, R.id.title));
        WebView web = w.findViewById(R.id.webView);
        ShadowWebView shadow = Shadows.shadowOf(web);
        assertEquals(link, shadow.getLastLoadedUrl());
        String next = "https://en.wikipedia.org/wiki/Germany";
        // The client returns true and the new address is now the last one loaded, so the view
        // follows the link itself instead of handing it to another app.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, next));
        assertEquals(next, shadow.getLastLoadedUrl());
        TestSupport.tap(w, R.id.backBtn);
        assertTrue(w.isFinishing());
    }
}
