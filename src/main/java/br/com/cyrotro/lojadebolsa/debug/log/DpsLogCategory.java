package br.com.cyrotro.lojadebolsa.debug.log;

/**
 * Log categories; each is the tag of its log lines.
 */
public enum DpsLogCategory {
    FOLIO_VIEW,
    ACTIVITY,
    FOLIO_VIEWMODEL,
    DATABASE,
    FOLIO_CONTROLLER,
    JS_BRIDGE,
    OVERLAYS,
    WEBVIEW
}
