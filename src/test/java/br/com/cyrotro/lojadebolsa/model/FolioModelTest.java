/*
 * Tests how a folio manifest becomes a Folio model and how the library model finds and restores
 * installed folios. The XML reader turns manifest bytes plus a root URI into a folio with
 * articles, orientation, binding and a default scroll position, and throws on manifests it cannot
 * use. The library model scans the files directory through the reader, keys folios by manifest id,
 * and takes saved state from the persistence manager. A second library model built on the same
 * manager therefore sees a position saved through the first.
 */
package br.com.cyrotro.lojadebolsa.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.foliomodel.SupportedOrientations;
import br.com.cyrotro.lojadebolsa.foliomodel.parser.FolioReaderException;
import br.com.cyrotro.lojadebolsa.foliomodel.parser.FolioXmlReader;
import br.com.cyrotro.lojadebolsa.library.model.LibraryModel;
import br.com.cyrotro.lojadebolsa.persistence.PersistenceManager;
import br.com.cyrotro.lojadebolsa.signal.SignalFactory;
import br.com.cyrotro.lojadebolsa.utils.ModificationKey;
import br.com.cyrotro.lojadebolsa.utils.StorageUtils;

import com.google.common.base.Charsets;
import com.google.common.io.Files;

import dagger.ObjectGraph;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FolioModelTest {
    private static final String TWO_ARTICLES = "<folio id='f1' title='One' orientation='portrait' binding='right'>"
            + "<article id='a1' title='First'/><article id='a2' title='Second'/></folio>";

    private final FolioXmlReader _reader = new FolioXmlReader();

    private Folio read(String xml) throws FolioReaderException {
        // The manifest is fed as UTF-8 bytes, and the root URI's path becomes the folio's root
        // File.
        return _reader.readTopLevelFolioXml(new ByteArrayInputStream(xml.getBytes(Charsets.UTF_8)), Uri.parse("file:///folios/f1"));
    }

    @Test
    public void manifestReadsIntoAFolio() throws Exception {
        Folio folio = read(TWO_ARTICLES);
        assertEquals("f1", folio.getId());
        assertEquals("a1", folio.getArticles().get(0).getId());
        assertEquals("Second", folio.getArticles().get(1).getTitle());
        assertEquals("[a1, a2]", folio.getPartsMap().keySet().toString());
        assertEquals(SupportedOrientations.PORTRAIT_ONLY, folio.getSupportedOrientations());
        assertTrue(folio.isRightBinding());
        assertEquals(new File("/folios/f1"), folio.getRoot());
        assertEquals(ScrollPosition.BEGINNING, folio.getScrollPosition());
        // An orientation value the reader doesn't know yields NONE rather than an exception.
        assertEquals(SupportedOrientations.NONE, read("<folio id='f2' orientation='sideways'/>").getSupportedOrientations());
    }

    @Test
    public void badManifestsThrow() {
        // A truncated document, a folio with no id and a root element other than folio must each
        // throw FolioReaderException.
        for (String xml : new String[] {"<folio id='f1'><article", "<folio title='no id'/>", "<magazine id='m'/>"}) {
            try {
                read(xml);
                fail(xml);
            } catch (FolioReaderException expected) {
            }
        }
    }

    @Test
    public void settersRefuseAnotherKey() throws Exception {
        Folio folio = read(TWO_ARTICLES);
        try {
            // A freshly made key isn't the folio's own, so the setter throws and the installed
            // flag stays false.
            folio.setInstalled(new ModificationKey(), true);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertFalse(folio.isInstalled());
    }

    @Test
    public void installedFolioIsInTheLibraryWithItsSavedPosition() throws Exception {
        MainApplication app = MainApplication.getApplication();
        // The folder is named one while the manifest id is f1; the library finds the folio under
        // the manifest id.
        File dir = new File(app.getFilesDir(), "folios/one");
        dir.mkdirs();
        Files.asCharSink(new File(dir, "Folio.xml"), Charsets.UTF_8).write(TWO_ARTICLES);
        // A folder with an unparsable manifest is skipped, leaving a single folio in the library.
        new File(app.getFilesDir(), "folios/broken").mkdirs();
        Files.asCharSink(new File(app.getFilesDir(), "folios/broken/Folio.xml"), Charsets.UTF_8).write("<folio");

        ObjectGraph graph = app.getApplicationGraph();
        LibraryModel library = graph.get(LibraryModel.class);
        Folio folio = library.getFolios().get("f1");
        assertEquals(1, library.getFolios().size());
        assertTrue(folio.isInstalled() && folio.isViewable());
        assertEquals(StorageUtils.INTERNAL, folio.getVolumeId());

        folio.setScrollPosition(new ScrollPosition(1));
        // persist stores the new scroll position so the second library model below can read it
        // back.
        folio.persist();

        // A new library model with its own StorageUtils and signal factory, but the shared
        // persistence manager, rescans the folder and yields a different Folio object holding the
        // saved position.
        LibraryModel readAgain = new LibraryModel(new StorageUtils(app, new SignalFactory()), _reader,
                graph.get(PersistenceManager.class), graph.get(SignalFactory.class));
        Folio again = readAgain.getFolios().get("f1");
        assertNotSame(folio, again);
        assertEquals(new ScrollPosition(1), again.getScrollPosition());
    }
}
