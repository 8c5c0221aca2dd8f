/*
 * Registers the object providers of ApplicationModule with the dependency graph, together with the
 * lists of classes the module may inject. The constructor passes three things to the ModuleAdapter
 * base: the members-injection keys, the static-injection classes and an empty include list.
 * getBindings then puts one binding object per provider method into a map keyed by type name. Each
 * nested binding keeps the module instance and, in get(), calls the matching module method.
 * Bindings that need another object first resolve it in attach() and report it from
 * getDependencies(), so linking must happen before get(). Seven bindings are flagged singleton and
 * five are not, matching which module methods carry the singleton scope.
 */
package br.com.cyrotro.lojadebolsa;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import br.com.cyrotro.lojadebolsa.auth.AuthenticationProvider;
import br.com.cyrotro.lojadebolsa.configuration.SettingsService;
import br.com.cyrotro.lojadebolsa.content.overlays.AnimatorSetFactory;
import br.com.cyrotro.lojadebolsa.folioview.controller.FolioViewUtils;
import br.com.cyrotro.lojadebolsa.image.BitmapFactory;
import br.com.cyrotro.lojadebolsa.library.operation.BaseFolioDownload;
import br.com.cyrotro.lojadebolsa.library.operation.BaseSectionDownload;
import br.com.cyrotro.lojadebolsa.library.operation.DownloadManager;
import br.com.cyrotro.lojadebolsa.library.operation.FolioArchive;
import br.com.cyrotro.lojadebolsa.model.Article;
import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.model.OtherFolioPart;
import br.com.cyrotro.lojadebolsa.model.Section;
import br.com.cyrotro.lojadebolsa.model.Subscription;
import br.com.cyrotro.lojadebolsa.pdf.MuPdfLibrary;
import br.com.cyrotro.lojadebolsa.persistence.ApplicationOpenHelper;
import br.com.cyrotro.lojadebolsa.signal.collection.SignalingArrayList;
import br.com.cyrotro.lojadebolsa.signal.collection.SignalingHashMap;

