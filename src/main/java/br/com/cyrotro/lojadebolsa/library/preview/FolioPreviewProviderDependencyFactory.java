package br.com.cyrotro.lojadebolsa.library.preview;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class FolioPreviewProviderDependencyFactory {
}
