package br.com.cyrotro.lojadebolsa.utils;

import java.io.File;

/**
 * A place where folios are installed: its folios folder holds one sub-folder per folio.
 */
public class StorageLocation {
    private final String _volumeId;
    private final File _root;

    public StorageLocation(String volumeId, File root) {
        _volumeId = volumeId;
        _root = root;
    }

    public String getVolumeId() {
        return _volumeId;
    }

    public File getFoliosDirectory() {
        return new File(_root, "folios");
    }

    public boolean canWrite() {
        return _root.isDirectory() && _root.canWrite();
    }
}
