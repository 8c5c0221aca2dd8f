package br.com.cyrotro.lojadebolsa.jsapi;

import android.webkit.WebView;

import javax.inject.Inject;

/**
 * Mediator and Service Container for Reading Api Services. This class
 * handle all incoming messages and methods forwarding to the appropriate services.
 *
 * To add services for the Reading Api add them to the @Inject chain and add the service
 * object to the map in the constructor with service.getName() as the key. This service object
 * will receive message for the service.getName() path object of the incoming JSAction.
 *
 * It also sends the update messages, init messages
 */
public class ReadingApiMediator extends JsApiMediator {

    @Inject
    TransactionApi _transactionApi;

    @Inject
    DialogApi _dialogApi;

    @Inject
    DeviceApi _deviceApi;

    @Inject
    ConfigurationApi _configurationApi;

    @Inject
    AnalyticsApi _analyticsApi;

    @Inject
    ReadingApi _readingApi;

    @Inject
    FolioDataApi _folioDataApi;


    /**
     * The constructor registers each service under the name returned by its getName(). Per the
     * class comment, that name is the path incoming actions are routed by.
     */
    public ReadingApiMediator(WebView webView) {
        super(webView);

        _services.put(_readingApi.getName(), _readingApi);
        _services.put(_transactionApi.getName(), _transactionApi);
        _services.put(_dialogApi.getName(), _dialogApi);
        _services.put(_deviceApi.getName(), _deviceApi);
        _services.put(_configurationApi.getName(), _configurationApi);
        _services.put(_analyticsApi.getName(), _analyticsApi);
        _services.put(_folioDataApi.getName(), _folioDataApi);
    }

    /**
     * These are the event type names this mediator hands to the base mediator for its ready and
     * actions events.
     */
    @Override
    protected String getJsApiReadyEventType()   { return "ReadingAPIReady"; }

    @Override
    protected String getJsApiActionsEventType() { return "ReadingAPIActions"; }
}