import com.adobe.reader.ARApp;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.ObjectGraph;
import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  /**
   * Keys of the classes whose members the graph may inject. The "members/" prefix marks a
   * members-injection key, as opposed to the plain type-name keys used in getBindings. The entries
   * follow the order of the injects list in the module annotation, and the two lists must stay
   * identical. If a class is passed to the graph's inject() without an entry here, the graph
   * rejects the request.
   */
  private static final String[] INJECTS = new String[] {
      "members/br.com.cyrotro.lojadebolsa.utils.ActivityLifecycleService",
      "members/br.com.cyrotro.lojadebolsa.utils.AlertUtils",
      "members/br.com.cyrotro.lojadebolsa.analytics.AnalyticsAppStartCloseMonitor",
      "members/br.com.cyrotro.lojadebolsa.jsapi.AnalyticsApi",
      "members/br.com.cyrotro.lojadebolsa.analytics.AnalyticsFolioController",
      "members/br.com.cyrotro.lojadebolsa.analytics.AnalyticsOverlayTrackingMonitor",
      "members/br.com.cyrotro.lojadebolsa.persistence.ApplicationOpenHelper",
      "members/br.com.cyrotro.lojadebolsa.model.Article",
      "members/br.com.cyrotro.lojadebolsa.folioview.controller.ArticleContentViewController",
      "members/br.com.cyrotro.lojadebolsa.folioview.view.ArticleInfoView",
      "members/br.com.cyrotro.lojadebolsa.library.operation.ArticleParse",
      "members/br.com.cyrotro.lojadebolsa.folioview.controller.ArticleViewController",
      "members/br.com.cyrotro.lojadebolsa.content.AssetView",
      "members/br.com.cyrotro.lojadebolsa.auth.AuthenticationFragment",
      "members/br.com.cyrotro.lojadebolsa.auth.AuthenticationHandler",
      "members/br.com.cyrotro.lojadebolsa.auth.AuthenticationHandlerFactory",
      "members/br.com.cyrotro.lojadebolsa.auth.AuthProgressDialogFactory",
      "members/br.com.cyrotro.lojadebolsa.content.overlays.BackgroundAudioService",
      "members/br.com.cyrotro.lojadebolsa.utils.concurrent.BackgroundExecutor",
      "members/br.com.cyrotro.lojadebolsa.image.BitmapFactory",
      "members/br.com.cyrotro.lojadebolsa.image.BitmapPool",
      "members/br.com.cyrotro.lojadebolsa.utils.BitmapUtils",
      "members/br.com.cyrotro.lojadebolsa.content.overlays.ButtonOverlayView",
      "members/br.com.cyrotro.lojadebolsa.configuration.SettingsService",
      "members/br.com.cyrotro.lojadebolsa.content.ContentFactory",
      "members/br.com.cyrotro.lojadebolsa.content.delegates.ContentLifecycleDelegateFactory",
      "members/br.com.cyrotro.lojadebolsa.folioview.model.ContentViewModel",
      "members/br.com.cyrotro.lojadebolsa.library.CoverGridView",
      "members/br.com.cyrotro.lojadebolsa.library.CoverView",
      "members/br.com.cyrotro.lojadebolsa.content.overlays.CrossfadeOverlayView",
      "members/br.com.cyrotro.lojadebolsa.content.CrossfadeView",
      "members/br.com.cyrotro.lojadebolsa.content.overlays.CustomVideoControls",
      "members/br.com.cyrotro.lojadebolsa.content.overlays.CustomVideoView",
      "members/br.com.cyrotro.lojadebolsa.jsapi.DeviceApi",
      "members/br.com.cyrotro.lojadebolsa.jsapi.ConfigurationApi",
      "members/br.com.cyrotro.lojadebolsa.utils.DeviceUtils",
      "members/br.com.cyrotro.lojadebolsa.jsapi.DialogApi",
      "members/br.com.cyrotro.lojadebolsa.entitlement.DirectEntitlementParser",
      "members/br.com.cyrotro.lojadebolsa.entitlement.DirectEntitlementService",
      "members/br.com.cyrotro.lojadebolsa.distribution.DistributionService",
      "members/br.com.cyrotro.lojadebolsa.webview.DpsAbstractWebView",
      "members/br.com.cyrotro.lojadebolsa.webview.DpsWebViewClient",
      "members/br.com.cyrotro.lojadebolsa.webview.DpsWebViewGestureListener",
      "members/br.com.cyrotro.lojadebolsa.webview.DpsWebViewJavascriptInterface",
      "members/br.com.cyrotro.lojadebolsa.library.EntitlementBannerView",
      "members/br.com.cyrotro.lojadebolsa.entitlement.EntitlementService",
      "members/br.com.cyrotro.lojadebolsa.entitlement.EntitlementXmlParser",
      "members/br.com.cyrotro.lojadebolsa.utils.ExternalIntentHandler",
      "members/br.com.cyrotro.lojadebolsa.utils.FileUtils",
      "members/br.com.cyrotro.lojadebolsa.model.Folio",
      "members/br.com.cyrotro.lojadebolsa.folioview.FolioActivity",
      "members/br.com.cyrotro.lojadebolsa.library.operation.FolioArchive",
      "members/br.com.cyrotro.lojadebolsa.utils.FolioDescriptorUtils",
      "members/br.com.cyrotro.lojadebolsa.model.FolioFactory",
      "members/br.com.cyrotro.lojadebolsa.jsapi.FolioDataApi",
      "members/br.com.cyrotro.lojadebolsa.library.operation.FolioDownload",
      "members/br.com.cyrotro.lojadebolsa.library.FolioOpenController",
      "members/br.com.cyrotro.lojadebolsa.library.operation.FolioParse",
      "members/br.com.cyrotro.lojadebolsa.library.preview.FolioPreviewProvider",
      "members/br.com.cyrotro.lojadebolsa.library.preview.FolioPreviewProviderDependencyFactory",
      "members/br.com.cyrotro.lojadebolsa.library.operation.FolioPurchase",
      "members/br.com.cyrotro.lojadebolsa.library.operation.FolioUpdate",
      "members/br.com.cyrotro.lojadebolsa.folioview.controller.FolioViewController",
      "members/br.com.cyrotro.lojadebolsa.folioview.model.FolioViewModel",
      "members/br.com.cyrotro.lojadebolsa.folioview.controller.FolioViewUtils",
      "members/br.com.cyrotro.lojadebolsa.foliomodel.parser.FolioXmlReader",
      "members/br.com.cyrotro.lojadebolsa.library.operation.GetFolioInfo",
      "members/br.com.cyrotro.lojadebolsa.content.overlays.FullscreenCustomVideoControls",
      "members/br.com.cyrotro.lojadebolsa.content.overlays.FullscreenVideoActivity",
      "members/br.com.cyrotro.lojadebolsa.HtmlLibraryFragment",
      "members/br.com.cyrotro.lojadebolsa.library.HtmlLibraryView",
      "members/br.com.cyrotro.lojadebolsa.content.HtmlAssetView",
      "members/br.com.cyrotro.lojadebolsa.net.HttpUrlConnectionFactory",
      "members/br.com.cyrotro.lojadebolsa.utils.HttpUtils",
      "members/br.com.cyrotro.lojadebolsa.content.overlays.ImageOverlayView",
      "members/br.com.cyrotro.lojadebolsa.content.overlays.ImagePanOverlayView",
      "members/br.com.cyrotro.lojadebolsa.content.overlays.ImageSequenceOverlayView",
      "members/br.com.cyrotro.lojadebolsa.webview.JavascriptEventToViewerGesture",
      "members/br.com.cyrotro.lojadebolsa.jsapi.JsApiMediator",
      "members/br.com.cyrotro.lojadebolsa.utils.JsonUtils",
      "members/br.com.cyrotro.lojadebolsa.LibraryActivity",
      "members/br.com.cyrotro.lojadebolsa.jsapi.LibraryApi",
      "members/br.com.cyrotro.lojadebolsa.jsapi.LibraryApiMediator",
      "members/br.com.cyrotro.lojadebolsa.library.model.LibraryModel",
      "members/br.com.cyrotro.lojadebolsa.library.operation.LibraryUpdate",
      "members/br.com.cyrotro.lojadebolsa.library.model.LibraryViewModel",
      "members/br.com.cyrotro.lojadebolsa.library.operation.LoadPreview",
      "members/br.com.cyrotro.lojadebolsa.logging.LoggingService",
      "members/br.com.cyrotro.lojadebolsa.content.MediaPlaybackManager",
      "members/br.com.cyrotro.lojadebolsa.utils.MediaUtils",
      "members/br.com.cyrotro.lojadebolsa.content.MemoryManager",
      "members/br.com.cyrotro.lojadebolsa.persistence.ModelObjectCache",
      "members/br.com.cyrotro.lojadebolsa.content.overlays.MultiStateOverlayView",
      "members/br.com.cyrotro.lojadebolsa.NativeLibraryFragment",
      "members/br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController",
      "members/br.com.cyrotro.lojadebolsa.utils.NetworkUtils",
      "members/br.com.cyrotro.lojadebolsa.utils.NotificationHelper",
      "members/br.com.cyrotro.lojadebolsa.analytics.OmnitureTracker",
      "members/br.com.cyrotro.lojadebolsa.library.operation.OperationFactory",
      "members/br.com.cyrotro.lojadebolsa.library.operation.OperationManager",
      "members/br.com.cyrotro.lojadebolsa.model.OtherFolioPart",
      "members/br.com.cyrotro.lojadebolsa.content.overlays.binding.OverlayActionTasks$OpenLinkActionTask",
      "members/br.com.cyrotro.lojadebolsa.content.overlays.binding.OverlayActionTasks$ParallelActionTask",
      "members/br.com.cyrotro.lojadebolsa.content.overlays.binding.OverlayBindingActionService",
      "members/br.com.cyrotro.lojadebolsa.analytics.overlays.OverlayStartTracker",
      "members/br.com.cyrotro.lojadebolsa.analytics.overlays.OverlayTracker",
      "members/br.com.cyrotro.lojadebolsa.library.operation.PartDownload",
      "members/br.com.cyrotro.lojadebolsa.pdf.PdfManager",
      "members/br.com.cyrotro.lojadebolsa.persistence.PersistenceManager",
      "members/br.com.cyrotro.lojadebolsa.library.operation.PersistenceUtils",
      "members/br.com.cyrotro.lojadebolsa.library.PreviewCachingStrategyFactory",
      "members/br.com.cyrotro.lojadebolsa.utils.PreferencesService",
      "members/br.com.cyrotro.lojadebolsa.purchasing.PurchasingServiceFactory",
      "members/br.com.cyrotro.lojadebolsa.jsapi.ReadingApi",
      "members/br.com.cyrotro.lojadebolsa.jsapi.ReadingApiMediator",
      "members/br.com.cyrotro.lojadebolsa.library.operation.RegisterReceipt",
      "members/br.com.cyrotro.lojadebolsa.content.RendererFactory",
      "members/br.com.cyrotro.lojadebolsa.utils.RenditionUtils",
      "members/br.com.cyrotro.lojadebolsa.content.overlays.ScrollableFrameOverlayView",
      "members/br.com.cyrotro.lojadebolsa.utils.factories.ScrollerFactory",
      "members/br.com.cyrotro.lojadebolsa.folioview.view.ScrollView2D",
      "members/br.com.cyrotro.lojadebolsa.placeholder.SdcardBrowserActivity",
      "members/com.adobe.dps.sdk.ViewerSdkService$SdkBinder",
      "members/br.com.cyrotro.lojadebolsa.model.Section",
      "members/br.com.cyrotro.lojadebolsa.library.operation.SectionDownload",
      "members/br.com.cyrotro.lojadebolsa.library.operation.SectionUpdate",
      "members/br.com.cyrotro.lojadebolsa.library.settings.SettingsActivity",
      "members/br.com.cyrotro.lojadebolsa.jsapi.SettingsApi",
      "members/br.com.cyrotro.lojadebolsa.library.settings.SettingsFragment",
      "members/br.com.cyrotro.lojadebolsa.utils.SharedPreferencesFactory",
      "members/br.com.cyrotro.lojadebolsa.signal.SignalFactory",
      "members/br.com.cyrotro.lojadebolsa.library.operation.SignIn",
      "members/br.com.cyrotro.lojadebolsa.library.operation.SignOut",
      "members/br.com.cyrotro.lojadebolsa.utils.StorageLocation",
      "members/br.com.cyrotro.lojadebolsa.utils.StorageLocationFactory",
      "members/br.com.cyrotro.lojadebolsa.library.settings.StorageSelectorFragment",
      "members/com.nostra13.universalimageloader.utils.StorageUtils",
      "members/br.com.cyrotro.lojadebolsa.webview.InAppBrowserFragment",
      "members/br.com.cyrotro.lojadebolsa.content.overlays.SlideshowAnimator",
      "members/br.com.cyrotro.lojadebolsa.library.operation.StackDownloadManager",
      "members/br.com.cyrotro.lojadebolsa.utils.factories.StreamFactory",
      "members/br.com.cyrotro.lojadebolsa.model.Subscription",
      "members/br.com.cyrotro.lojadebolsa.library.operation.Subscribe",
      "members/br.com.cyrotro.lojadebolsa.jsapi.TransactionApi",
      "members/br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils",
      "members/br.com.cyrotro.lojadebolsa.folioview.toc.TocListAdapter",
      "members/br.com.cyrotro.lojadebolsa.folioview.toc.TocListView",
      "members/br.com.cyrotro.lojadebolsa.folioview.toc.TocListItemView",
      "members/br.com.cyrotro.lojadebolsa.analytics.TrackerService",
      "members/br.com.cyrotro.lojadebolsa.analytics.TrackerServiceUtils",
      "members/android.support.v4.util.TimeUtils",
      "members/br.com.cyrotro.lojadebolsa.persistence.UpgradeHelper",
      "members/br.com.cyrotro.lojadebolsa.analytics.overlays.VideoOverlayTracker",
      "members/br.com.cyrotro.lojadebolsa.content.overlays.VideoOverlayView",
      "members/br.com.cyrotro.lojadebolsa.folioview.model.VideoOverlayViewModel",
      "members/br.com.cyrotro.lojadebolsa.folioview.controller.ViewControllerFactory",
      "members/com.adobe.dps.sdk.ViewerSdkService",
      "members/br.com.cyrotro.lojadebolsa.utils.factories.ViewFactory",
      "members/br.com.cyrotro.lojadebolsa.library.operation.ViewFolio",
      "members/br.com.cyrotro.lojadebolsa.content.overlays.web.WebOverlayView",
      "members/br.com.cyrotro.lojadebolsa.WebViewActivity",
      "members/br.com.cyrotro.lojadebolsa.web.WebViewUtils"
  };
  /**
   * Classes whose static injected fields the graph fills when it injects statics. This is the same
   * set as the staticInjections list in the module annotation. Until that step runs, those static
   * fields hold their Java default values, so code in these classes that reads them earlier does
   * not see injected objects.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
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
  };
  /**
   * The module includes no other modules, so every binding this adapter contributes comes from
   * getBindings below.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public ApplicationModule$$ModuleAdapter() {
    // The three boolean arguments, in order, say that this module does not override bindings from
    // other modules, that it is complete (each dependency must be resolvable in the graph), and
    // that it is a library (bindings nobody requests are not reported). The last two match the
    // annotation's library = true and its default completeness.
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * The graph calls this when it is given the module class rather than an instance. It uses the
   * no-argument constructor, which leaves the module's application field unset, so the providers
   * that read that field work only with an instance built from the one-argument constructor.
   */
  @Override protected ApplicationModule newModule() {
    return new ApplicationModule();
  }

  /**
   * Fills the graph's binding map, keyed by fully qualified type name. A key must match exactly
   * the name other code requests, for example the string passed to requestBinding in attach(), or
   * the lookup finds nothing. Map.put replaces any earlier binding under the same key, so each
   * type gets one provider here.
   */
  @Override public void getBindings(Map<String, Binding<?>> bindings) {
    // Application, MainApplication and Context are three separate keys, but all three module
    // methods return the same stored application object.
    bindings.put("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    bindings.put("br.com.cyrotro.lojadebolsa.MainApplication", new ProvideMainApplicationProvidesAdapter(module));
    bindings.put("android.content.Context", new ProvideContextProvidesAdapter(module));
    // Lets injected classes receive the application's graph itself, so they can look up or inject
    // further objects at run time.
    bindings.put("dagger.ObjectGraph", new ProvideGraphProvidesAdapter(module));
    bindings.put("android.content.res.Resources", new ProvideResourcesProvidesAdapter(module));
    bindings.put("br.com.cyrotro.lojadebolsa.persistence.ApplicationOpenHelper", new ProvidesApplicationOpenHelperProvidesAdapter(module));
    // The key is the DownloadManager type while the module builds a StackDownloadManager, so
    // requesters see only the DownloadManager type.
    bindings.put("br.com.cyrotro.lojadebolsa.library.operation.DownloadManager", new ProvideDownloadManagerProvidesAdapter(module));
    bindings.put("br.com.cyrotro.lojadebolsa.content.overlays.AnimatorSetFactory", new ProvideAnimatorSetFactoryProvidesAdapter(module));
    bindings.put("android.net.ConnectivityManager", new ProvideConnectivityManagerProvidesAdapter(module));
    bindings.put("br.com.cyrotro.lojadebolsa.auth.AuthenticationProvider", new ProvideAuthenticationProviderProvidesAdapter(module));
    bindings.put("com.nostra13.universalimageloader.core.ImageLoader", new ProvideImageLoaderProvidesAdapter(module));
    // The executor key is the java.util.concurrent interface name, so any class asking for a
    // ScheduledExecutorService receives the module's shared pool.
    bindings.put("java.util.concurrent.ScheduledExecutorService", new ProvideScheduledExecutorProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideScheduledExecutorProvidesAdapter extends Binding<ScheduledExecutorService> implements Provider<ScheduledExecutorService> {
    private final ApplicationModule module;

    public ProvideScheduledExecutorProvidesAdapter(ApplicationModule module) {
      // The arguments are the provided key, a null members key (the returned executor is not
      // member-injected), singleton true so the graph keeps the first result, and the provider
      // method name used in error messages.
      super("java.util.concurrent.ScheduledExecutorService", null, true, "br.com.cyrotro.lojadebolsa.ApplicationModule.provideScheduledExecutor()");
      this.module = module;
      // Flags the binding as library, so it raises no complaint when nothing in the graph requests
      // it.
      setLibrary(true);
    }

    /**
     * Because the binding is singleton, this runs only on the first request. Without that flag,
     * each request would create another six-thread pool.
     */
    @Override public ScheduledExecutorService get() {
      return module.provideScheduledExecutor();
    }
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideImageLoaderProvidesAdapter extends Binding<ImageLoader> implements Provider<ImageLoader> {
    private final ApplicationModule module;

    public ProvideImageLoaderProvidesAdapter(ApplicationModule module) {
      // Singleton, so the module's loader setup, including the global init call, runs only on the
      // first request for an ImageLoader.
      super("com.nostra13.universalimageloader.core.ImageLoader", null, true, "br.com.cyrotro.lojadebolsa.ApplicationModule.provideImageLoader()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ImageLoader get() {
      return module.provideImageLoader();
    }
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideAuthenticationProviderProvidesAdapter extends Binding<AuthenticationProvider> implements Provider<AuthenticationProvider> {
    private final ApplicationModule module;
    /**
     * Set in attach(). It stays null before linking, so calling get() earlier would throw a
     * NullPointerException.
     */
    private Binding<SettingsService> settingsService;

    public ProvideAuthenticationProviderProvidesAdapter(ApplicationModule module) {
      super("br.com.cyrotro.lojadebolsa.auth.AuthenticationProvider", null, true, "br.com.cyrotro.lojadebolsa.ApplicationModule.provideAuthenticationProvider()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Asks the linker for the SettingsService binding and names ApplicationModule as the
      // requester in any error. The cast is unchecked because requestBinding returns a binding of
      // unknown type.
      settingsService = (Binding<SettingsService>) linker.requestBinding("br.com.cyrotro.lojadebolsa.configuration.SettingsService", ApplicationModule.class);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting SettingsService as a dependency lets the graph check that it can be provided
      // before any AuthenticationProvider is handed out.
      getBindings.add(settingsService);
    }

    @Override public AuthenticationProvider get() {
      // Resolves SettingsService at call time. Because this binding is singleton, the module's
      // choice between the two authentication services is made once, on the first request.
      return module.provideAuthenticationProvider(settingsService.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideConnectivityManagerProvidesAdapter extends Binding<ConnectivityManager> implements Provider<ConnectivityManager> {
    private final ApplicationModule module;

    public ProvideConnectivityManagerProvidesAdapter(ApplicationModule module) {
      // Singleton, so the system service is looked up once and the same manager is shared by every
      // class that injects it.
      super("android.net.ConnectivityManager", null, true, "br.com.cyrotro.lojadebolsa.ApplicationModule.provideConnectivityManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ConnectivityManager get() {
      return module.provideConnectivityManager();
    }
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideAnimatorSetFactoryProvidesAdapter extends Binding<AnimatorSetFactory> implements Provider<AnimatorSetFactory> {
    private final ApplicationModule module;

    public ProvideAnimatorSetFactoryProvidesAdapter(ApplicationModule module) {
      // Singleton, so all requesters share the one factory the module creates.
      super("br.com.cyrotro.lojadebolsa.content.overlays.AnimatorSetFactory", null, true, "br.com.cyrotro.lojadebolsa.ApplicationModule.provideAnimatorSetFactory()");
      this.module = module;
      setLibrary(true);
    }

    @Override public AnimatorSetFactory get() {
      return module.provideAnimatorSetFactory();
    }
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideDownloadManagerProvidesAdapter extends Binding<DownloadManager> implements Provider<DownloadManager> {
    private final ApplicationModule module;

    public ProvideDownloadManagerProvidesAdapter(ApplicationModule module) {
      // Singleton, so every requester shares one download manager instead of each getting its own.
      super("br.com.cyrotro.lojadebolsa.library.operation.DownloadManager", null, true, "br.com.cyrotro.lojadebolsa.ApplicationModule.provideDownloadManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override public DownloadManager get() {
      return module.provideDownloadManager();
    }
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvidesApplicationOpenHelperProvidesAdapter extends Binding<ApplicationOpenHelper> implements Provider<ApplicationOpenHelper> {
    private final ApplicationModule module;
    /**
     * Holds the Context binding. Through ProvideContextProvidesAdapter, that binding yields the
     * application object itself.
     */
    private Binding<Context> appContext;

    public ProvidesApplicationOpenHelperProvidesAdapter(ApplicationModule module) {
      super("br.com.cyrotro.lojadebolsa.persistence.ApplicationOpenHelper", null, true, "br.com.cyrotro.lojadebolsa.ApplicationModule.providesApplicationOpenHelper()");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The open helper needs a Context, so this requests the same "android.content.Context" key
      // that getBindings registers.
      appContext = (Binding<Context>) linker.requestBinding("android.content.Context", ApplicationModule.class);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(appContext);
    }

    @Override public ApplicationOpenHelper get() {
      // Passes the Context from its binding into the module. Because this binding is singleton,
      // the database helper is fetched from ORMLite and member-injected only once per graph.
      return module.providesApplicationOpenHelper(appContext.get());
    }
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideResourcesProvidesAdapter extends Binding<Resources> implements Provider<Resources> {
    private final ApplicationModule module;

    public ProvideResourcesProvidesAdapter(ApplicationModule module) {
      // Singleton is false, so every request calls provideResources again and returns whatever the
      // application reports at that moment.
      super("android.content.res.Resources", null, false, "br.com.cyrotro.lojadebolsa.ApplicationModule.provideResources()");
      this.module = module;
      setLibrary(true);
    }

    @Override public Resources get() {
      return module.provideResources();
    }
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideGraphProvidesAdapter extends Binding<ObjectGraph> implements Provider<ObjectGraph> {
    private final ApplicationModule module;

    public ProvideGraphProvidesAdapter(ApplicationModule module) {
      // Not singleton: each request asks the application for its graph again instead of holding a
      // copy from the first call.
      super("dagger.ObjectGraph", null, false, "br.com.cyrotro.lojadebolsa.ApplicationModule.provideGraph()");
      this.module = module;
      setLibrary(true);
    }

    @Override public ObjectGraph get() {
      return module.provideGraph();
    }
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideContextProvidesAdapter extends Binding<Context> implements Provider<Context> {
    private final ApplicationModule module;

    public ProvideContextProvidesAdapter(ApplicationModule module) {
      // Not singleton, but the module method returns a stored field, so every request still yields
      // the same application object.
      super("android.content.Context", null, false, "br.com.cyrotro.lojadebolsa.ApplicationModule.provideContext()");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      return module.provideContext();
    }
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideMainApplicationProvidesAdapter extends Binding<MainApplication> implements Provider<MainApplication> {
    private final ApplicationModule module;

    public ProvideMainApplicationProvidesAdapter(ApplicationModule module) {
      // Same pattern as the Context binding: unscoped, yet always the stored application object.
      super("br.com.cyrotro.lojadebolsa.MainApplication", null, false, "br.com.cyrotro.lojadebolsa.ApplicationModule.provideMainApplication()");
      this.module = module;
      setLibrary(true);
    }

    @Override public MainApplication get() {
      return module.provideMainApplication();
    }
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideApplicationProvidesAdapter extends Binding<Application> implements Provider<Application> {
    private final ApplicationModule module;

    public ProvideApplicationProvidesAdapter(ApplicationModule module) {
      // Unscoped. It returns the same object as the Context and MainApplication bindings, under
      // the framework Application type.
      super("android.app.Application", null, false, "br.com.cyrotro.lojadebolsa.ApplicationModule.provideApplication()");
      this.module = module;
      setLibrary(true);
    }

    @Override public Application get() {
      return module.provideApplication();
    }
  }
}
