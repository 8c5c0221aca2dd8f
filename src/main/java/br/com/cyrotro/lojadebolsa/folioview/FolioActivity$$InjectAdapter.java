/*
 * Wires a FolioActivity's dependencies through a Dagger binding. attach looks up one binding per
 * injected field, plus a members-only binding for the DpsActivity superclass, by its string key.
 * getDependencies reports all of them to the graph as members-injection dependencies.
 * injectMembers copies each binding's value into the matching field and then lets the superclass
 * binding fill the inherited fields, while get builds a new activity and runs that same injection.
 * attach must run before get or injectMembers, because the binding fields stay null until then.
 */
package br.com.cyrotro.lojadebolsa.folioview;

import br.com.cyrotro.lojadebolsa.content.ContentFactory;
import br.com.cyrotro.lojadebolsa.content.MediaPlaybackManager;
import br.com.cyrotro.lojadebolsa.content.RendererFactory;
import br.com.cyrotro.lojadebolsa.foliomodel.parser.FolioXmlReader;
import br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController;
import br.com.cyrotro.lojadebolsa.folioview.controller.ViewControllerFactory;
import br.com.cyrotro.lojadebolsa.folioview.gesture.FolioViewGestureDetector;
import br.com.cyrotro.lojadebolsa.folioview.gesture.FolioViewGestureListener;
import br.com.cyrotro.lojadebolsa.folioview.model.FolioViewModel;
import br.com.cyrotro.lojadebolsa.image.BitmapFactory;
import br.com.cyrotro.lojadebolsa.image.BitmapPool;
import br.com.cyrotro.lojadebolsa.library.model.LibraryModel;
import br.com.cyrotro.lojadebolsa.library.operation.OperationFactory;
import br.com.cyrotro.lojadebolsa.pdf.PdfManager;
import br.com.cyrotro.lojadebolsa.persistence.PersistenceManager;
import br.com.cyrotro.lojadebolsa.utils.DeviceUtils;
import br.com.cyrotro.lojadebolsa.utils.DpsActivity;
import br.com.cyrotro.lojadebolsa.utils.StorageUtils;
import br.com.cyrotro.lojadebolsa.utils.concurrent.BackgroundExecutor;
import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Binding} implementation.
 * Generated code.
 */
