package br.com.cyrotro.lojadebolsa.folioview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.R;
import br.com.cyrotro.lojadebolsa.content.ContentFactory;
import br.com.cyrotro.lojadebolsa.content.MediaPlaybackManager;
import br.com.cyrotro.lojadebolsa.content.RendererFactory;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;
import br.com.cyrotro.lojadebolsa.foliomodel.SupportedOrientations;
import br.com.cyrotro.lojadebolsa.foliomodel.parser.FolioReaderException;
import br.com.cyrotro.lojadebolsa.foliomodel.parser.FolioXmlReader;
import br.com.cyrotro.lojadebolsa.folioview.controller.FolioViewController;
import br.com.cyrotro.lojadebolsa.folioview.controller.HudViewController;
import br.com.cyrotro.lojadebolsa.folioview.controller.NavigationController;
import br.com.cyrotro.lojadebolsa.folioview.controller.ViewControllerFactory;
import br.com.cyrotro.lojadebolsa.folioview.gesture.FolioViewGestureDetector;
import br.com.cyrotro.lojadebolsa.folioview.gesture.FolioViewGestureListener;
import br.com.cyrotro.lojadebolsa.folioview.model.FolioViewModel;
import br.com.cyrotro.lojadebolsa.folioview.view.FolioDrawerLayout;
import br.com.cyrotro.lojadebolsa.image.BitmapFactory;
import br.com.cyrotro.lojadebolsa.image.BitmapPool;
import br.com.cyrotro.lojadebolsa.library.model.LibraryModel;
import br.com.cyrotro.lojadebolsa.library.operation.FolioParse;
import br.com.cyrotro.lojadebolsa.library.operation.Operation;
import br.com.cyrotro.lojadebolsa.library.operation.OperationFactory;
import br.com.cyrotro.lojadebolsa.model.ContentImpl;
import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.model.Orientation;
import br.com.cyrotro.lojadebolsa.model.ScrollPosition;
import br.com.cyrotro.lojadebolsa.pdf.PdfManager;
import br.com.cyrotro.lojadebolsa.persistence.PersistenceManager;
import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.utils.DeviceUtils;
import br.com.cyrotro.lojadebolsa.utils.DpsActivity;
import br.com.cyrotro.lojadebolsa.utils.ModificationKey;
import br.com.cyrotro.lojadebolsa.utils.StorageLocation;
import br.com.cyrotro.lojadebolsa.utils.StorageUtils;
import br.com.cyrotro.lojadebolsa.utils.concurrent.BackgroundExecutor;
import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.Set;

import javax.inject.Inject;

/**
 * Main Activity for folio viewing.
 */
public class FolioActivity extends DpsActivity {

	/*
	 * --------------------------------------------------------------------------------------------
	 * Inject Dependencies
	 * --------------------------------------------------------------------------------------------
	 */

	@Inject ViewControllerFactory _controllerFactory;
	@Inject NavigationController _navigationController;
	@Inject FolioViewModel _viewModel;
	@Inject ContentFactory _contentFactory;
	@Inject RendererFactory _rendererFactory;
	@Inject BitmapFactory _bitmapFactory;
	@Inject BitmapPool _bitmapPool;
	@Inject PdfManager _pdfManager;
	@Inject MediaPlaybackManager _mediaPlaybackManager;
	@Inject FolioViewGestureDetector _gestureDetector;
	@Inject FolioViewGestureListener _gestureListener;
	@Inject PersistenceManager _persistenceManager;
	@Inject ThreadUtils _threadUtils;
	@Inject FolioXmlReader _folioXmlReader;
	@Inject OperationFactory _operationFactory;
	@Inject BackgroundExecutor _executor;
	@Inject DeviceUtils _deviceUtils;
	@Inject StorageUtils _storageUtils;
	@Inject LibraryModel _libraryModel;

	/*
	 * --------------------------------------------------------------------------------------------
	 * Members
	 * --------------------------------------------------------------------------------------------
	 */

	private FolioViewController _folioViewController;
	private HudViewController _hudController;

	/**
	 * At most one lazy parse is tracked at a time; null when none is running. Read and write it
	 * only while holding _folioParseOperationLock.
	 */
	private FolioParse _folioParseOperation;
	private final Object _folioParseOperationLock = new Object();

