/*
 * Configures a JsApiMediator for the library page. It registers eight injected services under
 * their own names and answers to the LibraryAPIReady and LibraryAPIActions events.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import android.webkit.WebView;

import javax.inject.Inject;

/**
 * The JsApiMediator that will be managing the {@link LibraryApi} instance
 */
public class LibraryApiMediator extends JsApiMediator {
    /**
     * These are set by the injection the base constructor runs, before this constructor's body. An
     * initializer here would overwrite the injected value after super returns.
     */
    @Inject AuthenticationApi _authenticationApi;
    @Inject LibraryApi _libraryApi;
    @Inject TransactionApi _transactionApi;
    @Inject DialogApi _dialogApi;
    @Inject DeviceApi _deviceApi;
    @Inject SettingsApi _settingsApi;
    @Inject ConfigurationApi _configurationApi;
    @Inject AnalyticsApi _analyticsApi;


    /**
     * Construct a new instance of this mediator
     *
     * @param webView
     *            The web view in question
     */
    public LibraryApiMediator(WebView webView) {
        super(webView);

        // Put order is activation order: settings comes last although it is declared earlier. A
        // repeated name would replace the earlier service but keep its position.
        _services.put(_authenticationApi.getName(), _authenticationApi);
        _services.put(_libraryApi.getName(), _libraryApi);
        _services.put(_transactionApi.getName(), _transactionApi);
        _services.put(_dialogApi.getName(), _dialogApi);
        _services.put(_deviceApi.getName(), _deviceApi);
        _services.put(_configurationApi.getName(), _configurationApi);
        _services.put(_analyticsApi.getName(), _analyticsApi);
        _services.put(_settingsApi.getName(), _settingsApi);
    }
    

    @Override
    protected String getJsApiReadyEventType() { return "LibraryAPIReady"; }

    @Override
    protected String getJsApiActionsEventType() { return "LibraryAPIActions"; }
}
