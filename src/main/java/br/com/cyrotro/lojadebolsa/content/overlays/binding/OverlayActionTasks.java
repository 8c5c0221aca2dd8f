/*
 * Turns parsed overlay actions into Runnables. createTaskForAction picks a task type by the
 * action's class. For sequence and parallel groups it builds the children recursively with
 * forGroup set to true. A grouped child action then waits until its target reports done or cancel.
 * A cancel travels as a CancellationException up to the nearest group, which stops its loop. A
 * standalone action fires and returns at once, and link opening is always posted to the UI thread.
 */
package br.com.cyrotro.lojadebolsa.content.overlays.binding;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.R;
import br.com.cyrotro.lojadebolsa.analytics.TrackerService;
import br.com.cyrotro.lojadebolsa.analytics.UrlDestination;
import br.com.cyrotro.lojadebolsa.content.overlays.IOverlayView;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;
import br.com.cyrotro.lojadebolsa.foliomodel.BaseOverlayAction;
import br.com.cyrotro.lojadebolsa.foliomodel.OnEventOverlayBinding;
import br.com.cyrotro.lojadebolsa.foliomodel.OpenLinkAction;
import br.com.cyrotro.lojadebolsa.foliomodel.OverlayAction;
import br.com.cyrotro.lojadebolsa.foliomodel.OverlayActionGroup;
import br.com.cyrotro.lojadebolsa.foliomodel.SleepOverlayAction;
import br.com.cyrotro.lojadebolsa.foliomodel.parser.OverlayType;
import br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController;
import br.com.cyrotro.lojadebolsa.folioview.model.FolioViewModel;
import br.com.cyrotro.lojadebolsa.utils.ExternalIntentHandler;
import br.com.cyrotro.lojadebolsa.utils.FileUtils;
import br.com.cyrotro.lojadebolsa.utils.UriUtils;
import br.com.cyrotro.lojadebolsa.utils.concurrent.BackgroundExecutor;
import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class OverlayActionTasks {

	/**
	 * Top-level callers always get forGroup false, so a lone simple action does not block the
	 * calling thread.
	 */
	public static Runnable createTaskForAction(BaseOverlayAction action, IOverlayView sender, String folioId, OnEventOverlayBinding.Type event, OverlayBindingActionService bindingService) {
		return internalCreateTaskForAction(action, sender, folioId, event, bindingService, false);
	}

	/**
	 * The instanceof checks run in order and the first match wins. A null action, an unknown
	 * class, or a group whose type is neither PARALLEL nor SEQUENCE yields null.
	 */
	private static Runnable internalCreateTaskForAction(BaseOverlayAction action, IOverlayView sender, String folioId, OnEventOverlayBinding.Type event, OverlayBindingActionService bindingService, boolean forGroup) {
		Runnable result = null;

		if (action instanceof OverlayActionGroup) {
			OverlayActionGroup groupAction = (OverlayActionGroup)action;
			if (groupAction.type == OverlayActionGroup.Type.PARALLEL) {
				// Only a list of exactly one child is unwrapped. Null, empty or multi-child lists,
				// such as three actions, build a ParallelActionTask. SEQUENCE groups get no such
				// shortcut.
				if (groupAction.actions == null || groupAction.actions.size() != 1) {
					result = new ParallelActionTask(groupAction, sender, folioId, event, bindingService);
				}
				else {
					// Special case; group of one action in parallel, which is the same as no group at all.
					return internalCreateTaskForAction(groupAction.actions.get(0), sender, folioId, event, bindingService, forGroup);
				}
			}
			else if (groupAction.type == OverlayActionGroup.Type.SEQUENCE) {
				result = new SequenceActionTask(groupAction, sender, folioId, event, bindingService);
			}
		}
		else if (action instanceof SleepOverlayAction) {
			SleepOverlayAction sleepAction = (SleepOverlayAction)action;
			// A sleep of 500 ms with loopCount 3 becomes a single 1500 ms sleep. A loopCount of 0
			// or below counts as one pass.
			int loops = sleepAction.loopCount > 0 ? sleepAction.loopCount : 1;
			result = new SleepActionTask(sleepAction.timeInMs * loops);
		}
		else if (action instanceof OpenLinkAction) {
			// The folioId argument is passed on as the overlay id used for tracking.
			result = new OpenLinkActionTask((OpenLinkAction)action, folioId);
		}
		else if (action instanceof OverlayAction) {
			result = new SimpleActionTask((OverlayAction)action, sender, event, bindingService, forGroup);
		}

		// Only logs. The null result is still returned, and group constructors drop such children.
		if (result == null) {
			DpsLog.d(DpsLogCategory.OVERLAYS, "Asked to create unsupported action %s", action != null ? action.getClass().getName() : "null");
		}

		return result;
	}

	/*
	* This task is used to "wrap" a single OverlayAction into a Runnable.
	* The passed flag "forGroup" indicates whether the task will be executed by itself,
	* or if it will be part of a group execution (sequence, parallel). This difference is
	* important for cancellation logic.
	* */
	private static class SimpleActionTask implements Runnable {
		private final OverlayBindingActionService _bindingService;
		private final OverlayAction _action;
		private final IOverlayView _sender;
		private final boolean _forGroup;
		private final OnEventOverlayBinding.Type _event;

		SimpleActionTask(OverlayAction action, IOverlayView sender, OnEventOverlayBinding.Type event, OverlayBindingActionService bindingService, boolean forGroup) {
			_bindingService = bindingService;
			_action = action;
			_sender = sender;
			_forGroup = forGroup;
			_event = event;
		}

		@Override
		public void run() {
			IOverlayActionTarget target = resolveTarget();
			if (target != null) {
				invokeActionOnTarget(target);
			}
		}

		/**
		 * Looks for a named target only when the sender has an article and the action names a
		 * target. If the id lookup finds a view that is not an action target, the result is null
		 * and the sender is not used as a fallback.
		 */
		private IOverlayActionTarget resolveTarget() {
			IOverlayActionTarget result = null;

			if (_sender.getArticle() != null && _action.target != null) {
				View targetView = _bindingService.getOverlayById(_sender.getArticle(), _action.target);
				if (targetView instanceof IOverlayActionTarget)
					result = (IOverlayActionTarget)targetView;
			}
			else if (_sender instanceof IOverlayActionTarget) {
				result = (IOverlayActionTarget)_sender;
			}

			return result;
		}

		private void invokeActionOnTarget(IOverlayActionTarget target) {
			// In a group the BlockingDelegate makes this thread wait until the target calls done
			// or cancel. Alone, the NonBlockingDelegate lets run return at once.
			ActionTaskDelegate delegate = _forGroup ? new BlockingDelegate() : new NonBlockingDelegate();
			target.executeAction(_action, delegate, _event);
			delegate.await();

			// The exception is caught by the enclosing sequence or parallel task, which ends its
			// remaining passes.
			if (delegate.isCanceled()) {
				throw new CancellationException();
			}
		}
	}

	public static class OpenLinkActionTask implements Runnable {
		@Inject
		ExternalIntentHandler _externalIntentHandler;
		@Inject
		FileUtils _fileUtils;
		@Inject
		FolioViewModel _folioViewModel;
		@Inject
		NavigationController _navigationController;
		@Inject
		ThreadUtils _threadUtils;
		@Inject
		TrackerService _trackerService;

		private final boolean _openInApp;
		private final boolean _requestConfirmation;
		private final Uri _uri;
		private final String _overlayId;

		OpenLinkActionTask(OpenLinkAction action, String overlayId) {
			// Injection has to come first because the URI rewrite below already uses _fileUtils
			// and _folioViewModel.
			MainApplication.getApplication().getApplicationGraph().inject(this);
			if (action.uri != null && action.uri.getScheme() == null) {
				File htmlResources = _fileUtils.appendPathToFile(_folioViewModel.getCurrentFolio().getRoot(), "HTMLResources");
				_uri = Uri.parse(action.uri.getPath().replaceFirst("HTMLResources","file://" + htmlResources.getAbsolutePath() ));
			} else {
				_uri = action.uri;
			}
			_openInApp = action.openInApp;
			_requestConfirmation = action.requestConfirmation;
			_overlayId = overlayId;
		}

		@Override
		public void run() {
			// All handling is posted to the UI thread and run returns without waiting, so even
			// inside a group this task never blocks its siblings.
			_threadUtils.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					String scheme = _uri != null ? _uri.getScheme() : null;
					if (scheme == null) {
						DpsLog.e(DpsLogCategory.ACTIVITY, "Cannot activate link because uri scheme is null.");
					} else if (scheme.equalsIgnoreCase("navto")) {
						_trackerService.trackFolioOverlayStartedAtCurrentPosition(_overlayId, OverlayType.HYPERLINK);
						_navigationController.handleNavToUri(_uri);

					} else if (scheme.equalsIgnoreCase("goto")) {
						_trackerService.trackFolioOverlayStartedAtCurrentPosition(_overlayId, OverlayType.HYPERLINK);
						_navigationController.handleGoToUri(_uri);

					} else {
						_trackerService.trackFolioOverlayStartedAtCurrentPosition(_overlayId, OverlayType.HYPERLINK);
						if (UriUtils.isHttpUri(_uri)) {
							_trackerService.trackURLClicks(_uri.toString(), UrlDestination.IN_DEVICE_BROWSER,_overlayId,OverlayType.HYPERLINK);
						}
						// The confirmation dialog appears only for a link that opens outside the
						// app with confirmation requested. Every other link opens straight away.
						if (!_openInApp && _requestConfirmation) {
							// Ask user for confirmation
							Activity currentActivity = MainApplication.getCurrentActivity();

							if (currentActivity != null) {
								AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);

								builder.setTitle(R.string.opening_outside_app_title);
								builder.setMessage(R.string.opening_outside_app_message);
								builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										openUri();
									}
								});
								// A null listener means Cancel just dismisses the dialog, and
								// nothing is opened.
								builder.setNegativeButton(R.string.cancel, null);

								AlertDialog dialog = builder.create();
								dialog.show();
							} else {
								// With no current activity the link is neither confirmed nor
								// opened.
								DpsLog.e(DpsLogCategory.ACTIVITY, "Cannot show external link dialog because the currentActivity is null");
							}
						} else {
							openUri();
						}
					}
				}
			});
		}

		private void openUri() {
			_navigationController.handleUri(_uri, _openInApp);
		}
	}

	/**
	 * Runs its children one after another on the calling thread. Because the children were built
	 * for a group, each simple action waits for completion before the next one starts.
	 */
	private static class SequenceActionTask implements Runnable {
		private final OverlayActionGroup _group;
		private final List<Runnable> _tasks = new ArrayList<>();

		SequenceActionTask(OverlayActionGroup group, IOverlayView sender, String folioId, OnEventOverlayBinding.Type event, OverlayBindingActionService bindingService) {
			_group = group;
			// A null actions list runs nothing.
			if (_group.actions != null) {
				for(BaseOverlayAction action : _group.actions) {
					Runnable t = OverlayActionTasks.internalCreateTaskForAction(action, sender, folioId, event, bindingService, true);
					if (t != null)
						_tasks.add(t);
				}
			}
		}

		@Override
		public void run() {
			// An empty list skips the loops entirely. Without this, a negative loopCount would
			// spin forever doing nothing.
			if (!_tasks.isEmpty()) {
				try {
					// A negative loopCount repeats until a child cancels. A loopCount of 0 runs
					// nothing, and 2 runs the full list twice.
					if (_group.loopCount < 0) {
						while (true) {
							runActions();
						}
					}
					else {
						for(int i=_group.loopCount; i > 0; i--) {
							runActions();
						}
					}
				}
				catch(CancellationException ex) {
					// Cancelled. Do nothing.
				}
			}
			DpsLog.d(DpsLogCategory.OVERLAYS, "Finished with sequence action %s", _group.toString());
		}

		private void runActions() throws CancellationException {
			// A CancellationException from any child leaves mid-pass, so the later children in
			// that pass do not run.
			for(final Runnable task : _tasks) {
				task.run();
			}
		}
	}

	/**
	 * Uses the same loop counting as SequenceActionTask. Within each pass every child runs at once
	 * on the background executor, and the next pass starts only after all of them have finished.
	 */
	public static class ParallelActionTask implements Runnable {
		@Inject
		BackgroundExecutor _backgroundExecutor;

		private final OverlayActionGroup _group;
		private final List<Runnable> _tasks = new ArrayList<>();

		ParallelActionTask(OverlayActionGroup group, IOverlayView sender, String folioId, OnEventOverlayBinding.Type event, OverlayBindingActionService bindingService) {
			// Injection supplies _backgroundExecutor, which runActions needs.
			MainApplication.getApplication().getApplicationGraph().inject(this);
			_group = group;
			// A null actions list runs nothing.
			if (_group.actions != null) {
				for(BaseOverlayAction action : _group.actions) {
					Runnable t = OverlayActionTasks.internalCreateTaskForAction(action, sender, folioId, event, bindingService, true);
					if (t != null)
						_tasks.add(t);
				}
			}
		}

		@Override
		public void run() {
			if (!_tasks.isEmpty()) {
				try {
					if (_group.loopCount < 0) {
						while (true) {
							runActions();
						}
					}
					else {
						for(int i=_group.loopCount; i > 0; i--) {
							runActions();
						}
					}
				}
				catch(CancellationException ex) {
					// Cancelled. Do nothing.
				}
			}
			DpsLog.d(DpsLogCategory.OVERLAYS, "Finished with parallel action %s", _group.toString());
		}

		/**
		 * Submits every child, then returns once all of them are done. A cancelled child ends the
		 * group, as in a sequence.
		 */
		private void runActions() throws CancellationException {
			// The latch counts one per child. With three children, await returns after the third
			// countDown. Doing the countDown in finally releases it even when a child throws.
			final CountDownLatch done = new CountDownLatch(_tasks.size());
			final AtomicBoolean canceled = new AtomicBoolean(false);
			for(final Runnable task : _tasks) {
				_backgroundExecutor.execute(new Runnable() {
					@Override
					public void run() {
						try {
							task.run();
						} catch (CancellationException ex) {
							// A cancelled child does not stop its siblings. Its cancel is recorded
							// and rethrown only after every child of the pass has finished.
							canceled.set(true);
						} finally {
							done.countDown();
						}
					}
				});
			}
			try {
				done.await();
			} catch (InterruptedException e) {
				// If the waiting thread is interrupted, the group is cancelled while the submitted
				// children may still be running.
				throw new CancellationException();
			}
			if (canceled.get())
				throw new CancellationException();
		}
	}

	private static class SleepActionTask implements Runnable {
		private int _timeInMs;

		SleepActionTask(int timeInMs) {
			_timeInMs = timeInMs;
		}

		@Override
		public void run() {
			try {
				// An interrupt during the sleep becomes a CancellationException, which ends the
				// enclosing group.
				Thread.sleep(_timeInMs);
			} catch (InterruptedException e) {
				throw new CancellationException();
			}
		}
	}

	/**
	 * Adds the task-side calls (await and isCanceled) to the delegate that the target uses to
	 * report done or cancel.
	 */
	private interface ActionTaskDelegate extends IOverlayActionTarget.ExecutionDelegate {
		void await();
		boolean isCanceled();
	}

	/**
	 * Never blocks and never reports a cancel, so a standalone simple action cannot throw
	 * CancellationException.
	 */
	private static final class NonBlockingDelegate implements ActionTaskDelegate {
		@Override
		public boolean isCanceled() {
			return false;
		}

		@Override
		public void done() {
			// Nothing to do
		}

		@Override
		public void await() {
			// Nothing to do
		}

		@Override
		public void cancel() {
			// No-op, as it is not supposed to be canceled
		}
	}

	private static final class BlockingDelegate implements ActionTaskDelegate {
		/**
		 * A count of one means the first call to done or cancel releases await, and later calls
		 * change nothing.
		 */
		private final CountDownLatch _flag = new CountDownLatch(1);
		private volatile boolean _canceled = false;

		@Override
		public void done() {
			_flag.countDown();
		}

		@Override
		public void await() {
			// Can throw a CancellationException if this process is canceled
			try {
				_flag.await();
			} catch (InterruptedException e) {
				throw new CancellationException();
			}
		}

		@Override
		public void cancel() {
			// The flag is set before the latch is released, so a thread that returns from await
			// then sees isCanceled as true.
			synchronized (this){
				_canceled = true;
				_flag.countDown();
			}
		}

		@Override
		public synchronized boolean isCanceled() {
			return _canceled;
		}
	}
}
