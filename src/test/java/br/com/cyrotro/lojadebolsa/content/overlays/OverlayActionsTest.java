/*
 * Tests, under Robolectric, how actions declared in an article manifest make one overlay drive
 * others: a button's tap steps a multi-state overlay, runs sequences with sleeps and parallel
 * groups in rounds, follows navto and http links, and a tap loads a web overlay. Each test first
 * calls open, which writes a two-article folio to a temporary folder, parses it, hands it to the
 * view model and navigation controller from the application graph, and puts the first article's
 * overlay views in an activity's frame. Overlays are then found by id through the binding service.
 * Actions finish on background work that posts to the main looper, so tests poll with waitFor.
 * recordStates fills the shared _shown and _shownAt lists that several assertions read.
 */
package br.com.cyrotro.lojadebolsa.content.overlays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static br.com.cyrotro.lojadebolsa.folioview.FolioActivityTest.write;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.content.ContentFactory;
import br.com.cyrotro.lojadebolsa.content.overlays.binding.OverlayBindingActionService;
import br.com.cyrotro.lojadebolsa.content.overlays.web.WebOverlayView;
import br.com.cyrotro.lojadebolsa.foliomodel.parser.FolioXmlReader;
import br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController;
import br.com.cyrotro.lojadebolsa.folioview.model.FolioViewModel;
import br.com.cyrotro.lojadebolsa.model.Article;
import br.com.cyrotro.lojadebolsa.model.Folio;

