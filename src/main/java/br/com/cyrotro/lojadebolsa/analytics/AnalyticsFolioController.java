package br.com.cyrotro.lojadebolsa.analytics;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class AnalyticsFolioController {
}
