/*
 * Tests an HTML article's web view together with the classes around it: the WebView client that
 * routes link URLs, the event bridge that page scripts call, the reading API mediator and the
 * in-app browser activity. Setup writes two folios with one HTML page per article, lets the
 * library model find them, reads the first article's manifest and asks the content factory for its
 * view. Navigation checks set the first folio as current in NavigationController or
 * FolioViewModel. They read the result from the folio's scroll position or the next started
 * intent, idling the looper so posted work finishes.
 */
package br.com.cyrotro.lojadebolsa.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static br.com.cyrotro.lojadebolsa.folioview.FolioActivityTest.write;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.WebViewActivity;
import br.com.cyrotro.lojadebolsa.content.ContentFactory;
import br.com.cyrotro.lojadebolsa.content.HtmlAssetView;
import br.com.cyrotro.lojadebolsa.foliomodel.parser.FolioXmlReader;
import br.com.cyrotro.lojadebolsa.folioview.FolioActivity;
import br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController;
import br.com.cyrotro.lojadebolsa.folioview.model.FolioViewModel;
import br.com.cyrotro.lojadebolsa.jsapi.ReadingApiMediator;
import br.com.cyrotro.lojadebolsa.library.model.LibraryModel;
import br.com.cyrotro.lojadebolsa.model.Article;
import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.model.ScrollPosition;
import br.com.cyrotro.lojadebolsa.web.DpsWebChromeClient;

import com.google.common.io.ByteStreams;

import dagger.ObjectGraph;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

