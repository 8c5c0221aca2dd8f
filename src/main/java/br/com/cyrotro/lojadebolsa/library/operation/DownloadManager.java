package br.com.cyrotro.lojadebolsa.library.operation;

/**
 * Provided by ApplicationModule; folios here are installed as folders, so nothing downloads yet.
 */
public interface DownloadManager {
}
