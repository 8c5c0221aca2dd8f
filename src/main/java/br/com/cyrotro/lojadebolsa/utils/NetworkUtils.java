/*
 * Answers connectivity questions through the injected ConnectivityManager, reading the current
 * network state on each call.
 */
package br.com.cyrotro.lojadebolsa.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetworkUtils {
    private final ConnectivityManager _connectivityManager;

    @Inject
    public NetworkUtils(ConnectivityManager connectivityManager) {
        _connectivityManager = connectivityManager;
    }

    @SuppressWarnings("deprecation")
    public boolean isNetworkConnected() {
        NetworkInfo info = _connectivityManager.getActiveNetworkInfo();
        // With no active network the result is null, so the device counts as offline, and a
        // network that is still connecting also counts as offline.
        return info != null && info.isConnected();
    }

    public boolean isNetworkMetered() {
        return _connectivityManager.isActiveNetworkMetered();
    }
}