@SuppressWarnings("all")
public final class FolioActivity$$InjectAdapter extends Binding<FolioActivity>
    implements MembersInjector<FolioActivity>, Provider<FolioActivity> {
  /**
   * Each of these fields is null until attach runs, and each is read only by getDependencies and
   * injectMembers.
   */
  private Binding<DeviceUtils> _deviceUtils;
  private Binding<NavigationController> _navigationController;
  private Binding<ContentFactory> _contentFactory;
  private Binding<FolioXmlReader> _folioXmlReader;
  private Binding<ViewControllerFactory> _controllerFactory;
  private Binding<LibraryModel> _libraryModel;
  private Binding<OperationFactory> _operationFactory;
  private Binding<BackgroundExecutor> _executor;
  private Binding<FolioViewModel> _viewModel;
  private Binding<RendererFactory> _rendererFactory;
  private Binding<BitmapFactory> _bitmapFactory;
  private Binding<BitmapPool> _bitmapPool;
  private Binding<PdfManager> _pdfManager;
  private Binding<MediaPlaybackManager> _mediaPlaybackManager;
  private Binding<PersistenceManager> _persistenceManager;
  private Binding<ThreadUtils> _threadUtils;
  private Binding<StorageUtils> _storageUtils;
  private Binding<FolioViewGestureDetector> _gestureDetector;
  private Binding<FolioViewGestureListener> _gestureListener;
  /**
   * Unlike the fields above, this holds the superclass's members-injection binding, not a provider
   * of a DpsActivity instance.
   */
  private Binding<DpsActivity> supertype;

  public FolioActivity$$InjectAdapter() {
    // The provide key is the bare class name, and the members key is the same name with a
    // "members/" prefix. NOT_SINGLETON means every call to get returns a fresh activity. The last
    // argument records FolioActivity as the class that required this binding.
    super("br.com.cyrotro.lojadebolsa.folioview.FolioActivity", "members/br.com.cyrotro.lojadebolsa.folioview.FolioActivity", NOT_SINGLETON, FolioActivity.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void attach(Linker linker) {
    // The keys are fully qualified class names. The casts are unchecked because of erasure, so a
    // key that resolves to a binding of another type fails with a ClassCastException only when
    // injectMembers assigns its value, not here.
    _deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("br.com.cyrotro.lojadebolsa.utils.DeviceUtils", FolioActivity.class);
    _navigationController = (Binding<NavigationController>) linker.requestBinding("br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController", FolioActivity.class);
    _contentFactory = (Binding<ContentFactory>) linker.requestBinding("br.com.cyrotro.lojadebolsa.content.ContentFactory", FolioActivity.class);
    _folioXmlReader = (Binding<FolioXmlReader>) linker.requestBinding("br.com.cyrotro.lojadebolsa.foliomodel.parser.FolioXmlReader", FolioActivity.class);
    _controllerFactory = (Binding<ViewControllerFactory>) linker.requestBinding("br.com.cyrotro.lojadebolsa.folioview.controller.ViewControllerFactory", FolioActivity.class);
    _libraryModel = (Binding<LibraryModel>) linker.requestBinding("br.com.cyrotro.lojadebolsa.library.model.LibraryModel", FolioActivity.class);
    _operationFactory = (Binding<OperationFactory>) linker.requestBinding("br.com.cyrotro.lojadebolsa.library.operation.OperationFactory", FolioActivity.class);
    _executor = (Binding<BackgroundExecutor>) linker.requestBinding("br.com.cyrotro.lojadebolsa.utils.concurrent.BackgroundExecutor", FolioActivity.class);
    _viewModel = (Binding<FolioViewModel>) linker.requestBinding("br.com.cyrotro.lojadebolsa.folioview.model.FolioViewModel", FolioActivity.class);
    _rendererFactory = (Binding<RendererFactory>) linker.requestBinding("br.com.cyrotro.lojadebolsa.content.RendererFactory", FolioActivity.class);
    _bitmapFactory = (Binding<BitmapFactory>) linker.requestBinding("br.com.cyrotro.lojadebolsa.image.BitmapFactory", FolioActivity.class);
    _bitmapPool = (Binding<BitmapPool>) linker.requestBinding("br.com.cyrotro.lojadebolsa.image.BitmapPool", FolioActivity.class);
    _pdfManager = (Binding<PdfManager>) linker.requestBinding("br.com.cyrotro.lojadebolsa.pdf.PdfManager", FolioActivity.class);
    _mediaPlaybackManager = (Binding<MediaPlaybackManager>) linker.requestBinding("br.com.cyrotro.lojadebolsa.content.MediaPlaybackManager", FolioActivity.class);
    _persistenceManager = (Binding<PersistenceManager>) linker.requestBinding("br.com.cyrotro.lojadebolsa.persistence.PersistenceManager", FolioActivity.class);
    _threadUtils = (Binding<ThreadUtils>) linker.requestBinding("br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils", FolioActivity.class);
    _storageUtils = (Binding<StorageUtils>) linker.requestBinding("br.com.cyrotro.lojadebolsa.utils.StorageUtils", FolioActivity.class);
    _gestureDetector = (Binding<FolioViewGestureDetector>) linker.requestBinding("br.com.cyrotro.lojadebolsa.folioview.gesture.FolioViewGestureDetector", FolioActivity.class);
    _gestureListener = (Binding<FolioViewGestureListener>) linker.requestBinding("br.com.cyrotro.lojadebolsa.folioview.gesture.FolioViewGestureListener", FolioActivity.class);
    // The "members/" key asks for DpsActivity's field injector rather than a way to construct it.
    // The extra flags let the lookup go through even when that superclass binding has no
    // injectable members of its own.
    supertype = (Binding<DpsActivity>) linker.requestBinding("members/br.com.cyrotro.lojadebolsa.utils.DpsActivity", FolioActivity.class, false, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings. FolioActivity is
    // built with its no-argument constructor, so no binding is needed as a constructor argument.
    injectMembersBindings.add(_deviceUtils);
    injectMembersBindings.add(_navigationController);
    injectMembersBindings.add(_contentFactory);
    injectMembersBindings.add(_folioXmlReader);
    injectMembersBindings.add(_controllerFactory);
    injectMembersBindings.add(_libraryModel);
    injectMembersBindings.add(_operationFactory);
    injectMembersBindings.add(_executor);
    injectMembersBindings.add(_viewModel);
    injectMembersBindings.add(_rendererFactory);
    injectMembersBindings.add(_bitmapFactory);
    injectMembersBindings.add(_bitmapPool);
    injectMembersBindings.add(_pdfManager);
    injectMembersBindings.add(_mediaPlaybackManager);
    injectMembersBindings.add(_persistenceManager);
    injectMembersBindings.add(_threadUtils);
    injectMembersBindings.add(_storageUtils);
    injectMembersBindings.add(_gestureDetector);
    injectMembersBindings.add(_gestureListener);
    // Listing the superclass binding here lets the graph link DpsActivity's own dependencies
    // before this adapter injects.
    injectMembersBindings.add(supertype);
  }

  /**
   * get and injectMembers both read the bindings, so each needs attach to have finished first.
   */
  @Override
  public FolioActivity get() {
    // The activity is created with its no-argument constructor, and all of its dependencies are
    // then supplied by field assignment below.
    FolioActivity result = new FolioActivity();
    // This is the same path used when an existing instance is injected, so a provided activity and
    // an injected one end up with the same fields set.
    injectMembers(result);
    return result;
  }

  /**
   * The target fields are package-private in FolioActivity, and this adapter lives in the same
   * package, so it assigns them directly without reflection.
   */
  @Override
  public void injectMembers(FolioActivity object) {
    // Each get() asks the binding for its current value. Whether that value is shared or new is
    // decided by the binding's own scope, not by this adapter.
    object._deviceUtils = _deviceUtils.get();
    object._navigationController = _navigationController.get();
    object._contentFactory = _contentFactory.get();
    object._folioXmlReader = _folioXmlReader.get();
    object._controllerFactory = _controllerFactory.get();
    object._libraryModel = _libraryModel.get();
    object._operationFactory = _operationFactory.get();
    object._executor = _executor.get();
    object._viewModel = _viewModel.get();
    object._rendererFactory = _rendererFactory.get();
    object._bitmapFactory = _bitmapFactory.get();
    object._bitmapPool = _bitmapPool.get();
    object._pdfManager = _pdfManager.get();
    object._mediaPlaybackManager = _mediaPlaybackManager.get();
    object._persistenceManager = _persistenceManager.get();
    object._threadUtils = _threadUtils.get();
    object._storageUtils = _storageUtils.get();
    object._gestureDetector = _gestureDetector.get();
    object._gestureListener = _gestureListener.get();
    // The superclass injection runs after the subclass fields, so a failure in DpsActivity's
    // dependencies leaves the FolioActivity fields already set.
    supertype.injectMembers(object);
  }

}
