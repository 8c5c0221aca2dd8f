package br.com.cyrotro.lojadebolsa.model;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class FolioFactory {
}
