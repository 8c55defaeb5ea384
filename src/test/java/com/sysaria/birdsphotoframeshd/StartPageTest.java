/*
 * Robolectric tests that build the start screen, click its buttons and check which screen each
 * click starts and whether the start screen closes. The about test then follows the About intent
 * into the page it opens. There it checks the loaded asset and its text, and checks that the back
 * button closes that page.
 */
package com.sysaria.birdsphotoframeshd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class StartPageTest {

    /**
     * Each call builds a fresh StartPage, so no click sees state left by an earlier one. The
     * finishing state is asserted right after the click. The intent returned is only the one
     * Robolectric recorded; that activity is not run.
     */
    private Intent click(int buttonId, boolean finishes) {
        Activity start = Robolectric.buildActivity(StartPage.class).setup().get();
        start.findViewById(buttonId).performClick();
        assertEquals(finishes, start.isFinishing());
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void setButtonsOpenTheSetsAndAboutOpensOverStartPage() {
        assertEquals(Set1MainPage.class.getName(), click(R.id.set1button, true).getComponent().getClassName());
        assertEquals(Set2MainPage.class.getName(), click(R.id.set2button, true).getComponent().getClassName());
        assertEquals(Set3MainPage.class.getName(), click(R.id.set3button, true).getComponent().getClassName());
        // About passes false: it opens over the start page, which stays alive underneath.
        assertEquals(ApplicationAbout.class.getName(), click(R.id.aboutbutton, false).getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheBundledPageAndItsBackButtonFinishesIt() throws Exception {
        Activity about = FramePages.start(click(R.id.aboutbutton, false));
        WebView webView = about.findViewById(R.id.webview);
        assertEquals("file:///android_asset/appabout.html", shadowOf(webView).getLastLoadedUrl());
        // The shadow WebView only records the URL without rendering it, so the asset is read
        // directly to check its text.
        try (InputStream page = about.getAssets().open("appabout.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8)
                    .contains(about.getString(R.string.app_name)));
        }
        // Asserting not-finishing first shows that the back click below is what finishes the page.
        assertFalse(about.isFinishing());
        about.findViewById(R.id.back1).performClick();
        assertTrue(about.isFinishing());
    }
}