	/**
	 * Runs when the lazy parse finishes. It is registered with addOnce, so it fires at most once
	 * per started operation.
	 */
	private final Signal.Handler<Operation<FolioParse.Progress>> _folioParseHandler =
			new Signal.Handler<Operation<FolioParse.Progress>>() {
		@Override
		public void onDispatch(Operation<FolioParse.Progress> op) {
			String folioId = null;
			// Clearing the operation under the same lock that onCreate and onDestroy use stops
			// them from cancelling an operation that has already finished.
			synchronized (_folioParseOperationLock) {
				if (_folioParseOperation != null) {
					folioId = _folioParseOperation.getFolioId();
				}
				_folioParseOperation = null;
			}
			String displayId = (folioId != null) ? folioId : "<unknown>";
			DpsLog.d(DpsLogCategory.FOLIO_VIEW, "Lazy parse of %s completed!", displayId);
			// Only a failed parse needs action here; it closes the activity.
			Throwable t = op.getThrowable();
			if (t != null) {
				postParseError(t);
			}
		}
	};

	private MenuItem _backButton = null;

	/**
	 * True when the device is in an orientation the folio does not support. In that case onCreate
	 * skips building views, registering navigation handlers and starting the parse, and onDestroy
	 * skips removing those handlers.
	 */
	private boolean _activityNeedsRotation = false;

	/** Root DrawerLayout. We keep a reference for opening/closing the drawer. */
	private FolioDrawerLayout _contentView = null;

	/*
	 * --------------------------------------------------------------------------------------------
	 * Constructor
	 * --------------------------------------------------------------------------------------------
	 */

	/**
	 * Constructor.
	 */
	public FolioActivity() {
		// Injection runs inside the constructor, so every @Inject field is already set before
		// onCreate or any other callback reads it.
		super();
		//Inject Dependencies
		MainApplication.getApplication().getApplicationGraph().inject(this);
	}