/**
 * An HTML article's web view, its bridge to the page and the reading API.
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlArticleTest {
    private Application _app;
    private ObjectGraph _graph;
    private Folio _folio;
    private HtmlAssetView _view;

    @Before
    public void setUp() throws Exception {
        _app = RuntimeEnvironment.getApplication();
        // f1 has two articles so navigation to the second can be checked; f2 serves only as a goto
        // target.
        install("f1", "<folio id=\"f1\" title=\"One\" orientation=\"both\"><article id=\"a1\"/><article id=\"a2\"/></folio>");
        install("f2", "<folio id=\"f2\" title=\"Two\" orientation=\"both\"><article id=\"b1\"/></folio>");
        _graph = MainApplication.getApplication().getApplicationGraph();
        // The folio is taken from the library model, so it is the object whose scroll position
        // navigation later changes.
        _folio = _graph.get(LibraryModel.class).getFolios().get("f1");
        Article article = _folio.getArticles().get(0);
        // The article manifest is read before the view is made, so the article knows its content
        // page, index.html.
        _graph.get(FolioXmlReader.class).readArticleXml(new FileInputStream(article.getManifestFile()), article);
        _view = (HtmlAssetView) _graph.get(ContentFactory.class).createContentView(_app, article);
    }

    private void install(String id, String folioXml) throws Exception {
        File root = new File(_app.getFilesDir(), "folios/" + id);
        write(new File(root, "Folio.xml"), folioXml);
        // Splitting on the article-id prefix leaves the folio header as the first piece, which
        // starts with < and is skipped; every other piece starts with an id up to its closing
        // quote. For f1 the pieces are <folio ...>, a1"/> and a2"/></folio>, giving a1 and a2.
        for (String article : folioXml.split("<article id=\"")) {
            if (!article.startsWith("<")) {
                String articleId = article.substring(0, article.indexOf('"'));
                // Each article gets a manifest naming index.html and a page whose body is its own
                // id.
                write(new File(root, articleId + "/Article.xml"), "<article content=\"index.html\"/>");
                write(new File(root, articleId + "/index.html"), "<html><body>" + articleId + "</body></html>");
            }
        }
    }

    private String asset(String name) throws Exception {
        // Reads a bundled asset whole as UTF-8 so its text can be compared with what the view
        // evaluated.
        return new String(ByteStreams.toByteArray(_app.getAssets().open(name)), StandardCharsets.UTF_8);
    }

    private DpsWebViewJavascriptInterface eventBridge() {
        return (DpsWebViewJavascriptInterface) shadowOf(_view).getJavascriptInterface(DpsAbstractWebView.EVENT_BRIDGE_NAME);
    }

    @Test
    public void articlePageLoadsOnceWithBothInterfacesAndTheBridgeScriptsInjected() throws Exception {
        ShadowWebView shadow = shadowOf(_view);
        assertTrue(shadow.getWebViewClient() instanceof DpsWebViewClient);
        assertTrue(shadow.getWebChromeClient() instanceof DpsWebChromeClient);
        assertTrue(_view.getSettings().getJavaScriptEnabled());
        assertTrue(shadow.getJavascriptInterface(DpsAbstractWebView.READING_API_NAME) instanceof ReadingApiMediator);
        assertTrue(eventBridge() != null);
        assertTrue(_view.getGestureListener() instanceof DpsWebViewGestureListener);

        // Page-load callbacks fired before loadContent leave user interaction off.
        shadow.performSuccessfulPageLoadClientCallbacks();
        assertFalse(_view.isUserInteractionEnabled());
        // loadContent returns true only on its first call; the second returns false and doesn't
        // load again.
        assertTrue(_view.loadContent());
        assertFalse(_view.loadContent());
        // After idling, the view has loaded the article's file URI, evaluated the new-windows
        // script and enabled user interaction.
        shadowOf(Looper.getMainLooper()).idle();
        File page = new File(_app.getFilesDir(), "folios/f1/a1/index.html");
        assertEquals(Uri.fromFile(page).toString(), shadow.getLastLoadedUrl());
        assertEquals(asset("webview/adobedps_new_windows.js"), shadow.getLastEvaluatedJavascript());
        assertTrue(_view.isUserInteractionEnabled());

        // The scripts call the interfaces by the names Java adds them under.
        String bridge = "window." + DpsAbstractWebView.EVENT_BRIDGE_NAME;
        // The scripts are checked for the Java-side bridge name, and the event bridge script for
        // the API-15 placeholder, so a renamed interface fails here.
        assertTrue(asset("webview/adobe_event_bridge.js").contains(bridge));
        assertTrue(asset("webview/adobe_event_bridge.js").contains("VALUE_FROM_JAVA__IS_API_15"));
        assertTrue(asset("webview/adobedps_new_windows.js").contains(bridge));
    }

    @Test
    public void clientSendsNavtoAndGotoToNavigationAndKeepsHttpOnlyWhileOnline() {
        // A WebViewActivity is created first and the intents started so far are cleared, so later
        // checks see only what the client starts.
        Robolectric.buildActivity(WebViewActivity.class, new Intent(_app, WebViewActivity.class)
                .setData(Uri.parse("http://example.com/"))).setup();
        shadowOf(_app).clearNextStartedActivities();
        DpsWebViewClient client = (DpsWebViewClient) shadowOf(_view).getWebViewClient();
        ConnectivityManager connectivity = (ConnectivityManager) _app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // While Wi-Fi is active, http and file URLs are left to the WebView (false) and a market
        // URL is taken over (true).
        assertFalse(client.shouldOverrideUrlLoading(_view, "http://example.com/page"));
        assertFalse(client.shouldOverrideUrlLoading(_view, "file:///sdcard/page.html"));
        assertTrue(client.shouldOverrideUrlLoading(_view, "market://details?id=x"));
        // With no active network an https URL is taken over, and nothing is started for it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertTrue(client.shouldOverrideUrlLoading(_view, "https://example.com/page"));
        assertNull(shadowOf(_app).getNextStartedActivity());

        // Needs NavigationController (helper V): navto moves to the article, goto opens the folio.
        _graph.get(NavigationController.class).setCurrentFolio(_folio);
        // navto names an article in the current folio; a2 is index 1, which becomes the focus
        // index.
        assertTrue(client.shouldOverrideUrlLoading(_view, "navto://a2"));
        assertEquals(1, _folio.getScrollPosition().getFocusIndex());
        // goto names a folio id and starts the reader with it.
        assertTrue(client.shouldOverrideUrlLoading(_view, "goto://f2"));
        Intent started = shadowOf(_app).getNextStartedActivity();
        assertEquals(FolioActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("f2", started.getStringExtra("folioId"));
    }

    @Test
    public void openInNewWindowHandsOtherSchemesOutAndOpensHttpInWebViewActivity() {
        // This intent is built only to compare its data with the started one.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:a@example.com"));
        // With no activity able to handle mailto, nothing is started.
        eventBridge().openInNewWindow("mailto:a@example.com");
        assertNull(shadowOf(_app).getNextStartedActivity());

        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        // Registering an activity with a VIEW filter for the mailto scheme in the default category
        // lets the same call start a VIEW intent for the address.
        shadowOf(_app.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("mailto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(_app.getPackageManager()).addIntentFilterForActivity(mail, filter);
        eventBridge().openInNewWindow("mailto:a@example.com");
        Intent started = shadowOf(_app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(view.getData(), started.getData());

        // Needs NavigationController.handleUri (helper V).
        eventBridge().openInNewWindow("http://example.com/new");
        // The http URL is opened through a posted step, so the looper is idled before the
        // WebViewActivity intent appears.
        shadowOf(Looper.getMainLooper()).idle();
        started = shadowOf(_app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.parse("http://example.com/new"), started.getData());
    }

    @Test
    public void webViewActivityShowsItsUriInTheInAppBrowser() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(_app, WebViewActivity.class).setData(Uri.parse("https://example.com/a"))).setup().get();
        // The in-app browser's WebView is taken as the first child of the content frame.
        WebView webView = (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/a", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof InAppBrowserClient);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void swipeThePageDidNotConsumeMovesBetweenArticles() {
        _graph.get(NavigationController.class).setCurrentFolio(_folio);
        DpsWebViewJavascriptInterface bridge = eventBridge();
        // In each gesture the third and fourth numbers are the offset from the touchstart point,
        // for example 280 - 300 = -20. In this first gesture one move carries true as its last
        // argument, and its end doesn't move the folio.
        bridge.jsEvent("touchstart", 300, 100, 0, 0, false);
        bridge.jsEvent("touchmove", 280, 100, -20, 0, true);
        bridge.jsEvent("touchmove", 100, 100, -200, 0, false);
        assertTrue(bridge.api15CanScroll(100, 100, -200, 0));
        bridge.jsEvent("touchend", 100, 100, -200, 0, false);
        // The second gesture first moves straight down 200 and only then sideways; api15CanScroll
        // reports true and the end leaves the focus at 0 as well.
        bridge.jsEvent("touchstart", 300, 100, 0, 0, false);
        bridge.jsEvent("touchmove", 300, 300, 0, 200, false);
        bridge.jsEvent("touchmove", 0, 300, -400, 200, false);
        assertTrue(bridge.api15CanScroll(0, 300, -400, 200));
        bridge.jsEvent("touchend", 0, 300, -400, 200, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, _folio.getScrollPosition().getFocusIndex());

        // The third gesture is mainly sideways, -200 across and 10 down, with every flag false,
        // and api15CanScroll now reports false.
        bridge.jsEvent("touchstart", 300, 100, 0, 0, false);
        bridge.jsEvent("touchmove", 100, 110, -200, 10, false);
        assertFalse(bridge.api15CanScroll(100, 110, -200, 10));

        // Needs NavigationController.handleHorizontalSwipe (helper V): a left swipe is the next article.
        bridge.jsEvent("touchend", 100, 110, -200, 10, false);
        // The move is posted, so the looper is idled before the focus index reaches 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, _folio.getScrollPosition().getFocusIndex());
    }

    @Test
    public void readingApiInitializesWithTheCurrentFolioAndSendsItsChanges() {
        // The reading API reports FolioViewModel's current folio, so it is set before the
        // handshake.
        _graph.get(FolioViewModel.class).setCurrentFolio(_folio);
        ReadingApiMediator mediator = (ReadingApiMediator) shadowOf(_view).getJavascriptInterface(DpsAbstractWebView.READING_API_NAME);
        // The same two-event handshake as on the library page, with the reading API's ready event;
        // after idling, the view's last URL is the _initialize call.
        mediator.out("{\"event\":{\"type\":\"BridgeInitialized\",\"bridgeLocation\":\"x.y\"}}");
        mediator.out("{\"event\":{\"type\":\"ReadingAPIReady\",\"version\":\"1.1\",\"id\":\"r\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        String init = shadowOf(_view).getLastLoadedUrl();
        assertTrue(init, init.startsWith("javascript:") && init.endsWith("'_initialize');})()"));
        // The init message carries the current folio's id and title under readingService, plus a
        // folioDataService entry with no update.
        assertTrue(init, init.contains("{\"path\":\"readingService\",\"update\":{\"currentFolio\":{\"id\":\"f1\",\"title\":\"One\""));
        assertTrue(init, init.contains("{\"path\":\"folioDataService\"}"));

        // Changing the folio's scroll position sends a one-item _update holding only the changed
        // field, under readingService.currentFolio.
        _folio.setScrollPosition(new ScrollPosition(1));
        shadowOf(Looper.getMainLooper()).idle();
        String update = shadowOf(_view).getLastLoadedUrl();
        assertTrue(update, update.contains("[{\"update\":{\"scrollPosition\":1},\"path\":\"readingService.currentFolio\"}]"));
        assertTrue(update, update.endsWith("'_update');})()"));
    }
}
