/*
 * Drives the library screen through Robolectric with one installed folio and checks three things.
 * The banner's model handlers don't pile up across a recreate, the banner loads its bundled page
 * while signed out, and it hides once the library model reports a sign-in. The activity and both
 * models come from the same application object graph, so the test changes the model directly and
 * idles the main looper to let the view react.
 */
package br.com.cyrotro.lojadebolsa.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import br.com.cyrotro.lojadebolsa.LibraryActivity;
import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.R;
import br.com.cyrotro.lojadebolsa.library.model.LibraryModel;
import br.com.cyrotro.lojadebolsa.library.model.LibraryViewModel;

import dagger.ObjectGraph;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs with the banner page bundled and AutoHideEntitlementBanner on.
 */
@RunWith(RobolectricTestRunner.class)
public class EntitlementBannerTest {
    @Test
    public void bannerShowsWhileSignedOutAndHidesOnSignIn() throws Exception {
        LibraryScreenTest.install("f1", "Alpha");
        ActivityController<LibraryActivity> controller = Robolectric.buildActivity(LibraryActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // A screen made anew (a rotation) lets its old grid and covers go: each model keeps one
        // handler.
        ObjectGraph graph = MainApplication.getApplication().getApplicationGraph();
        // The private handler lists are read by reflection before the recreate and checked after
        // it, so these checks rely on each signal keeping the same list object.
        List<?> gridHandlers = ReflectionHelpers.getField(graph.get(LibraryModel.class).getChangedSignal(), "_entries");
        List<?> coverHandlers = ReflectionHelpers.getField(graph.get(LibraryViewModel.class).getChangedSignal(), "_entries");
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(1, gridHandlers.size());
        assertEquals(1, coverHandlers.size());
        EntitlementBannerView banner = (EntitlementBannerView) controller.get().findViewById(R.id.entitlement_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("file:///android_asset/banner/index.html", shadowOf(banner).getLastLoadedUrl());

        // The looper is idled so any change posted by the model reaches the banner before its
        // visibility is checked.
        graph.get(LibraryModel.class).setSignedIn(true);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