	/*
	 * --------------------------------------------------------------------------------------------
	 * Activity Lifecycle
	 * --------------------------------------------------------------------------------------------
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing or non-viewable folio finishes the activity before anything is registered.
		Folio folio = getFolioFromExtras(this.getIntent().getExtras());
		if (folio == null || !folio.isViewable()) {
			DpsLog.e(DpsLogCategory.FOLIO_VIEW, "Failed to load a folio from the Activity extras");
			this.finish();
		} else {

			// Set the folio to be viewed
			_viewModel.setCurrentFolio(folio);

			// Finishes the activity once the folio's volume is gone or no longer writable.
			// onDestroy removes this handler.
			_storageChangedHandler = new Signal.Handler<Void>() {
				@Override
				public void onDispatch(Void dispatchedObject) {
					// If the current folio's storage location is gone or read-only, the activity
					// will end
					final Folio folio = _viewModel.getCurrentFolio();
					if (folio != null) {
						final StorageLocation location = _storageUtils.getLocation(folio.getVolumeId());
						if (location == null || !location.canWrite()) {
							DpsLog.e(DpsLogCategory.FOLIO_VIEW, "Storage location removed");
							FolioActivity.this.finish();
						}
					}
				}
			};
			_storageUtils.getStorageChangedSignal().add(_storageChangedHandler);

			// Create the HUD view controller
			_hudController = _controllerFactory.createHudViewController(this, folio);
			// The HUD always starts hidden; onResume and toggleToc hide it again.
			_hudController.hideHud();

			final SupportedOrientations supportedOrientations = _viewModel.getOrientationToRequest();

			// NONE means the manifest allows no orientation, so the folio is treated as a bad
			// manifest.
			if (supportedOrientations == SupportedOrientations.NONE) {
				DpsLog.toast(DpsLogCategory.FOLIO_VIEW, getString(R.string.error_bad_folio_manifest));
				finish();
			} else {
				// Check whether the device is in an orientation the folio does not support
				final Orientation currentOrientation = _deviceUtils.getCurrentOrientation();
				// Any other supported-orientations value leaves the flag false, so the views load
				// in the current orientation.
				if (supportedOrientations == SupportedOrientations.PORTRAIT_ONLY) {
					_activityNeedsRotation = currentOrientation == Orientation.LANDSCAPE;
				} else if (supportedOrientations == SupportedOrientations.LANDSCAPE_ONLY) {
					_activityNeedsRotation = currentOrientation == Orientation.PORTRAIT;
				}

				// Set the requested orientation
				_deviceUtils.setRequestedOrientation(this, supportedOrientations, true);

				// Only load the views once the activity is in a supported orientation
				if (!_activityNeedsRotation) {
					// Use music stream for media volume
					this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

					// Everything from here on runs only when no rotation is pending. The requested
					// orientation change recreates the activity, and that new instance does the
					// loading.
					_navigationController.setCurrentFolio(folio);

					// Listen for back navigation signals
					_navigationController.getNewPositionSavedSignal().add(_backStackSavedHandler);
					_navigationController.getNavigatedBackSignal().add(_navigatedBackHandler);

					_folioViewController = _controllerFactory.createFolioController(folio, this);
					_contentView = (FolioDrawerLayout)_folioViewController.getView();
					setContentView(_contentView);
					// Records the orientation the views were built for. shouldRecreate compares
					// this value with the device.
					_viewModel.setCurrentOrientation(currentOrientation);

					_gestureListener.setRoot(_contentView);

					// Taps that no other view handled toggle the HUD.
					_gestureListener.setUnhandledOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {

						@Override
						public boolean onSingleTapConfirmed(MotionEvent e) {
							// first collapse the keyboard, then toggle the hud
							InputMethodManager imm =
								(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
							// The keyboard is dismissed and focus cleared, if a view holds it,
							// before the HUD is toggled.
							View focus = FolioActivity.this.getCurrentFocus();
							if (focus != null) {
								imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
								focus.clearFocus();
							}

							if (_hudController != null)
							{
								if (_hudController.hudIsVisible()) {
									_hudController.hideHud();
								} else {
									_hudController.showHud();
								}
								// Returning true consumes the tap. Without a HUD controller the
								// tap is left unhandled.
								return true;
							}
							else
								return false;
						}

						@Override
						public boolean onDoubleTapEvent(MotionEvent e) {
							// Double taps are never consumed here.
							return false;
						}

						@Override
						public boolean onDoubleTap(MotionEvent e) {
							return false;
						}

					});

					String folioId = folio.getId();
					int focusIndex = 0;
					// At BEGINNING a right-bound folio starts on its last article. For example, 10
					// articles give focus index 9; left binding gives 0. Otherwise the saved focus
					// index is used.
					if (folio.getScrollPosition().equals(ScrollPosition.BEGINNING)) {
						focusIndex = (folio.isRightBinding()) ? folio.getArticles().size() - 1 : 0;
					} else {
						focusIndex = folio.getScrollPosition().getFocusIndex();
					}

					// Any earlier parse is cancelled before the new one replaces it, so two parses
					// never report into the same handler.
					synchronized (_folioParseOperationLock) {
						if (_folioParseOperation != null) {
							_folioParseOperation.cancel();
							_folioParseOperation = null;
						}
						_folioParseOperation = _operationFactory.createFolioParse(folio, focusIndex);

						_folioParseOperation.getWorkDoneSignal().addOnce(_folioParseHandler);
						DpsLog.d(
							DpsLogCategory.FOLIO_VIEW,
							"Kicking off lazy parse of %s...",
							folioId);
						try {
							// A DoubleStartException is only logged. The field still holds the
							// operation until onDestroy or the handler clears it.
							_folioParseOperation.start(_executor);
						} catch (Operation.DoubleStartException e) {
							DpsLog.e(DpsLogCategory.FOLIO_VIEW, e);
						}
					}
				}
			}
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		_hudController.hideHud();

		// Check if we need to recreate for rotation
		if (shouldRecreate()) {
			// Recreation is posted rather than run inline, so this lifecycle callback finishes
			// first.
			recreateActivity();
		}

	}

	/**
	 * Handler for when the system is starting to run low on memory. Defers to the default
	 * behavior.
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	/**
	 * Forwards touch events to the {@link FolioViewGestureDetector} for handling.
	 *
	 * @param event The motion event.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that no view consumed go to the gesture detector. Unhandled single taps end in
		// the listener set in onCreate.
		return _gestureDetector.onTouchEvent(event);
	}

	/**
	 * Handle configuration changes due to device orientation changes or other events.
	 *
	 * @param newConfig The new {@link android.content.res.Configuration} instance.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		DpsLog.d(
			DpsLogCategory.ACTIVITY,
			"%s@%s - onConfigurationChanged()",
			getClass().getSimpleName(),
			Integer.toHexString(hashCode()));
		super.onConfigurationChanged(newConfig);

		// Recreate the activity if the displayed orientation no longer matches the device
		if (shouldRecreate()) {
			// Recreate only when the screen is on, the keyguard is not up, and the view
			// orientation differs from the device.
			recreateActivity();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware menu key toggles the table of contents instead of opening the options menu.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			toggleToc();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Persists the current folio in the background.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// The folio reference is captured here, so it can still be persisted after onDestroy
		// clears the view model. SQLException is only logged.
		final Folio folio = _viewModel.getCurrentFolio();
		if (folio != null) {
			_executor.execute(new Runnable() {
				@Override
				public void run() {
					DpsLog.d(
						DpsLogCategory.FOLIO_VIEWMODEL,
						"Persisting folio model for folio view: id = %s",
						folio.getId());
					try {
						folio.persist();
					} catch (SQLException e) {
						DpsLog.e(DpsLogCategory.DATABASE, e);
					}
				}
			});
		}
	}

	/**
	 * Cleans up the contents of the folio, cancels all pending jobs, and clears resources.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Cleanup runs only when finishing or changing configuration. Any other destroy leaves the
		// shared injected state alone.
		if (this.isFinishing() || this.isChangingConfigurations()) {
			synchronized (_folioParseOperationLock) {
				if (_folioParseOperation != null) {
					_folioParseOperation.cancel();
					_folioParseOperation = null;
				}
			}

			if (_folioViewController != null) {
				_folioViewController.onDestroy();
				_folioViewController = null;
			}

			// Release the renderers
			_rendererFactory.releaseResources();

			// Release bitmap resources from the factory
			_bitmapFactory.releaseResources(false);

			//Clear the current folio
			_viewModel.setCurrentFolio(null);
			_viewModel.setCurrentOrientation(null);

			// Mirrors onCreate, which added these handlers only when no rotation was pending.
			if (!_activityNeedsRotation) {
				_navigationController.getNewPositionSavedSignal().remove(_backStackSavedHandler);
				_navigationController.getNavigatedBackSignal().remove(_navigatedBackHandler);
			}

			_storageUtils.getStorageChangedSignal().remove(_storageChangedHandler);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu is inflated only once folio views exist; otherwise the options menu stays
		// empty.
		if (_folioViewController != null) {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.menu_folio_view, menu);

			// Don't show the about menu item
			menu.removeItem(R.id.menu_about);

			_backButton = menu.findItem(R.id.menu_back);
			// The back item shows only when there is a previous reading position. The signal
			// handlers update it afterwards.
			_backButton.setVisible(_navigationController.canGoToPreviousReadingPosition());
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_back:
				_navigationController.goToLastSavedPosition();
				break;
			case R.id.menu_toc:
				toggleToc();
				break;
			// The about item is removed in onCreateOptionsMenu.
			case R.id.menu_about:
				showAboutDialog();
				break;
			case android.R.id.home:
				_navigationController.gotoLibrary();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/** Recreates the activity when a different folio or a reset is requested. */
	@Override
	protected void onNewIntent(Intent intent) {
		DpsLog.d(
			DpsLogCategory.ACTIVITY,
			"%s@%s - onNewIntent()",
			getClass().getSimpleName(),
			Integer.toHexString(hashCode()));
		Bundle extras = intent.getExtras();
		Folio folio = getFolioFromExtras(extras);
		boolean isResetActivity = extras != null && extras.getBoolean("isResetActivity");
		// The folio check compares references, so the same folio instance is ignored unless
		// isResetActivity is set. An ignored intent leaves getIntent unchanged.
		if ((folio != null && folio != _viewModel.getCurrentFolio()) || isResetActivity) {
			// Set it as the new intent for this activity
			setIntent(intent);

			// Recreate with new intent
			recreate();
		}
	}

