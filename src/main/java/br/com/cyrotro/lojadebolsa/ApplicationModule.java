/*
 * Supplies the dependency graph with objects built from the running MainApplication. Its
 * annotation also declares every class the graph may inject into and every class with statically
 * injected fields. The application, its context, its resources and its graph come from the stored
 * application object on each request. The database helper, download manager, animator factory,
 * connectivity manager, authentication provider, image loader and scheduled executor are
 * singletons, each built on its first request. Several providers call back into the application's
 * graph, so they work only once that graph exists and the module was built with the one-argument
 * constructor.
 */
package br.com.cyrotro.lojadebolsa;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import br.com.cyrotro.lojadebolsa.analytics.AnalyticsAppStartCloseMonitor;
import br.com.cyrotro.lojadebolsa.analytics.AnalyticsFolioController;
import br.com.cyrotro.lojadebolsa.analytics.AnalyticsOverlayTrackingMonitor;
import br.com.cyrotro.lojadebolsa.analytics.OmnitureTracker;
import br.com.cyrotro.lojadebolsa.analytics.TrackerService;
import br.com.cyrotro.lojadebolsa.analytics.TrackerServiceUtils;
import br.com.cyrotro.lojadebolsa.analytics.overlays.OverlayStartTracker;
import br.com.cyrotro.lojadebolsa.analytics.overlays.OverlayTracker;
import br.com.cyrotro.lojadebolsa.analytics.overlays.VideoOverlayTracker;
import br.com.cyrotro.lojadebolsa.auth.AuthProgressDialogFactory;
import br.com.cyrotro.lojadebolsa.auth.AuthenticationFragment;
import br.com.cyrotro.lojadebolsa.auth.AuthenticationHandler;
import br.com.cyrotro.lojadebolsa.auth.AuthenticationHandlerFactory;
import br.com.cyrotro.lojadebolsa.auth.AuthenticationProvider;
import br.com.cyrotro.lojadebolsa.configuration.SettingsService;
import br.com.cyrotro.lojadebolsa.content.AssetView;
import br.com.cyrotro.lojadebolsa.content.ContentFactory;
import br.com.cyrotro.lojadebolsa.content.CrossfadeView;
import br.com.cyrotro.lojadebolsa.content.HtmlAssetView;
import br.com.cyrotro.lojadebolsa.content.MediaPlaybackManager;
import br.com.cyrotro.lojadebolsa.content.MemoryManager;
import br.com.cyrotro.lojadebolsa.content.RendererFactory;
import br.com.cyrotro.lojadebolsa.content.delegates.ContentLifecycleDelegateFactory;
import br.com.cyrotro.lojadebolsa.content.overlays.AnimatorSetFactory;
import br.com.cyrotro.lojadebolsa.content.overlays.BackgroundAudioService;
import br.com.cyrotro.lojadebolsa.content.overlays.ButtonOverlayView;
import br.com.cyrotro.lojadebolsa.content.overlays.CrossfadeOverlayView;
import br.com.cyrotro.lojadebolsa.content.overlays.CustomVideoControls;
import br.com.cyrotro.lojadebolsa.content.overlays.CustomVideoView;
import br.com.cyrotro.lojadebolsa.content.overlays.FullscreenCustomVideoControls;
import br.com.cyrotro.lojadebolsa.content.overlays.FullscreenVideoActivity;
import br.com.cyrotro.lojadebolsa.content.overlays.ImageOverlayView;
import br.com.cyrotro.lojadebolsa.content.overlays.ImagePanOverlayView;
import br.com.cyrotro.lojadebolsa.content.overlays.ImageSequenceOverlayView;
import br.com.cyrotro.lojadebolsa.content.overlays.MultiStateOverlayView;
import br.com.cyrotro.lojadebolsa.content.overlays.ScrollableFrameOverlayView;
import br.com.cyrotro.lojadebolsa.content.overlays.SlideshowAnimator;
import br.com.cyrotro.lojadebolsa.content.overlays.VideoOverlayView;
import br.com.cyrotro.lojadebolsa.content.overlays.binding.OverlayActionTasks;
import br.com.cyrotro.lojadebolsa.content.overlays.binding.OverlayBindingActionService;
import br.com.cyrotro.lojadebolsa.content.overlays.web.WebOverlayView;
import br.com.cyrotro.lojadebolsa.distribution.DistributionService;
import br.com.cyrotro.lojadebolsa.entitlement.DirectEntitlementParser;
import br.com.cyrotro.lojadebolsa.entitlement.DirectEntitlementService;
import br.com.cyrotro.lojadebolsa.entitlement.EntitlementService;
import br.com.cyrotro.lojadebolsa.entitlement.EntitlementXmlParser;
import br.com.cyrotro.lojadebolsa.foliomodel.parser.FolioXmlReader;
import br.com.cyrotro.lojadebolsa.folioview.FolioActivity;
import br.com.cyrotro.lojadebolsa.folioview.controller.ArticleContentViewController;
import br.com.cyrotro.lojadebolsa.folioview.controller.ArticleViewController;
import br.com.cyrotro.lojadebolsa.folioview.controller.FolioViewController;
import br.com.cyrotro.lojadebolsa.folioview.controller.FolioViewUtils;
import br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController;
import br.com.cyrotro.lojadebolsa.folioview.controller.ViewControllerFactory;
import br.com.cyrotro.lojadebolsa.folioview.model.ContentViewModel;
import br.com.cyrotro.lojadebolsa.folioview.model.FolioViewModel;
import br.com.cyrotro.lojadebolsa.folioview.model.VideoOverlayViewModel;
import br.com.cyrotro.lojadebolsa.folioview.toc.TocListAdapter;
import br.com.cyrotro.lojadebolsa.folioview.toc.TocListItemView;
import br.com.cyrotro.lojadebolsa.folioview.toc.TocListView;
import br.com.cyrotro.lojadebolsa.folioview.view.ArticleInfoView;
import br.com.cyrotro.lojadebolsa.folioview.view.ScrollView2D;
import br.com.cyrotro.lojadebolsa.image.BitmapFactory;
import br.com.cyrotro.lojadebolsa.image.BitmapPool;
import br.com.cyrotro.lojadebolsa.jsapi.AnalyticsApi;
import br.com.cyrotro.lojadebolsa.jsapi.ConfigurationApi;
import br.com.cyrotro.lojadebolsa.jsapi.DeviceApi;
import br.com.cyrotro.lojadebolsa.jsapi.DialogApi;
import br.com.cyrotro.lojadebolsa.jsapi.FolioDataApi;
import br.com.cyrotro.lojadebolsa.jsapi.JsApiMediator;
import br.com.cyrotro.lojadebolsa.jsapi.LibraryApi;
import br.com.cyrotro.lojadebolsa.jsapi.LibraryApiMediator;
import br.com.cyrotro.lojadebolsa.jsapi.ReadingApi;
import br.com.cyrotro.lojadebolsa.jsapi.ReadingApiMediator;
import br.com.cyrotro.lojadebolsa.jsapi.SettingsApi;
import br.com.cyrotro.lojadebolsa.jsapi.TransactionApi;
import br.com.cyrotro.lojadebolsa.library.CoverGridView;
import br.com.cyrotro.lojadebolsa.library.CoverView;
import br.com.cyrotro.lojadebolsa.library.EntitlementBannerView;
import br.com.cyrotro.lojadebolsa.library.FolioOpenController;
import br.com.cyrotro.lojadebolsa.library.HtmlLibraryView;
import br.com.cyrotro.lojadebolsa.library.PreviewCachingStrategyFactory;
import br.com.cyrotro.lojadebolsa.library.model.LibraryModel;
import br.com.cyrotro.lojadebolsa.library.model.LibraryViewModel;
import br.com.cyrotro.lojadebolsa.library.operation.ArticleParse;
import br.com.cyrotro.lojadebolsa.library.operation.BaseFolioDownload;
import br.com.cyrotro.lojadebolsa.library.operation.BaseSectionDownload;
import br.com.cyrotro.lojadebolsa.library.operation.DownloadManager;
import br.com.cyrotro.lojadebolsa.library.operation.FolioArchive;
import br.com.cyrotro.lojadebolsa.library.operation.FolioDownload;
import br.com.cyrotro.lojadebolsa.library.operation.FolioParse;
import br.com.cyrotro.lojadebolsa.library.operation.FolioPurchase;
import br.com.cyrotro.lojadebolsa.library.operation.FolioUpdate;
import br.com.cyrotro.lojadebolsa.library.operation.GetFolioInfo;
import br.com.cyrotro.lojadebolsa.library.operation.LibraryUpdate;
import br.com.cyrotro.lojadebolsa.library.operation.LoadPreview;
import br.com.cyrotro.lojadebolsa.library.operation.OperationFactory;
import br.com.cyrotro.lojadebolsa.library.operation.OperationManager;
import br.com.cyrotro.lojadebolsa.library.operation.PartDownload;
import br.com.cyrotro.lojadebolsa.library.operation.PersistenceUtils;
import br.com.cyrotro.lojadebolsa.library.operation.RegisterReceipt;
import br.com.cyrotro.lojadebolsa.library.operation.SectionDownload;
import br.com.cyrotro.lojadebolsa.library.operation.SectionUpdate;
import br.com.cyrotro.lojadebolsa.library.operation.SignIn;
import br.com.cyrotro.lojadebolsa.library.operation.SignOut;
import br.com.cyrotro.lojadebolsa.library.operation.StackDownloadManager;
import br.com.cyrotro.lojadebolsa.library.operation.Subscribe;
import br.com.cyrotro.lojadebolsa.library.operation.ViewFolio;
import br.com.cyrotro.lojadebolsa.library.preview.FolioPreviewProvider;
import br.com.cyrotro.lojadebolsa.library.preview.FolioPreviewProviderDependencyFactory;
import br.com.cyrotro.lojadebolsa.library.settings.SettingsActivity;
import br.com.cyrotro.lojadebolsa.library.settings.SettingsFragment;
import br.com.cyrotro.lojadebolsa.library.settings.StorageSelectorFragment;
import br.com.cyrotro.lojadebolsa.logging.LoggingService;
import br.com.cyrotro.lojadebolsa.model.Article;
import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.model.FolioFactory;
import br.com.cyrotro.lojadebolsa.model.OtherFolioPart;
import br.com.cyrotro.lojadebolsa.model.Section;
import br.com.cyrotro.lojadebolsa.model.Subscription;
import br.com.cyrotro.lojadebolsa.net.HttpUrlConnectionFactory;
import br.com.cyrotro.lojadebolsa.pdf.MuPdfLibrary;
import br.com.cyrotro.lojadebolsa.pdf.PdfManager;
import br.com.cyrotro.lojadebolsa.persistence.ApplicationOpenHelper;
import br.com.cyrotro.lojadebolsa.persistence.ModelObjectCache;
import br.com.cyrotro.lojadebolsa.persistence.PersistenceManager;
import br.com.cyrotro.lojadebolsa.persistence.UpgradeHelper;
import br.com.cyrotro.lojadebolsa.placeholder.SdcardBrowserActivity;
import br.com.cyrotro.lojadebolsa.purchasing.PurchasingServiceFactory;
import br.com.cyrotro.lojadebolsa.signal.SignalFactory;
import br.com.cyrotro.lojadebolsa.signal.collection.SignalingArrayList;
import br.com.cyrotro.lojadebolsa.signal.collection.SignalingHashMap;
import br.com.cyrotro.lojadebolsa.utils.ActivityLifecycleService;
import br.com.cyrotro.lojadebolsa.utils.AlertUtils;
import br.com.cyrotro.lojadebolsa.utils.BitmapUtils;
import br.com.cyrotro.lojadebolsa.utils.DeviceUtils;
import br.com.cyrotro.lojadebolsa.utils.ExternalIntentHandler;
import br.com.cyrotro.lojadebolsa.utils.FileUtils;
import br.com.cyrotro.lojadebolsa.utils.FolioDescriptorUtils;
import br.com.cyrotro.lojadebolsa.utils.HttpUtils;
import br.com.cyrotro.lojadebolsa.utils.JsonUtils;
import br.com.cyrotro.lojadebolsa.utils.MediaUtils;
import br.com.cyrotro.lojadebolsa.utils.NetworkUtils;
import br.com.cyrotro.lojadebolsa.utils.NotificationHelper;
import br.com.cyrotro.lojadebolsa.utils.PreferencesService;
import br.com.cyrotro.lojadebolsa.utils.RenditionUtils;
import br.com.cyrotro.lojadebolsa.utils.SharedPreferencesFactory;
import br.com.cyrotro.lojadebolsa.utils.StorageLocation;
import br.com.cyrotro.lojadebolsa.utils.StorageLocationFactory;
import br.com.cyrotro.lojadebolsa.utils.concurrent.BackgroundExecutor;
import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;
import br.com.cyrotro.lojadebolsa.utils.factories.ScrollerFactory;
import br.com.cyrotro.lojadebolsa.utils.factories.StreamFactory;
import br.com.cyrotro.lojadebolsa.utils.factories.ViewFactory;
import br.com.cyrotro.lojadebolsa.web.WebViewUtils;
import br.com.cyrotro.lojadebolsa.webview.DpsAbstractWebView;
import br.com.cyrotro.lojadebolsa.webview.DpsWebViewClient;
import br.com.cyrotro.lojadebolsa.webview.DpsWebViewGestureListener;
import br.com.cyrotro.lojadebolsa.webview.DpsWebViewJavascriptInterface;
import br.com.cyrotro.lojadebolsa.webview.InAppBrowserFragment;
import br.com.cyrotro.lojadebolsa.webview.JavascriptEventToViewerGesture;