import dagger.ObjectGraph;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OverlayActionsTest {
    /**
     * A fresh folder per test; open creates the fixed subfolder "f1" in it, and newFolder throws
     * if that name already exists, so open can run only once per test.
     */
    @Rule public TemporaryFolder _temp = new TemporaryFolder();

    /**
     * Services come from the running application's own graph, not one built for the test, so open
     * must set the current folio on them before any action reads it.
     */
    private final ObjectGraph _graph = MainApplication.getApplication().getApplicationGraph();
    private Activity _activity;
    private FrameLayout _frame;
    private Folio _folio;
    private Article _article;
    /** The labels a multi-state overlay showed, in order, and when (uptime ms). */
    private final List<String> _shown = new ArrayList<String>();
    /**
     * Parallel to _shown: entry i is the millisecond time of label i, taken from System.nanoTime,
     * so only differences between entries mean anything.
     */
    private final List<Long> _shownAt = new ArrayList<Long>();

    /** Reads a folio of two articles, the first with these overlays, and shows its overlay views. */
    private void open(String overlays) throws Exception {
        File root = _temp.newFolder("f1");
        // Two articles so that a navto to a2 has a target at focus index 1, which
        // openLinkToNavtoMovesToThatArticle waits for.
        write(new File(root, "Folio.xml"), "<folio id=\"f1\" title=\"T\"><article id=\"a1\"/><article id=\"a2\"/></folio>");
        // Only a1 gets an Article.xml, carrying the overlays; a2 has no manifest and is never read
        // here.
        write(new File(root, "a1/Article.xml"), "<article content=\"index.html\">" + overlays + "</article>");
        FolioXmlReader reader = _graph.get(FolioXmlReader.class);
        _folio = reader.readTopLevelFolioXml(new FileInputStream(new File(root, "Folio.xml")), Uri.fromFile(root));
        _article = _folio.getArticles().get(0);
        // Reading Folio.xml yields only the article list; the article's own XML must be read
        // before createOverlayViews, or the article has no overlays to build.
        reader.readArticleXml(new FileInputStream(_article.getManifestFile()), _article);
        _graph.get(FolioViewModel.class).setCurrentFolio(_folio);
        _graph.get(NavigationController.class).setCurrentFolio(_folio);
        // setup drives the activity through create, start and resume, so it can host the frame and
        // show confirmation dialogs.
        _activity = Robolectric.buildActivity(Activity.class).setup().get();
        _frame = new FrameLayout(_activity);
        for (View view : _graph.get(ContentFactory.class).createOverlayViews(_activity, _article)) {
            _frame.addView(view);
        }
        _activity.setContentView(_frame);
    }

    private View overlay(String id) {
        // Resolves the id against _article, so it works only after open has run.
        return _graph.get(OverlayBindingActionService.class).getOverlayById(_article, id);
    }

    /**
     * The watcher is added after the overlay already shows its first label, so that label is not
     * recorded; each later text change appends the new label and its time.
     */
    private void recordStates(String id) {
        ((TextView) overlay(id)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                _shown.add(s.toString());
                _shownAt.add(System.nanoTime() / 1000000);
            }
        });
    }

    /** Runs the main looper while the background tasks work, until the condition holds. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Five-second deadline; the condition is checked before the first idle, so one that
        // already holds returns without running the looper.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the tasks background work has posted to the main thread; the sleep then lets
            // that work go on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private Callable<Boolean> shownCount(final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // At least, not exactly, count labels; tests then assert the full list.
                return _shown.size() >= count;
            }
        };
    }

    /**
     * Matches any log entry captured so far in the test whose message contains the text.
     */
    private static Callable<Boolean> logged(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                    if (item.msg.contains(text)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    /**
     * Three states at indexes 0, 1 and 2 with labels A, B and C; the overlay starts on A.
     */
    private static final String MULTISTATE = "<multistate id=\"ms\"><state label=\"A\"/><state label=\"B\"/><state label=\"C\"/></multistate>";

    private static String button(String actions) {
        return "<button id=\"b\" label=\"Go\"><onTap>" + actions + "</onTap></button>";
    }

    @Test
    public void tappingButtonMovesTargetMultiStateToNextState() throws Exception {
        // The button's next action should move ms from A to B.
        open(button("<target target=\"ms\" action=\"next\"/>") + MULTISTATE);
        assertEquals("A", ((TextView) overlay("ms")).getText().toString());
        overlay("b").performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) overlay("ms")).getText().toString().equals("B");
            }
        });
    }

    @Test
    public void sequenceRunsInOrderPreviousWrapsAndStateNIsSet() throws Exception {
        // Trace: state 2 shows C, sleep 100 ms, previous shows B, state 0 shows A, previous from
        // index 0 wraps to 2 and shows C again, giving [C, B, A, C].
        open(button("<sequence><target target=\"ms\" action=\"state\" state=\"2\"/><sleep ms=\"100\"/>"
                + "<target target=\"ms\" action=\"previous\"/><target target=\"ms\" action=\"state\" state=\"0\"/>"
                + "<target target=\"ms\" action=\"previous\"/></sequence>") + MULTISTATE);
        recordStates("ms");
        overlay("b").performClick();
        waitFor(shownCount(4));
        assertEquals("[C, B, A, C]", _shown.toString());
        // B must come at least 80 ms after C, which holds only if the sleep ran between the two
        // actions.
        assertTrue(_shownAt.get(1) - _shownAt.get(0) >= 80);
    }

    @Test
    public void parallelGroupWithLoopCountTwoRunsTwoRoundsEachAfterTheOther() throws Exception {
        // In each round next and the 500 ms sleep start together; round one shows B, round two
        // shows C, and round two waits for round one's sleep.
        open(button("<parallel loopCount=\"2\"><target target=\"ms\" action=\"next\"/><sleep ms=\"500\"/></parallel>") + MULTISTATE);
        recordStates("ms");
        overlay("b").performClick();
        // The second round can't start while the first round's sleep runs.
        waitFor(shownCount(1));
        // 100 ms is well inside round one's 500 ms sleep, so a second label here would mean the
        // rounds overlapped.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[B]", _shown.toString());
        // The group ends only once the second round is done.
        waitFor(logged("Finished with parallel action"));
        assertEquals("[B, C]", _shown.toString());
    }

    @Test
    public void endlessParallelGroupStopsOnceItsTargetArticleIsLeft() throws Exception {
        // loopCount -1 repeats rounds with no limit, each stepping ms and lasting about 20 ms.
        open(button("<parallel loopCount=\"-1\"><target target=\"ms\" action=\"next\"/><sleep ms=\"20\"/></parallel>") + MULTISTATE);
        recordStates("ms");
        overlay("b").performClick();
        waitFor(shownCount(3));
        // Detaching the target overlay should end the endless group and log that it finished.
        _frame.removeView(overlay("ms"));
        waitFor(logged("Finished with parallel action"));
        int shown = _shown.size();
        // 60 ms is about three rounds; an unchanged count shows no round ran after the finish.
        Thread.sleep(60);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, _shown.size());
    }

    /** Depends on helper V's NavigationController: navto goes to the article and sets the folio's position. */
    @Test
    public void openLinkToNavtoMovesToThatArticle() throws Exception {
        open(button("<openLink uri=\"navto://a2\"/>"));
        overlay("b").performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // a2 is the second article, so arriving there sets the focus index to 1.
                return _folio.getScrollPosition().getFocusIndex() == 1;
            }
        });
    }

    /** Opening depends on helper V's NavigationController.handleUri (outside the app: ACTION_VIEW). */
    @Test
    public void httpLinkWithConfirmationOpensOnlyOnOk() throws Exception {
        open(button("<openLink uri=\"http://example.com/x\" requestConfirmation=\"true\"/>"));
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/x"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Registers a resolver so the package manager reports an activity for this view intent;
        // the test then reads the started intent to see whether it was sent.
        shadowOf(_activity.getPackageManager()).addResolveInfoForIntent(view, browser);

        overlay("b").performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        final AlertDialog cancelled = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(cancelled.isShowing());
        // Cancel must close the dialog without starting any activity.
        cancelled.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(_activity).getNextStartedActivity());

        overlay("b").performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A second tap must open a new dialog, told apart from the first by identity.
                return ShadowAlertDialog.getLatestAlertDialog() != cancelled;
            }
        });
        // OK must start ACTION_VIEW on the same URI.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(_activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://example.com/x", started.getDataString());
    }

    /** Depends on helper H's DpsAbstractWebView (loadContent, getGestureListener). */
    @Test
    public void tapOnNotLoadedWebOverlayLoadsAndShowsIt() throws Exception {
        // w has no autoload, so it starts invisible and unloaded; auto loads at once, its relative
        // url resolved to a file URI in the article folder.
        open("<web id=\"w\" url=\"http://example.com/w\"/><web id=\"auto\" url=\"page.html\" autoload=\"true\"/>");
        WebOverlayView web = (WebOverlayView) overlay("w");
        WebOverlayView auto = (WebOverlayView) overlay("auto");
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertNull(shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, auto.getVisibility());
        assertEquals(Uri.fromFile(new File(_article.getFolder(), "page.html")).toString(), shadowOf(auto).getLastLoadedUrl());

        // One event object serves for every gesture callback below.
        MotionEvent tap = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0);
        web.getGestureListener().onDown(tap);
        web.getGestureListener().onDown(tap);
        // The first confirmed tap on the unloaded overlay is taken: it loads the URL and shows the
        // view.
        assertTrue(web.getGestureListener().onSingleTapConfirmed(tap));
        assertEquals("http://example.com/w", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        // Once loaded, a further tap is not taken.
        assertFalse(web.getGestureListener().onSingleTapConfirmed(tap));
        assertTrue(logged("urlClick http://example.com/w IN_WEB_VIEWER w WEBVIEW").call());
        int starts = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            starts += item.msg.contains("overlayStart w WEBVIEW") ? 1 : 0;
        }
        // Two onDown calls and a tap still log the overlay start once.
        assertEquals(1, starts);
    }
}
