package br.com.cyrotro.lojadebolsa.placeholder;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class SdcardBrowserActivity {
}
