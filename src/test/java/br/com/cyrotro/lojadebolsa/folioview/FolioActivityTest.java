/*
 * Drives FolioActivity end to end under Robolectric: opening a folio from a folder path or by
 * library id, moving between articles by fling, table of contents and back, HUD toggling by native
 * and page JavaScript taps, web overlays, right binding, closing on a bad folio or removed
 * storage, saving the reading position, rotation and URI handling. Folios are written as XML with
 * writeFolio and write, which other tests also use; opening by id works on folios written under
 * the app's files or external files dir at folios/<name>. Touch helpers feed MotionEvents straight
 * to onTouchEvent. current asserts that the content frame holds exactly one article view, so each
 * navigation check also proves the previous view was detached. Background parsing and saving post
 * to the main looper, so tests wait with await or idle the looper before asserting.
 */
package br.com.cyrotro.lojadebolsa.folioview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.R;
import br.com.cyrotro.lojadebolsa.WebViewActivity;
import br.com.cyrotro.lojadebolsa.content.HtmlAssetView;
import br.com.cyrotro.lojadebolsa.folioview.controller.ArticleViewController;
import br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController;
import br.com.cyrotro.lojadebolsa.folioview.gesture.OnGestureListener;
import br.com.cyrotro.lojadebolsa.folioview.view.FolioDrawerLayout;
import br.com.cyrotro.lojadebolsa.model.ScrollPosition;
import br.com.cyrotro.lojadebolsa.persistence.PersistenceManager;
import br.com.cyrotro.lojadebolsa.webview.DpsAbstractWebView;
import br.com.cyrotro.lojadebolsa.webview.DpsWebViewJavascriptInterface;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FolioActivityTest {
    /**
     * A fresh folder for each test, so folios written by one test never reach another.
     */
    @Rule public TemporaryFolder _temp = new TemporaryFolder();

    /** Writes Folio.xml with the given attributes and one parsable Article.xml per article. */
    public static File writeFolio(File dir, String id, String attributes, String... articleIds) throws IOException {
        // attributes go into the folio tag as given; an empty string yields a folio with no
        // orientation, which the activity rejects.
        StringBuilder xml = new StringBuilder("<folio id=\"" + id + "\" title=\"T\" " + attributes + ">");
        for (String articleId : articleIds) {
            // Titles are "Title " plus the id, which the TOC check reads back.
            xml.append("<article id=\"").append(articleId).append("\" title=\"Title ").append(articleId).append("\"/>");
            // Each article gets a minimal manifest with index.html as content; tests may overwrite
            // one afterwards with write.
            write(new File(dir, articleId + "/Article.xml"), "<article content=\"index.html\"/>");
        }
        write(new File(dir, "Folio.xml"), xml.append("</folio>").toString());
        return dir;
    }

    public static void write(File file, String text) throws IOException {
        // Creates missing parent folders, so paths such as "a1/Article.xml" work on a new folder;
        // an existing file is overwritten.
        file.getParentFile().mkdirs();
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
    }

    /** Runs the UI thread's posts until the condition holds (background work posts to it). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds with a 10 ms sleep, about five seconds; the looper is idled before
        // each check so work already posted runs first.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private ActivityController<FolioActivity> open(Intent intent) {
        // setup runs the activity through create, start, resume and to visible.
        return Robolectric.buildActivity(FolioActivity.class, intent).setup();
    }

    private static Intent folioDir(File dir) {
        // The "folio_dir" extra opens a folio straight from a folder path.
        return new Intent(RuntimeEnvironment.getApplication(), FolioActivity.class).putExtra("folio_dir", dir.getAbsolutePath());
    }

    private static Intent folioId(String id) {
        // The "folioId" extra opens a folio by id from the library.
        return new Intent(RuntimeEnvironment.getApplication(), FolioActivity.class).putExtra("folioId", id);
    }

    private static FolioDrawerLayout root(FolioActivity activity) {
        // The activity's root view is the drawer layout, the first child of the content frame.
        return (FolioDrawerLayout) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The article view attached to the window: the only one in the content frame. */
    private static ArticleViewController current(FolioActivity activity) {
        assertEquals(1, root(activity).getContent().getChildCount());
        return (ArticleViewController) root(activity).getContent().getChildAt(0);
    }

    private static void fling(FolioActivity activity, float fromX, float toX) {
        // Down, one move halfway and up within 20 ms at y 100; 300 to 50 is a fast leftward swipe
        // that moves to the next article in a left-bound folio.
        long t = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    private static void tap(FolioActivity activity) {
        long t = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        // Advances the looper clock by 500 ms so work the tap posted with a delay runs before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void folioFolderOpensOnFirstArticleAndNavigatesByFlingTocAndBack() throws Exception {
        // orientation="both" is required; a folio without it closes with an error.
        final FolioActivity activity = open(folioDir(writeFolio(_temp.newFolder(), "f1", "orientation=\"both\"", "a1", "a2", "a3"))).get();
        assertEquals("a1", current(activity).getArticle().getId());
        // The lazy parse fills each article's view with its content.
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The article view gets its one child only once the lazy parse finishes.
                return current(activity).getChildCount() == 1;
            }
        });
        assertTrue(current(activity).getChildAt(0) instanceof HtmlAssetView);

        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // Back is hidden while there is no earlier reading position.
        assertFalse(menu.findItem(R.id.menu_back).isVisible());

        fling(activity, 300, 50);
        ArticleViewController second = current(activity);
        assertEquals("a2", second.getArticle().getId());
        assertTrue(menu.findItem(R.id.menu_back).isVisible());

        // The menu key opens the TOC; choosing an article goes there and closes it.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertTrue(root(activity).isDrawerOpen(Gravity.LEFT));
        // The drawer's second child is the TOC list; position 2 holds a3.
        ListView toc = (ListView) root(activity).getChildAt(1);
        assertEquals("Title a3", ((br.com.cyrotro.lojadebolsa.model.Article) toc.getAdapter().getItem(2)).getTitle());
        toc.performItemClick(null, 2, 2);
        assertEquals("a3", current(activity).getArticle().getId());
        // The a2 view has been detached, not only hidden.
        assertNull(second.getParent());
        assertFalse(root(activity).isDrawerOpen(Gravity.LEFT));
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // A second menu press closes the drawer the first opened.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(root(activity).isDrawerOpen(Gravity.LEFT));

        activity.onOptionsItemSelected(menu.findItem(R.id.menu_back));
        assertEquals("a2", current(activity).getArticle().getId());
        assertTrue(menu.findItem(R.id.menu_back).isVisible());
        // Back walks the history a3, a2, a1 and is hidden again once it is empty.
        activity.onOptionsItemSelected(menu.findItem(R.id.menu_back));
        assertEquals("a1", current(activity).getArticle().getId());
        assertFalse(menu.findItem(R.id.menu_back).isVisible());
        // Back's HUD timer hides the HUD after a few seconds.
        activity.getActionBar().show();
        // Shows the HUD, then runs five seconds of posted work so the hide timer fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(activity.getActionBar().isShowing());
    }

    @Test
    public void tapTogglesHudUnlessAWebViewUnderItTakesIt() throws Exception {
        FolioActivity activity = open(folioDir(writeFolio(_temp.newFolder(), "f1", "orientation=\"both\"", "a1"))).get();
        // The first tap comes while no view holds the focus, the second while the folio view holds
        // it; Robolectric's getCurrentFocus reads only what it is told.
        assertFalse(activity.getActionBar().isShowing());
        // With no focused view the tap shows the HUD.
        tap(activity);
        assertTrue(activity.getActionBar().isShowing());
        View focus = activity.getWindow().getDecorView().findFocus();
        assertSame(root(activity), focus);
        // Reports the folio view as focused; with that focus the next tap hides the HUD.
        shadowOf(activity).setCurrentFocus(focus);
        tap(activity);
        assertFalse(activity.getActionBar().isShowing());

        // An unloaded web overlay is invisible, and still gets the tap first.
        final boolean[] tapped = new boolean[1];
        // An overlay with no content and a listener that only records the tap.
        DpsAbstractWebView overlay = new DpsAbstractWebView(activity, current(activity).getArticle(), "w") {
            protected Uri getContentUri() {
                return null;
            }

            public OnGestureListener getGestureListener() {
                return new OnGestureListener.SimpleOnGestureListener() {
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // The assignment's value, true, claims the tap.
                        return tapped[0] = true;
                    }
                };
            }
        };
        overlay.setVisibility(View.INVISIBLE);
        current(activity).addView(overlay);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's WebView provider ignores setFrame; give it the frame a real one takes.
        ReflectionHelpers.setField(overlay, "mRight", 100);
        ReflectionHelpers.setField(overlay, "mBottom", 100);
        tap(activity);
        assertTrue(tapped[0]);
        // The overlay took the tap, so the HUD stays hidden.
        assertFalse(activity.getActionBar().isShowing());
    }

    /**
     * Opens from the library a folio whose first article has a web overlay, loaded on a tap, at
     * (0, 100) sized 100 x 100; the views' frames are those a device lays out.
     */
    private FolioActivity openWithWebOverlay() throws Exception {
        // Written to the app's files dir under folios/one so opening by folioId "f1" finds it.
        File dir = writeFolio(new File(RuntimeEnvironment.getApplication().getFilesDir(), "folios/one"), "f1", "orientation=\"both\"", "a1", "a2");
        // Overwrites a1's manifest with one that has the web overlay.
        write(new File(dir, "a1/Article.xml"), "<article content=\"index.html\"><web id=\"w\" x=\"0\" y=\"100\" width=\"100\" height=\"100\" url=\"http://example.com/w\"/></article>");
        final FolioActivity activity = open(folioId("f1")).get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Two children: the page web view and the overlay.
                return current(activity).getChildCount() == 2;
            }
        });
        // Robolectric's WebView provider ignores setFrame.
        ArticleViewController article = current(activity);
        for (int i = 0; i < article.getChildCount(); i++) {
            View view = article.getChildAt(i);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            view.setLeft(params.leftMargin);
            view.setTop(params.topMargin);
            // A negative width or height, such as MATCH_PARENT, fills the article; otherwise the
            // margin plus the size, so the overlay ends at (100, 200).
            view.setRight(params.width < 0 ? article.getWidth() : params.leftMargin + params.width);
            view.setBottom(params.height < 0 ? article.getHeight() : params.topMargin + params.height);
        }
        return activity;
    }

    private static int logCount(String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Each matching log entry counts once, however often the text occurs in it.
            count += item.msg.contains(text) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void touchDownStartsTheWebOverlayUnderItAndAFlingMovesByWhatTheWebViewsAllow() throws Exception {
        FolioActivity activity = openWithWebOverlay();
        int[] overlay = new int[2];
        current(activity).getChildAt(1).getLocationOnScreen(overlay);
        long t = SystemClock.uptimeMillis();
        // Touches the centre of the overlay, 50 pixels into each side.
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, overlay[0] + 50, overlay[1] + 50, 0));
        assertEquals(1, logCount("overlayStart w WEBVIEW"));

        fling(activity, 300, 50);
        // The overlay is asked about a horizontal move of -250, the fling's 50 minus 300, before
        // the article changes.
        assertEquals(1, logCount("WebOverlayView allowScroll [-250, 0]"));
        assertEquals("a2", current(activity).getArticle().getId());
    }

    @Test
    public void tapThePageReportsTogglesTheHudOrLoadsTheWebOverlayUnderIt() throws Exception {
        FolioActivity activity = openWithWebOverlay();
        shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
        DpsAbstractWebView page = (DpsAbstractWebView) current(activity).getChildAt(0);
        // The page's JavaScript bridge, through which tests send touch events as page script
        // would.
        DpsWebViewJavascriptInterface bridge = (DpsWebViewJavascriptInterface) shadowOf(page).getJavascriptInterface(DpsAbstractWebView.EVENT_BRIDGE_NAME);
        bridge.jsEvent("touchstart", 50, 20, 0, 0, false);
        bridge.jsEvent("touchend", 52, 20, 2, 0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The first start and end pair toggles the HUD to showing.
        assertTrue(activity.getActionBar().isShowing());
        bridge.jsEvent("touchstart", 50, 20, 0, 0, false);
        bridge.jsEvent("touchend", 50, 20, 0, 0, true);
        shadowOf(Looper.getMainLooper()).idle();
        // With the last argument true the end does not toggle the HUD.
        assertTrue(activity.getActionBar().isShowing());
        bridge.jsEvent("touchstart", 50, 20, 0, 0, false);
        bridge.jsEvent("touchend", 50, 20, 0, 0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // A plain start and end pair toggles the HUD off again.
        assertFalse(activity.getActionBar().isShowing());

        WebView web = (WebView) current(activity).getChildAt(1);
        // y 150 lies in the overlay's rows 100 to 200, so the start alone begins the overlay.
        bridge.jsEvent("touchstart", 50, 150, 0, 0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logCount("overlayStart w WEBVIEW"));
        bridge.jsEvent("touchend", 50, 150, 0, 0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("http://example.com/w", shadowOf(web).getLastLoadedUrl());
        // The end loads and shows the overlay instead of toggling the HUD.
        assertFalse(activity.getActionBar().isShowing());
    }

    @Test
    public void rightBoundFolioOpensOnLastArticleAndFlingLeftGoesBack() throws Exception {
        FolioActivity activity = open(folioDir(writeFolio(_temp.newFolder(), "f1", "orientation=\"both\" binding=\"right\"", "a1", "a2", "a3"))).get();
        // A right-bound folio opens on its last article, and the same leftward fling goes back to
        // a2.
        assertEquals("a3", current(activity).getArticle().getId());
        fling(activity, 300, 50);
        assertEquals("a2", current(activity).getArticle().getId());
    }

    @Test
    public void folioWithNoOrientationOrABrokenArticleManifestClosesWithTheError() throws Exception {
        // Both failures below show this same message.
        final String error = RuntimeEnvironment.getApplication().getString(R.string.error_bad_folio_manifest);
        // A finish in onCreate skips the rest of the start, as on a device.
        FolioActivity activity = Robolectric.buildActivity(FolioActivity.class, folioDir(writeFolio(_temp.newFolder(), "f1", "", "a1"))).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(error, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        File dir = writeFolio(_temp.newFolder(), "f2", "orientation=\"both\"", "a1", "a2");
        // A cut-off manifest for a2; a1 opens, and the error comes when a2's manifest is parsed in
        // the background.
        write(new File(dir, "a2/Article.xml"), "<article content=");
        final FolioActivity broken = open(folioDir(dir)).get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return broken.isFinishing();
            }
        });
        assertEquals(error, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onPausePersistsTheReadingPositionAndTheFolioOpensThereById() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        writeFolio(new File(app.getFilesDir(), "folios/one"), "f1", "orientation=\"both\"", "a1", "a2", "a3");
        ActivityController<FolioActivity> controller = open(folioId("f1"));
        assertEquals("a1", current(controller.get()).getArticle().getId());
        WebView page = (WebView) current(controller.get()).getChildAt(0);
        // Moves to a2, reading position 1, before closing.
        fling(controller.get(), 300, 50);
        controller.get().finish();
        controller.pause().stop().destroy();
        // Closing destroys the article's page web view.
        assertTrue(shadowOf(page).wasDestroyCalled());

        final PersistenceManager persistence = MainApplication.getApplication().getApplicationGraph().get(PersistenceManager.class);
        // The position is saved in the background, so the test waits until it loads back as 1.
        await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return new ScrollPosition(1).equals(persistence.loadScrollPosition("f1"));
            }
        });
        // Reopening by id starts at the saved article.
        assertEquals("a2", current(open(folioId("f1")).get()).getArticle().getId());
    }

    @Test
    public void rotationReachesOnConfigurationChangedAndRecreatesTheViewerAtTheSameArticle() throws Exception {
        writeFolio(new File(RuntimeEnvironment.getApplication().getFilesDir(), "folios/one"), "f1", "orientation=\"both\"", "a1", "a2");
        ActivityController<FolioActivity> controller = open(folioId("f1"));
        FolioActivity portrait = controller.get();
        fling(portrait, 300, 50);
        // Switching to landscape qualifiers; configurationChange then passes the new configuration
        // to the activity.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // The old instance, named in the log by its hash, received onConfigurationChanged.
        assertEquals(1, logCount("FolioActivity@" + Integer.toHexString(portrait.hashCode()) + " - onConfigurationChanged()"));
        assertNotSame(portrait, controller.get());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, controller.get().getResources().getConfiguration().orientation);
        // A new instance in landscape still shows a2.
        assertEquals("a2", current(controller.get()).getArticle().getId());
    }

    @Test
    public void uriCallsGoToTheArticleTheLibraryFolioOrTheBrowser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // f2 lives in the library so goto can find it; f1 is opened from a plain folder.
        writeFolio(new File(app.getFilesDir(), "folios/two"), "f2", "orientation=\"both\"", "b1");
        // Not shown yet, so it has no options menu.
        FolioActivity activity = Robolectric.buildActivity(FolioActivity.class,
                folioDir(writeFolio(_temp.newFolder(), "f1", "orientation=\"both\"", "a1", "a2", "a3"))).create().start().resume().get();
        NavigationController navigation = MainApplication.getApplication().getApplicationGraph().get(NavigationController.class);

        // navto jumps to a3 and records a1 as a previous position.
        navigation.handleNavToUri(Uri.parse("navto://a3"));
        assertEquals("a3", current(activity).getArticle().getId());
        assertTrue(navigation.canGoToPreviousReadingPosition());
        // Back works before the options menu exists.
        navigation.goToLastSavedPosition();
        assertEquals("a1", current(activity).getArticle().getId());

        navigation.handleGoToUri(Uri.parse("goto://nothere"));
        // An unknown folio id starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        navigation.handleGoToUri(Uri.parse("goto://f2"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolioActivity.class.getName(), started.getComponent().getClassName());
        // A known id starts a new FolioActivity carrying that folioId.
        assertEquals("f2", started.getStringExtra("folioId"));

        navigation.handleUri(Uri.parse("http://example.com/"), true);
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // An http URI with true starts WebViewActivity on that URI.
        assertEquals(Uri.parse("http://example.com/"), started.getData());
    }

    @Test
    public void removingTheExternalStorageOfTheFolioClosesTheViewer() throws Exception {
        // Storage must report mounted for the folio to be written to and opened from external
        // files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context app = RuntimeEnvironment.getApplication();
        writeFolio(new File(app.getExternalFilesDir(null), "folios/one"), "f1", "orientation=\"both\"", "a1");
        FolioActivity activity = open(folioId("f1")).get();
        assertFalse(activity.isFinishing());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // A removal broadcast for the storage holding the folio should finish the viewer.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_REMOVED, Uri.fromFile(app.getExternalFilesDir(null))));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
