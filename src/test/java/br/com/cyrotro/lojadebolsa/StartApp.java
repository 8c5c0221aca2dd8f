/*
 * Runs the app headless and dumps its screen. It first copies a folio folder into internal storage
 * if one is given, then builds either a viewer intent or the launcher intent. It starts that
 * activity through Robolectric and pumps the main looper for a while so that background results
 * arrive. Finally it prints the activity's name, the action bar title and the visible view tree.
 */
package br.com.cyrotro.lojadebolsa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import br.com.cyrotro.lojadebolsa.folioview.FolioActivity;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here, and prints what the screen shows. Not a test:
 * it asserts nothing and runs only when asked for (see the README). -Dfolio=DIR installs a copy of
 * a folio folder in internal storage first; -Dopen=DIR opens a folio folder in the viewer instead
 * of starting the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String folio = System.getProperty("folio");
        // An unset or empty property skips the install. The copy lands in files/folios/<folder
        // name>, the layout that StorageLocation uses for the internal location.
        if (folio != null && !folio.isEmpty()) {
            File source = new File(folio).getAbsoluteFile();
            copy(source, new File(app.getFilesDir(), "folios/" + source.getName()));
        }

        Intent intent;
        String open = System.getProperty("open");
        if (open != null && !open.isEmpty()) {
            // The viewer gets an absolute path in the "folio_dir" extra, and a relative path is
            // resolved against the JVM's working directory.
            intent = new Intent(app, FolioActivity.class).putExtra("folio_dir", new File(open).getAbsolutePath());
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        // The activity class is read back from the intent, so both choices above follow the same
        // start path.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // Background work (the lazy parse) posts its results to the UI thread.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            // idle() runs every task posted to the main looper so far, and the sleeps give
            // background threads time to post. Twenty rounds of 50 ms come to about one second,
            // and work that finishes later is not shown.
            shadowOf(Looper.getMainLooper()).idle();
        }

        StringBuilder screen = new StringBuilder();
        screen.append(activity.getClass().getSimpleName())
                .append(activity.isFinishing() ? " (finished)" : "").append('\n');
        if (activity.getActionBar() != null && activity.getActionBar().isShowing()) {
            screen.append("  action bar: ").append(activity.getActionBar().getTitle()).append('\n');
        }
        print(activity.getWindow().getDecorView(), "  ", screen);
        System.out.println(screen);
    }

    private static void print(View view, String indent, StringBuilder out) {
        // Views that are invisible or gone are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        // Text is printed only when it is non-empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Robolectric's WebView draws nothing, so the last URL loaded into it is printed instead.
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            out.append(" ").append(shadowOf((WebView) view).getLastLoadedUrl());
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of nesting indents two more spaces.
                print(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static void copy(File source, File target) throws IOException {
        // A folder is copied by recursing into its children; mkdirs creates any missing parents,
        // and Files.copy overwrites an existing target file.
        if (source.isDirectory()) {
            target.mkdirs();
            for (File child : source.listFiles()) {
                copy(child, new File(target, child.getName()));
            }
        } else {
            Files.copy(source, target);
        }
    }
}