import com.adobe.dps.sdk.ViewerSdkService;
import com.adobe.reader.ARApp;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import dagger.ObjectGraph;
import dagger.Provides;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Singleton;

/**
 * The injects list names the classes whose members the graph may inject, or which it may hand out
 * through get(); the graph refuses such requests for unlisted classes. library = true stops
 * bindings that nobody requests from being reported. staticInjections lists the classes whose
 * static injected fields are filled when the graph injects statics.
 */
@dagger.Module(
                injects = {
                                ActivityLifecycleService.class,
                                AlertUtils.class,
                                AnalyticsAppStartCloseMonitor.class,
                                AnalyticsApi.class,
                                AnalyticsFolioController.class,
                                AnalyticsOverlayTrackingMonitor.class,
                                ApplicationOpenHelper.class,
                                Article.class,
                                ArticleContentViewController.class,
                                ArticleInfoView.class,
                                ArticleParse.class,
                                ArticleViewController.class,
                                AssetView.class,
                                AuthenticationFragment.class,
                                AuthenticationHandler.class,
                                AuthenticationHandlerFactory.class,
                                AuthProgressDialogFactory.class,
                                BackgroundAudioService.class,
                                BackgroundExecutor.class,
                                BitmapFactory.class,
                                BitmapPool.class,
                                BitmapUtils.class,
                                ButtonOverlayView.class,
                                SettingsService.class,
                                ContentFactory.class,
                                ContentLifecycleDelegateFactory.class,
                                ContentViewModel.class,
                                CoverGridView.class,
                                CoverView.class,
                                CrossfadeOverlayView.class,
                                CrossfadeView.class,
                                CustomVideoControls.class,
                                CustomVideoView.class,
                                DeviceApi.class,
                                ConfigurationApi.class,
                                DeviceUtils.class,
                                DialogApi.class,
                                DirectEntitlementParser.class,
                                DirectEntitlementService.class,
                                DistributionService.class,
                                DpsAbstractWebView.class,
                                DpsWebViewClient.class,
                                DpsWebViewGestureListener.class,
                                DpsWebViewJavascriptInterface.class,
                                EntitlementBannerView.class,
                                EntitlementService.class,
                                EntitlementXmlParser.class,
                                ExternalIntentHandler.class,
                                FileUtils.class,
                                Folio.class,
                                FolioActivity.class,
                                FolioArchive.class,
                                FolioDescriptorUtils.class,
                                FolioFactory.class,
                                FolioDataApi.class,
                                FolioDownload.class,
                                FolioOpenController.class,
                                FolioParse.class,
                                FolioPreviewProvider.class,
                                FolioPreviewProviderDependencyFactory.class,
                                FolioPurchase.class,
                                FolioUpdate.class,
                                FolioViewController.class,
                                FolioViewModel.class,
                                FolioViewUtils.class,
                                FolioXmlReader.class,
                                GetFolioInfo.class,
                                FullscreenCustomVideoControls.class,
                                FullscreenVideoActivity.class,
                                HtmlLibraryFragment.class,
                                HtmlLibraryView.class,
                                HtmlAssetView.class,
                                HttpUrlConnectionFactory.class,
                                HttpUtils.class,
                                ImageOverlayView.class,
                                ImagePanOverlayView.class,
                                ImageSequenceOverlayView.class,
                                JavascriptEventToViewerGesture.class,
                                JsApiMediator.class,
                                JsonUtils.class,
                                LibraryActivity.class,
                                LibraryApi.class,
                                LibraryApiMediator.class,
                                LibraryModel.class,
                                LibraryUpdate.class,
                                LibraryViewModel.class,
                                LoadPreview.class,
                                LoggingService.class,
                                MediaPlaybackManager.class,
                                MediaUtils.class,
                                MemoryManager.class,
                                ModelObjectCache.class,
                                MultiStateOverlayView.class,
                                NativeLibraryFragment.class,
                                NavigationController.class,
                                NetworkUtils.class,
                                NotificationHelper.class,
                                OmnitureTracker.class,
                                OperationFactory.class,
                                OperationManager.class,
                                OtherFolioPart.class,
                                OverlayActionTasks.OpenLinkActionTask.class,
                                OverlayActionTasks.ParallelActionTask.class,
                                OverlayBindingActionService.class,
                                OverlayStartTracker.class,
                                OverlayTracker.class,
                                PartDownload.class,
                                PdfManager.class,
                                PersistenceManager.class,
                                PersistenceUtils.class,
                                PreviewCachingStrategyFactory.class,
                                PreferencesService.class,
                                PurchasingServiceFactory.class,
                                ReadingApi.class,
                                ReadingApiMediator.class,
                                RegisterReceipt.class,
                                RendererFactory.class,
                                RenditionUtils.class,
                                ScrollableFrameOverlayView.class,
                                ScrollerFactory.class,
                                ScrollView2D.class,
                                SdcardBrowserActivity.class,
                                ViewerSdkService.SdkBinder.class,
                                Section.class,
                                SectionDownload.class,
                                SectionUpdate.class,
                                SettingsActivity.class,
                                SettingsApi.class,
                                SettingsFragment.class,
                                SharedPreferencesFactory.class,
                                SignalFactory.class,
                                SignIn.class,
                                SignOut.class,
                                StorageLocation.class,
                                StorageLocationFactory.class,
                                StorageSelectorFragment.class,
                                StorageUtils.class,
                                InAppBrowserFragment.class,
                                SlideshowAnimator.class,
                                StackDownloadManager.class,
                                StreamFactory.class,
                                Subscription.class,
                                Subscribe.class,
                                TransactionApi.class,
                                ThreadUtils.class,
                                TocListAdapter.class,
                                TocListView.class,
                                TocListItemView.class,
                                TrackerService.class,
                                TrackerServiceUtils.class,
                                UpgradeHelper.class,
                                VideoOverlayTracker.class,
                                VideoOverlayView.class,
                                VideoOverlayViewModel.class,
                                ViewControllerFactory.class,
                                ViewerSdkService.class,
                                ViewFactory.class,
                                ViewFolio.class,
                                WebOverlayView.class,
                                WebViewActivity.class,
                                WebViewUtils.class
                },
                library = true,
                staticInjections = {
                                BitmapFactory.class,
                                FolioViewUtils.class,
                                BaseFolioDownload.class,
                                BaseSectionDownload.class,
                                FolioArchive.class,
                                Article.class,
                                Folio.class,
                                MuPdfLibrary.class,
                                OtherFolioPart.class,
                                Section.class,
                                SignalingHashMap.class,
                                SignalingArrayList.class,
                                Subscription.class,
                                ARApp.class
                }
)
public class ApplicationModule {

