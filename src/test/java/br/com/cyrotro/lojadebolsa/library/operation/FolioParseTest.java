/*
 * Tests the background operation that parses a folio's articles, starting with the article in
 * focus and then the rest. A three-article folio is read from a temporary folder, and each
 * article's changed signal is hooked to record its id, so the parse order can be read from a list.
 * The run helper starts the operation on the app's background executor and blocks until its
 * work-done signal fires. An operation may be started only once, and a cancel between articles
 * still ends with one work-done dispatch and no throwable.
 */
package br.com.cyrotro.lojadebolsa.library.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.net.Uri;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.foliomodel.parser.FolioXmlReader;
import br.com.cyrotro.lojadebolsa.folioview.FolioActivityTest;
import br.com.cyrotro.lojadebolsa.model.Article;
import br.com.cyrotro.lojadebolsa.model.ContentImpl;
import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.model.PropertyChange;
import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.utils.concurrent.BackgroundExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dagger.ObjectGraph;

@RunWith(RobolectricTestRunner.class)
public class FolioParseTest {
    @Rule public TemporaryFolder _temp = new TemporaryFolder();

    private final ObjectGraph _graph = MainApplication.getApplication().getApplicationGraph();
    /**
     * Handlers run on the executor thread while the test thread reads, hence a copy-on-write list.
     */
    private final List<String> _parsed = new CopyOnWriteArrayList<String>();

    private Folio readFolio() throws Exception {
        File dir = FolioActivityTest.writeFolio(_temp.newFolder(), "f1", "orientation=\"both\"", "a1", "a2", "a3");
        Folio folio = _graph.get(FolioXmlReader.class).readTopLevelFolioXml(new FileInputStream(new File(dir, "Folio.xml")), Uri.fromFile(dir));
        for (final Article article : folio.getArticles()) {
            article.getChangedSignal().add(new Signal.Handler<List<PropertyChange<ContentImpl>>>() {
                public void onDispatch(List<PropertyChange<ContentImpl>> changes) {
                    _parsed.add(article.getId());
                }
            });
        }
        return folio;
    }

    /** Starts the parse and waits for its work-done signal, counting its dispatches. */
    private int run(FolioParse parse) throws Exception {
        // The latch wait is capped at five seconds, and the short sleep after it leaves time for a
        // second work-done dispatch to show up in the count.
        final CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the anonymous handler increment a counter that the enclosing
        // method returns.
        final int[] count = new int[1];
        parse.getWorkDoneSignal().add(new Signal.Handler<Operation<FolioParse.Progress>>() {
            public void onDispatch(Operation<FolioParse.Progress> op) {
                count[0]++;
                done.countDown();
            }
        });
        parse.start(_graph.get(BackgroundExecutor.class));
        done.await(5, TimeUnit.SECONDS);
        Thread.sleep(50);
        return count[0];
    }

    @Test
    public void parseReadsTheFocusArticleFirstThenTheOthers() throws Exception {
        // Focus index 1 is a2, so a2 is parsed first, then a1 and a3 in manifest order.
        FolioParse parse = _graph.get(OperationFactory.class).createFolioParse(readFolio(), 1);
        assertEquals(1, run(parse));
        assertEquals("[a2, a1, a3]", _parsed.toString());
        assertNull(parse.getThrowable());
        try {
            parse.start(_graph.get(BackgroundExecutor.class));
            fail();
        } catch (Operation.DoubleStartException expected) {
        }
    }

    @Test
    public void cancelStopsBetweenArticlesAndStillEndsOnce() throws Exception {
        Folio folio = readFolio();
        final FolioParse parse = _graph.get(OperationFactory.class).createFolioParse(folio, 2);
        // Focus index 2 makes a3 the first article parsed, and its change handler cancels the
        // operation, so no other article is reached.
        folio.getArticles().get(2).getChangedSignal().add(new Signal.Handler<List<PropertyChange<ContentImpl>>>() {
            public void onDispatch(List<PropertyChange<ContentImpl>> changes) {
                parse.cancel();
            }
        });
        assertEquals(1, run(parse));
        assertEquals("[a3]", _parsed.toString());
        assertNull(parse.getThrowable());
    }
}
