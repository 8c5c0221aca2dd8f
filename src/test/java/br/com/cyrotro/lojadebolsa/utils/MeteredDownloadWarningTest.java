/*
 * Tests the warning shown before a download on a metered connection. Each test starts a library
 * activity for the dialog to attach to, sets Robolectric's active network to mobile or Wi-Fi, and
 * gets AlertUtils from the app graph. The download and decline actions are runnables whose calls
 * are counted. On mobile the dialog holds the download until a button is pressed, and the neutral
 * button both runs it and stores the always-download preference, which lets later calls skip the
 * dialog.
 */
package br.com.cyrotro.lojadebolsa.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import br.com.cyrotro.lojadebolsa.LibraryActivity;
import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.R;

import dagger.ObjectGraph;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MeteredDownloadWarningTest {
    /**
     * A one-element array so the anonymous runnable can count downloads.
     */
    private final int[] _downloads = {0};
    private final Runnable _download = new Runnable() {
        @Override
        public void run() {
            _downloads[0]++;
        }
    };

    /** Starts the library (the dialog's activity) on an active network of the given type. */
    private AlertUtils onNetwork(int type) {
        // The activity is set up before the network is set and before AlertUtils is fetched.
        Robolectric.setupActivity(LibraryActivity.class);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        return MainApplication.getApplication().getApplicationGraph().get(AlertUtils.class);
    }

    @Test
    public void meteredNetworkWarnsAndAlwaysStoresThePreference() {
        AlertUtils alertUtils = onNetwork(ConnectivityManager.TYPE_MOBILE);
        alertUtils.warnUserIfMeteredConnectionBeforeDownload(_download, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, _downloads[0]);

        // The neutral button runs the download once the looper is idled, closes the dialog and
        // saves the always-download preference.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, _downloads[0]);
        assertFalse(dialog.isShowing());
        ObjectGraph graph = MainApplication.getApplication().getApplicationGraph();
        assertTrue(graph.get(PreferencesService.class).getBoolean(R.string.user_preference_always_download_preference_key, false));

        // With the preference saved, the second call runs the download directly and shows no new
        // dialog, so the latest dialog is still the first one.
        alertUtils.warnUserIfMeteredConnectionBeforeDownload(_download, null);
        assertEquals(2, _downloads[0]);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void meteredNetworkWithNoActivityToAskDeclinesTheDownload() {
        AlertUtils alertUtils = onNetwork(ConnectivityManager.TYPE_MOBILE);
        // A second activity is created and destroyed, leaving no live activity to host the dialog,
        // so the call declines at once.
        Robolectric.buildActivity(LibraryActivity.class).setup().pause().stop().destroy();
        final int[] declined = {0};
        alertUtils.warnUserIfMeteredConnectionBeforeDownload(_download, new Runnable() {
            @Override
            public void run() {
                declined[0]++;
            }
        });
        assertEquals(0, _downloads[0]);
        assertEquals(1, declined[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void unmeteredNetworkRunsTheDownloadWithNoDialog() {
        // On Wi-Fi the download runs without a dialog and the null decline action isn't used.
        onNetwork(ConnectivityManager.TYPE_WIFI).warnUserIfMeteredConnectionBeforeDownload(_download, null);
        assertEquals(1, _downloads[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