    // The application every provider reads, either directly or through its graph. Only the
    // one-argument constructor sets it.
    private MainApplication _app;

    // Stores the application that backs the Application, MainApplication, Context, Resources and
    // graph providers, as well as the download manager.
    public ApplicationModule(MainApplication app) {
        _app = app;
    }

    // Leaves _app null. Built this way, provideApplication, provideMainApplication and
    // provideContext return null, and the providers that call methods on _app throw a
    // NullPointerException.
    public ApplicationModule() {
    }

    // Unscoped, but it returns the stored field, so every request gets the same application
    // object.
    @Provides
    Application provideApplication() {
        return _app;
    }

    @Provides
    MainApplication provideMainApplication() {
        return _app;
    }

    // Context is bound to the application object itself, so any class injected with a Context
    // holds the application context, never an activity.
    @Provides
    Context provideContext() {
        return _app;
    }

    // Exposes the application's graph to classes that must inject or look up objects at run time.
    // It is unscoped, so the graph is read from the application on every request.
    @Provides
    ObjectGraph provideGraph() {
        return _app.getApplicationGraph();
    }

    // Unscoped: each request asks the application for its resources again.
    @Provides
    Resources provideResources() {
        return _app.getResources();
    }

    @Provides
    @Singleton
    ApplicationOpenHelper providesApplicationOpenHelper(Context appContext) {
        // Tells ORMLite which helper class to build. It must come before getHelper, which builds
        // the helper of the class set here.
        OpenHelperManager.setOpenHelperClass(ApplicationOpenHelper.class);
        // ORMLite's OpenHelperManager keeps one shared helper. getHelper creates it on first use
        // or reuses it, and counts one more user each time. The singleton scope means this
        // provider adds one such use per graph.
        ApplicationOpenHelper appOpsHelper = OpenHelperManager.getHelper(appContext, ApplicationOpenHelper.class);
        // ORMLite constructs the helper, not the graph, so the helper's injected members are
        // filled here; without this call they stay unset. ApplicationOpenHelper is in the injects
        // list, which the graph requires before it will inject it.
        _app.getApplicationGraph().inject(appOpsHelper);
        return appOpsHelper;
    }

