/*
 * Shows dialogs on the application's current activity, mainly a yes, always or no prompt before a
 * download on a metered network. Whether to ask depends on a stored preference and the network
 * state. The dialog is built through the UI-thread helper, and the user's choice runs the caller's
 * positive or negative runnable. Choosing always stores the preference, so later calls skip the
 * prompt and run the positive runnable directly.
 */
package br.com.cyrotro.lojadebolsa.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.R;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;
import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AlertUtils {
	@Inject PreferencesService _preferencesService;
	@Inject NetworkUtils _networkUtils;
	@Inject ThreadUtils _threadUtils;

	@Inject public AlertUtils() {}

	/**
	 * Logs and returns null when there is no current activity, so callers must check the result,
	 * as the metered-download prompt does.
	 */
	public AlertDialog.Builder createAlertBuilder() {
		if (MainApplication.getCurrentActivity() != null) {
			return new AlertDialog.Builder(MainApplication.getCurrentActivity());
		} else {
			DpsLog.e(DpsLogCategory.ACTIVITY, "Cannot create dialog because the currentActivity is null");
			return null;
		}
	}

	/**
	 * Asks only when the always-download preference is off and the network is metered. Otherwise
	 * positiveRunnable runs at once on the calling thread. With no current activity to ask on, it
	 * runs negativeRunnable. negativeRunnable may be null; positiveRunnable may not.
	 */
	public void warnUserIfMeteredConnectionBeforeDownload(final Runnable positiveRunnable, final Runnable negativeRunnable) {
		// The preference defaults to false when unset, so a user who never chose always is asked
		// whenever the network is metered.
		if (!_preferencesService.getBoolean(R.string.user_preference_always_download_preference_key, false) && _networkUtils.isNetworkMetered()) {
			_threadUtils.runOnUiThread(new Runnable() {
				public void run() {
					AlertDialog.Builder builder = createAlertBuilder();
					if (builder == null) {
						// Nobody can be asked: the download is declined.
						if (negativeRunnable != null) {
							negativeRunnable.run();
						}
						return;
					}
					builder.setTitle(R.string.warning_title_metered_network);
					builder.setMessage(R.string.warning_text_metered_network);
					// Not cancelable, so the back key cannot close it without a choice; each exit
					// goes through one of the three buttons.
					builder.setCancelable(false);
					builder.setPositiveButton(R.string.button_yes_upper,
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							positiveRunnable.run();
							dialog.dismiss();
						}
					});

					builder.setNeutralButton(R.string.button_always_download,
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int id) {
							// Stored before the runnable runs, so the next call takes the else
							// branch and downloads without asking.
							_preferencesService.setBoolean(R.string.user_preference_always_download_preference_key, true);
							positiveRunnable.run();
							dialog.dismiss();
						}
					});

					builder.setNegativeButton(R.string.button_no_upper,
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							if (negativeRunnable != null) {
								negativeRunnable.run();
							}
							dialog.dismiss();
						}
					});

					builder.show();
				}
			});
		} else {
			positiveRunnable.run();
		}
	}
}
