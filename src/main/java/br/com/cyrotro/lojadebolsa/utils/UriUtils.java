package br.com.cyrotro.lojadebolsa.utils;

import android.net.Uri;

public final class UriUtils {
    private UriUtils() {
    }

    public static boolean isHttpUri(Uri uri) {
        return uri != null && ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()));
    }

    public static boolean isFileUri(Uri uri) {
        return uri != null && "file".equalsIgnoreCase(uri.getScheme());
    }

    /**
     * navto, goto and file URIs always resolve; http and https only while a network is connected;
     * other URIs never do.
     */
    public static boolean isResolvableUri(Uri uri, NetworkUtils networkUtils) {
        if (isHttpUri(uri)) {
            return networkUtils.isNetworkConnected();
        }
        return isFileUri(uri) || "navto".equalsIgnoreCase(uri.getScheme()) || "goto".equalsIgnoreCase(uri.getScheme());
    }
}
