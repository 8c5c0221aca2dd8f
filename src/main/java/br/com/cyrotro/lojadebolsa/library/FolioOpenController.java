package br.com.cyrotro.lojadebolsa.library;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class FolioOpenController {
}
