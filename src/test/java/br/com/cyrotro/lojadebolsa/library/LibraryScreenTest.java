/*
 * Tests the library's cover grid on a 360 dp portrait screen. Folio folders are written into the
 * app's files directory, the library activity lays them out in rows of cover cells, and a tap on a
 * cover starts the reader. The static install helper is shared with the other library tests, which
 * call it before starting their activity so the folio is found on the first scan. The rows helper
 * flattens the grid into titles so layout and order can be checked as one string.
 */
package br.com.cyrotro.lojadebolsa.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.cyrotro.lojadebolsa.LibraryActivity;
import br.com.cyrotro.lojadebolsa.R;
import br.com.cyrotro.lojadebolsa.folioview.FolioActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-mdpi")
public class LibraryScreenTest {

    /** A one-pixel PNG. */
    private static final String COVER_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IQAAAAAElFTkSuQmCC";

    /**
     * Writes only the manifest, naming cover.png without creating it, so a folio installed here
     * has no cover image unless a test writes one; an existing folder is reused and its manifest
     * overwritten.
     */
    static void install(String id, String title) throws IOException {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "folios/" + id);
        folder.mkdirs();
        FileWriter writer = new FileWriter(new File(folder, "Folio.xml"));
        writer.write("<folio id=\"" + id + "\" title=\"" + title + "\" orientation=\"both\" cover=\"cover.png\"><article id=\"a1\"/></folio>");
        writer.close();
    }

    /** The rows the grid lays out, each as its cells' titles. */
    private static List<List<String>> rows(ListView grid) {
        // Non-row children of the list are skipped, and every column of a row is read, so an
        // unfilled cell shows as an empty string.
        List<List<String>> rows = new ArrayList<List<String>>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof CoverGroup) {
                CoverGroup group = (CoverGroup) grid.getChildAt(i);
                List<String> row = new ArrayList<String>();
                for (int c = 0; c < group.getNumColumns(); c++) {
                    row.add(((TextView) group.getCoverView(c).findViewById(R.id.cover_title)).getText().toString());
                }
                rows.add(row);
            }
        }
        return rows;
    }

    @Test
    public void showsInstalledFoliosInRowsAndFolioInstalledInBackgroundOnResume() throws Exception {
        // Folios are installed out of order; the grid still shows them as Alpha, Bravo, Charlie,
        // not in install order.
        install("f3", "Charlie");
        install("f1", "Alpha");
        install("f2", "Bravo");
        // Only Alpha gets a real cover file, decoded from the one-pixel PNG.
        FileOutputStream cover = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), "folios/f1/cover.png"));
        cover.write(Base64.decode(COVER_PNG, Base64.DEFAULT));
        cover.close();
        ActivityController<LibraryActivity> controller = Robolectric.buildActivity(LibraryActivity.class).setup();
        ListView grid = (ListView) controller.get().findViewById(R.id.cover_grid);
        ShadowLooper.idleMainLooper();

        // 360 dp in portrait gives two columns; the last row's second cell is empty.
        assertEquals("[[Alpha, Bravo], [Charlie, ]]", rows(grid).toString());
        // No banner page is bundled in this APK.
        assertNull(controller.get().findViewById(R.id.entitlement_banner));
        // Alpha's cover file is loaded in the background; Bravo's manifest names a missing file.
        ImageView alpha = (ImageView) ((CoverGroup) grid.getChildAt(1)).getCoverView(0).findViewById(R.id.cover_image);
        // The cover loads off the main thread, so the test polls up to 100 times with 50 ms
        // sleeps, about five seconds at most, idling the looper each time so the result can be
        // posted.
        for (int i = 0; i < 100 && alpha.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(alpha.getDrawable());
        // Child index 1 is the first cover row here; its second cell is Bravo, whose cover file
        // was never written, so its image stays empty.
        assertNull(((ImageView) ((CoverGroup) grid.getChildAt(1)).getCoverView(1).findViewById(R.id.cover_image)).getDrawable());

        // Installing while stopped and then resuming makes the library rescan; Aardvark comes
        // first and the four folios fill two full rows.
        controller.pause().stop();
        install("f0", "Aardvark");
        controller.restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("[[Aardvark, Alpha], [Bravo, Charlie]]", rows(grid).toString());
    }

    @Test
    public void tappingCoverStartsFolioActivityWithItsId() throws IOException {
        install("f1", "Alpha");
        install("f2", "Bravo");
        LibraryActivity activity = Robolectric.setupActivity(LibraryActivity.class);
        ListView grid = (ListView) activity.findViewById(R.id.cover_grid);
        ShadowLooper.idleMainLooper();

        CoverGroup row = null;
        // The first cover row is searched for because the list may hold other children before it;
        // the loop has no bound and depends on a row existing.
        for (int i = 0; row == null; i++) {
            if (grid.getChildAt(i) instanceof CoverGroup) {
                row = (CoverGroup) grid.getChildAt(i);
            }
        }
        // Cell 1 of the first row is Bravo, so the started reader must carry f2 as its folio id.
        row.getCoverView(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolioActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("f2", started.getStringExtra("folioId"));
    }
}
