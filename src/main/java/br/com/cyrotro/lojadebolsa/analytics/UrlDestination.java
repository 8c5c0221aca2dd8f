/*
 * Where a clicked URL is shown, as passed with URL-click analytics events.
 */
package br.com.cyrotro.lojadebolsa.analytics;

public enum UrlDestination {
    IN_DEVICE_BROWSER,
    IN_WEB_VIEWER
}