	/*
	 * --------------------------------------------------------------------------------------------
	 * Open Folio API
	 * --------------------------------------------------------------------------------------------
	 */

	/**
	 * Get the folio from the Bundle.
	 *
	 * @param extras Activity extras from the original intent that started the folio view.
	 * @return If found, the Folio; otherwise null.
	 */
	private Folio getFolioFromExtras(Bundle extras) {
		// Looks up by folioId in the library first; otherwise reads the manifest from folio_dir.
		// Returns null when extras are missing or the manifest cannot be read or marked.
		Folio folio = null;
		if (extras == null) {
			DpsLog.e(
				DpsLogCategory.FOLIO_CONTROLLER,
				"Bundle extras are null. Arguments are required to start the folio activity");
		} else {
			String folioId = extras.getString("folioId");
			if (folioId != null) {
				folio = _libraryModel.getFolios().get(folioId);
			} else {
				// Without a folio id, read the folio directly from the manifest in the given
				// folio directory.
				Object folioRootObj = extras.get("folio_dir");
				if (folioRootObj == null) {
					DpsLog.e(DpsLogCategory.FOLIO_CONTROLLER, "Folio root directory was null");
				} else {
					Object folioSchemeObj = extras.get("folio_scheme");
					String scheme = "file"; // The default
					if (folioSchemeObj instanceof String) {
						scheme = (String)folioSchemeObj;
					}
					Object folioManifestFileNameObj =
						extras.get("folio_manifest");
					String manifestFilePath = "Folio.xml"; //The default
					if (folioManifestFileNameObj instanceof String) {
						manifestFilePath = (String)folioManifestFileNameObj;
					}

					//Generate uris
					Uri folioRootUri = null;
					// A Uri extra is used as given, and folio_scheme is then ignored.
					if (folioRootObj instanceof Uri) {
						folioRootUri = (Uri)folioRootObj;
					} else {
						folioRootUri = Uri.parse(scheme + "://" + folioRootObj.toString());
					}

					Uri folioManifestUri = Uri.withAppendedPath(folioRootUri, manifestFilePath);
					Context context = getApplicationContext();
					try {
						InputStream manifestStream =
							context.getContentResolver().openInputStream(folioManifestUri);
						try {
							folio = _folioXmlReader.readTopLevelFolioXml(manifestStream, folioRootUri);
						} finally {
							manifestStream.close();
						}

						// Dirty hacks begin
						try {
							// Read the folio's private modification key using reflection, so the
							// Folio can be marked as installed.
							Field f = ContentImpl.class.getDeclaredField("modificationKey");
							// The field is private, so access must be opened before reading it.
							// Any reflection failure drops the folio in the catch below.
							f.setAccessible(true);
							ModificationKey modificationKey = (ModificationKey)f.get(folio);

							folio.setInstalled(modificationKey, true);
							folio.setViewable(modificationKey, true);
							// The storage-changed handler resolves this volume id, so it must name
							// a location that exists and is writable, or the activity finishes.
							folio.setVolumeId(modificationKey, "internal");
	
							// Mark all of the parts as installed, so the code paths will agree
							// with the Folio state.
							Set<String> folioPartKeys = folio.getPartsMap().keySet();
							// Every part is marked installed, matching the folio-level flags set
							// above.
							for (String key : folioPartKeys) {
								folio.getPartsMap().get(key).setInstalled(modificationKey, true);
							}
						} catch (Exception e) {
							DpsLog.e(DpsLogCategory.FOLIO_VIEW, e);
							folio = null;
						}
						// Dirty hacks end
					} catch (FolioReaderException e) {
						folio = null;
					} catch (IOException e) {
						DpsLog.e(DpsLogCategory.FOLIO_VIEW, e);
						folio = null;
					}

				}
			}
		}
		return folio;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Full screen is restored only when focus returns while the HUD is hidden.
		if (hasFocus) {
			// Go back to fullscreen if hud is hidden on focus change (tap, etc)
			if (!_hudController.hudIsVisible()) {
				this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
	}

	/*
	 * --------------------------------------------------------------------------------------------
	 * Helpers
	 * --------------------------------------------------------------------------------------------
	 */

	private void postParseError(Throwable cause) {
		// The parse handler may dispatch on another thread, so the toast and finish are moved onto
		// the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DpsLog.toast(DpsLogCategory.FOLIO_VIEW, getString(R.string.error_bad_folio_manifest));
				finish();
			}
		});
	}

	/** Show/hide TOC drawer accordingly before hiding HUD. */
	private void toggleToc() {
		if (_contentView != null) {
			if (_contentView.isDrawerOpen(Gravity.LEFT)) {
				_contentView.closeDrawer(Gravity.LEFT);
			} else {
				_contentView.openDrawer(Gravity.LEFT);
			}
		}
		// The HUD is hidden whether the drawer opened or closed.
		_hudController.hideHud();
	}

	/**
	 * Show a dialog with the current folio ID and the ID of the article in focus.
	 */
	private void showAboutDialog() {
		Folio folio = _viewModel.getCurrentFolio();
		if (folio != null) {
			String message = "Folio ID: " + folio.getLocalStorageId() + "\n";
			// The article shown is the one at the saved focus index.
			message += "Article ID: "
				+ folio.getArticles().get(folio.getScrollPosition().getFocusIndex())
					.getLocalStorageId();
			// The dialog is attached to the application's current activity rather than to this
			// instance.
			Activity activity = MainApplication.getCurrentActivity();
			if (activity != null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(message).setPositiveButton(R.string.ok, null).show();
			} else {
				DpsLog
					.e(DpsLogCategory.ACTIVITY, "Cannot show about dialog because the currentActivity is null");
			}
		}
	}

	/**
	 * Get the device's current orientation and compare it to the orientation that the folio
	 * view was inflated with.
	 * @return true if the orientations match, false otherwise
	 */
	private boolean isDisplayedFolioOrientationMatchDeviceOrientation() {
		Orientation viewCreationOrientation =
				_viewModel.getCurrentOrientation();
		Orientation currentOrientation = _deviceUtils.getCurrentOrientation();

		return currentOrientation == viewCreationOrientation;
	}

	/**
	 * Determines whether the current Folio being displayed needs a recreate operation
	 * @return true|false if the folio should be recreated
	 */
	private boolean shouldRecreate() {
		PowerManager pm = (PowerManager)getSystemService(POWER_SERVICE);
		// The checks short-circuit left to right. With the keyguard up or the screen off, the
		// orientation is not compared.
		return !this.isActivityPaused() && pm.isScreenOn() && !isDisplayedFolioOrientationMatchDeviceOrientation();
	}

	/**
	 * Call recreate posted after a small timeout.
	 */
	private void recreateActivity() {
		_threadUtils.postOnUiThread(new Runnable() {
			@Override
			public void run() {
				FolioActivity.this.recreate();
			}
		}, 1,false);
	}

	/**
	 * Detects when the device is locked by the keyguard, in which case the activity
	 * should not be recreated.
	 */
	private boolean isActivityPaused() {
		KeyguardManager km = (KeyguardManager)MainApplication.getAppContext().getSystemService(Context.KEYGUARD_SERVICE);
		// Keyguard restricted input mode counts as paused.
		return km.inKeyguardRestrictedInputMode();
	}

	private final Signal.Handler<Void> _backStackSavedHandler = new Signal.Handler<Void>() {
		@Override
		public void onDispatch(Void dispatchedObject) {
			_threadUtils.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The back item is only ever shown here. It may not exist yet if the options
					// menu has not been created.
					if (_backButton != null && !_backButton.isVisible()) {
						_backButton.setVisible(true);
					}
				}
			});
		}
	};

	private final Signal.Handler<Void> _navigatedBackHandler = new Signal.Handler<Void>() {
		@Override
		public void onDispatch(Void dispatchedObject) {
			_threadUtils.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The back item hides once no earlier reading position remains.
					if (_backButton != null && !_navigationController.canGoToPreviousReadingPosition()) {
						_backButton.setVisible(false);
					}

					// Restart the HUD timer
					_hudController.startHudTimer();
				}
			});
		}
	};

	/**
	 * Assigned in onCreate only after a viewable folio is found.
	 */
	private Signal.Handler<Void> _storageChangedHandler = null;
}
