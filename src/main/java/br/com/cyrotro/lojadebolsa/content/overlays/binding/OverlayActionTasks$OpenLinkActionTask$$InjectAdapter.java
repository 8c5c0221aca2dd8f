/*
 * Injects the dependencies of an OpenLinkActionTask through Dagger's reflection-free binding API.
 * attach asks the Linker for six bindings, keyed by the fully qualified class name of each
 * dependency. getDependencies reports all of them as members-injection dependencies so the graph
 * can be checked. injectMembers then copies an instance from each binding into the task's
 * package-visible fields. attach must run before injectMembers, or the binding fields are still
 * null.
 */
package br.com.cyrotro.lojadebolsa.content.overlays.binding;

import br.com.cyrotro.lojadebolsa.analytics.TrackerService;
import br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController;
import br.com.cyrotro.lojadebolsa.folioview.model.FolioViewModel;
import br.com.cyrotro.lojadebolsa.utils.ExternalIntentHandler;
import br.com.cyrotro.lojadebolsa.utils.FileUtils;
import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code dagger.internal.Binding} implementation which handles injection for {@code br.com.cyrotro.lojadebolsa.content.overlays.binding.OverlayActionTasks$OpenLinkActionTask}.
 *
 * @see MembersInjector
 */
public final class OverlayActionTasks$OpenLinkActionTask$$InjectAdapter extends Binding<OverlayActionTasks.OpenLinkActionTask> implements MembersInjector<OverlayActionTasks.OpenLinkActionTask> {
  /**
   * Each binding field is null until attach has run.
   */
  private Binding<NavigationController> _navigationController;
  private Binding<TrackerService> _trackerService;
  private Binding<ExternalIntentHandler> _externalIntentHandler;
  private Binding<FileUtils> _fileUtils;
  private Binding<FolioViewModel> _folioViewModel;
  private Binding<ThreadUtils> _threadUtils;

  public OverlayActionTasks$OpenLinkActionTask$$InjectAdapter() {
    // The "members/" key and the null provider key register this binding only for field injection,
    // not for constructing the task.
    super(null, "members/br.com.cyrotro.lojadebolsa.content.overlays.binding.OverlayActionTasks$OpenLinkActionTask", NOT_SINGLETON, OverlayActionTasks.OpenLinkActionTask.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The second argument names the class that needs the binding.
    _navigationController = (Binding<NavigationController>) linker.requestBinding("br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController", OverlayActionTasks.OpenLinkActionTask.class);
    _trackerService = (Binding<TrackerService>) linker.requestBinding("br.com.cyrotro.lojadebolsa.analytics.TrackerService", OverlayActionTasks.OpenLinkActionTask.class);
    _externalIntentHandler = (Binding<ExternalIntentHandler>) linker.requestBinding("br.com.cyrotro.lojadebolsa.utils.ExternalIntentHandler", OverlayActionTasks.OpenLinkActionTask.class);
    _fileUtils = (Binding<FileUtils>) linker.requestBinding("br.com.cyrotro.lojadebolsa.utils.FileUtils", OverlayActionTasks.OpenLinkActionTask.class);
    _folioViewModel = (Binding<FolioViewModel>) linker.requestBinding("br.com.cyrotro.lojadebolsa.folioview.model.FolioViewModel", OverlayActionTasks.OpenLinkActionTask.class);
    _threadUtils = (Binding<ThreadUtils>) linker.requestBinding("br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils", OverlayActionTasks.OpenLinkActionTask.class);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing is added to getBindings, because the task gets no constructor or provider
    // dependencies from here.
    injectMembersBindings.add(_navigationController);
    injectMembersBindings.add(_trackerService);
    injectMembersBindings.add(_externalIntentHandler);
    injectMembersBindings.add(_fileUtils);
    injectMembersBindings.add(_folioViewModel);
    injectMembersBindings.add(_threadUtils);
  }

  @Override
  public void injectMembers(OverlayActionTasks.OpenLinkActionTask object) {
    // Each field is filled with whatever its binding's get() returns, once for each object
    // injected.
    object._navigationController = _navigationController.get();
    object._trackerService = _trackerService.get();
    object._externalIntentHandler = _externalIntentHandler.get();
    object._fileUtils = _fileUtils.get();
    object._folioViewModel = _folioViewModel.get();
    object._threadUtils = _threadUtils.get();
  }
}
