package br.com.cyrotro.lojadebolsa.library.settings;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class StorageSelectorFragment {
}
