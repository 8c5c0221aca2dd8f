package br.com.cyrotro.lojadebolsa.placeholder;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class SdcardBrowserActivity {
}
