package br.com.cyrotro.lojadebolsa.library.operation;

import br.com.cyrotro.lojadebolsa.MainApplication;

/**
 * The DownloadManager ApplicationModule provides; folios here are installed as folders, so
 * nothing downloads yet.
 */
public class StackDownloadManager implements DownloadManager {
    public StackDownloadManager(MainApplication application) {
    }
}
