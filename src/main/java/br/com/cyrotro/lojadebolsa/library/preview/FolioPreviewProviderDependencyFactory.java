package br.com.cyrotro.lojadebolsa.library.preview;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class FolioPreviewProviderDependencyFactory {
}
