/*
 * Lists where folios can be installed and signals when external storage changes. The constructor
 * registers one broadcast receiver for media mount and removal events and turns each event into a
 * dispatch of the storage-changed signal with no payload. getLocation builds a new StorageLocation
 * for a volume id on each call. getLocations asks for internal storage and then external storage
 * and skips any that are unavailable, so a listener of the signal can call it again to get the
 * current set.
 */
package br.com.cyrotro.lojadebolsa.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;

import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.signal.SignalFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The storage locations folios are installed in: "internal", the app's files folder, and
 * "external", the app's external files folder while external storage is mounted.
 */
@Singleton
public class StorageUtils {
    /**
     * These ids are the volume ids that StorageLocation carries and getLocation accepts; any other
     * id gives null.
     */
    public static final String INTERNAL = "internal";
    public static final String EXTERNAL = "external";

    private final Context _context;
    private final SignalFactory.SignalImpl<Void> _storageChangedSignal;

    @Inject
    public StorageUtils(Context context, SignalFactory signalFactory) {
        _context = context;
        // The signal is created before the receiver exists because the receiver's onReceive
        // dispatches on it.
        _storageChangedSignal = signalFactory.createSignal();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        // Media broadcasts carry the volume as a file: URI, and a filter with actions but no data
        // scheme does not match intents that carry data, so without this line none of them would
        // arrive.
        filter.addDataScheme("file");
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // All five actions give the same dispatch, and listeners are not told which volume
                // changed or which action occurred.
                _storageChangedSignal.dispatch(null);
            }
        };
        // From API 33, registerReceiver takes an export flag, and this branch passes
        // RECEIVER_EXPORTED; the older overload has no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * The location with this volume id, or null when it isn't there now.
     */
    public StorageLocation getLocation(String volumeId) {
        if (INTERNAL.equals(volumeId)) {
            // Internal storage is treated as always present, and getFilesDir creates the folder if
            // it does not exist.
            return new StorageLocation(INTERNAL, _context.getFilesDir());
        } else if (EXTERNAL.equals(volumeId)
                && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File root = _context.getExternalFilesDir(null);
            // getExternalFilesDir can return null even while storage is mounted, and that case is
            // reported as absent.
            return root != null ? new StorageLocation(EXTERNAL, root) : null;
        }
        return null;
    }

    public List<StorageLocation> getLocations() {
        List<StorageLocation> locations = new ArrayList<StorageLocation>();
        // The order of this array sets the order of the list. For example, with external storage
        // unmounted the list holds only internal.
        for (String volumeId : new String[] {INTERNAL, EXTERNAL}) {
            StorageLocation location = getLocation(volumeId);
            if (location != null) {
                locations.add(location);
            }
        }
        return locations;
    }

    /**
     * Dispatched when external storage is mounted or removed.
     */
    public Signal<Void> getStorageChangedSignal() {
        return _storageChangedSignal;
    }
}
