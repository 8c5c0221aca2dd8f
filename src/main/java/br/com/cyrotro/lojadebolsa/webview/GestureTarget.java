/*
 * Three constants with no fields or methods, so only their identity and order carry meaning.
 */
package br.com.cyrotro.lojadebolsa.webview;

public enum GestureTarget
{
    WEBVIEW,
    CENTRAL,
    UNKNOWN
}
