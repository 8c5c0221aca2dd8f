/*
 * Two overlay kinds: a hyperlink and a web view.
 */
package br.com.cyrotro.lojadebolsa.foliomodel.parser;

public enum OverlayType {
    HYPERLINK,
    WEBVIEW
}