    @Provides
    @Singleton
    DownloadManager provideDownloadManager() {
        // Binds the DownloadManager type to a StackDownloadManager built with the application. The
        // singleton scope gives every download operation the same instance.
        return new StackDownloadManager(_app);
    }

    @Provides
    @Singleton
    AnimatorSetFactory provideAnimatorSetFactory() {
        // One shared animator factory for the whole graph.
        return new AnimatorSetFactory();
    }

    @Provides
    @Singleton
    ConnectivityManager provideConnectivityManager() {
        // Reads the static application context rather than _app, so this provider does not depend
        // on which constructor built the module. The cast holds because CONNECTIVITY_SERVICE
        // returns a ConnectivityManager.
        return (ConnectivityManager) MainApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    // Because of the singleton scope, the setting is read only on the first request, and a later
    // change to it does not swap the provider this graph holds. Only the chosen service is fetched
    // from the graph, so the other one is not created here.
    @Provides
    @Singleton
    AuthenticationProvider provideAuthenticationProvider(SettingsService settingsService) {
        // Return the authentication service depending on whether this is the Adobe Content Viewer or not.
        return settingsService.isAdobeContentViewer()
                        ? _app.getApplicationGraph().get(DistributionService.class)
                        : _app.getApplicationGraph().get(EntitlementService.class);
    }
    
    // Configures the image library's process-wide ImageLoader and returns that same global
    // instance; the singleton scope keeps init from running more than once through this graph.
    // Images are cached on disk but not in memory. The disk cache sits in the app's own cache
    // directory with no size limit, and queued loads run newest first (LIFO).
    @SuppressWarnings("deprecation")
    @Provides
    @Singleton
    ImageLoader provideImageLoader(){
    	//create a global imageloader
    	final Context appContext = MainApplication.getAppContext();
    	
    	// Memory caching is off and disk caching is on, so a repeat display of an image is served
    	// from the disk cache rather than from bitmaps kept in the heap.
    	DisplayImageOptions options = new DisplayImageOptions.Builder()
    		    .cacheOnDisc(true).cacheInMemory(false)
    		    .build();

    	// threadPriority(3) runs the loader threads below Java's normal priority of 5, so image
    	// work yields to other threads. The disk cache has no size bound, and its file names come
    	// from the query-stripping name generator below.
    	ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(appContext)
		    .threadPriority(3)
		    .defaultDisplayImageOptions(options)
		    .discCache(new UnlimitedDiscCache(StorageUtils.getIndividualCacheDirectory(appContext), 
		    		new Md5FileNameGenerator()
		    		{
		    			// Overrides the MD5 name generator so the cache key ignores any query
		    			// string. For example, "img/a.png?w=100" and "img/a.png?w=200" both reduce
		    			// to "img/a.png", so the second request finds the file the first one
		    			// cached.
		    			public String generate(String imageUri)
		    					{ //cache key ignores the query string
		    						// indexOf returns -1 when the URI has no "?", and then the
		    						// whole URI is hashed unchanged.
		    						int queryStart = imageUri.indexOf("?");
		    						// The parent generator hashes the trimmed string, so no cached
		    						// file name depends on the query part.
		    						return super.generate(queryStart < 0 ? imageUri : imageUri.substring(0, queryStart));
		    					}
		    		}))
		    .tasksProcessingOrder(QueueProcessingType.LIFO)
		    .build();

    	// Initializes the shared loader. Any other code that calls ImageLoader.getInstance() sees
    	// this configuration only after this provider has run.
    	ImageLoader.getInstance().init(config);
    	
    	// Returns the same global instance that was just initialized rather than creating a
    	// separate loader, so every requester and every direct getInstance() caller share one
    	// queue and one disk cache.
    	return ImageLoader.getInstance();
    	
    }
    
    @Provides
    @Singleton
    ScheduledExecutorService provideScheduledExecutor() {
        // One shared pool with six core threads, named through ThreadUtils with the
        // "ScheduledExecutor" label. Tasks that come due while all six threads are busy wait in
        // the pool's queue. The singleton scope stops each injected class from creating its own
        // pool.
        return Executors.newScheduledThreadPool(6, ThreadUtils.getNamedThreadFactory("ScheduledExecutor"));
    }
}
