package br.com.cyrotro.lojadebolsa.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import br.com.cyrotro.lojadebolsa.LibraryActivity;
import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.R;
import br.com.cyrotro.lojadebolsa.library.model.LibraryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs with the banner page bundled and AutoHideEntitlementBanner on.
 */
@RunWith(RobolectricTestRunner.class)
public class EntitlementBannerTest {
    @Test
    public void bannerShowsWhileSignedOutAndHidesOnSignIn() throws Exception {
        LibraryScreenTest.install("f1", "Alpha");
        LibraryActivity activity = Robolectric.setupActivity(LibraryActivity.class);
        ShadowLooper.idleMainLooper();
        EntitlementBannerView banner = (EntitlementBannerView) activity.findViewById(R.id.entitlement_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("file:///android_asset/banner/index.html", shadowOf(banner).getLastLoadedUrl());

        MainApplication.getApplication().getApplicationGraph().get(LibraryModel.class).setSignedIn(true);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
