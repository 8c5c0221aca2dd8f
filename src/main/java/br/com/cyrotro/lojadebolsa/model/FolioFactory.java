package br.com.cyrotro.lojadebolsa.model;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class FolioFactory {
}
