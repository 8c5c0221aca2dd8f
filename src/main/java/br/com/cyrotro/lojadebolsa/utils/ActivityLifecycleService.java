/*
 * Turns Android activity lifecycle callbacks into signals. The constructor registers a listener on
 * the application, and each callback dispatches either the activity or the activity paired with
 * its bundle on the matching signal. Because the service is a singleton, the listener is
 * registered once. Only the resumed, post-resumed, paused and destroyed signals have getters; the
 * other four are dispatched only inside this class.
 */
package br.com.cyrotro.lojadebolsa.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import br.com.cyrotro.lojadebolsa.MainApplication;
import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.signal.SignalFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActivityLifecycleService {
	private final SignalFactory.SignalImpl<ActivityBundle> _activityCreatedSignal;
	private final SignalFactory.SignalImpl<Activity> _activityStartedSignal;
	private final SignalFactory.SignalImpl<Activity> _activityResumedSignal;
	/**
	 * Dispatched in onActivityResumed right after the resumed signal, for the same activity, so it
	 * gives a second stage for one resume event.
	 */
	private final SignalFactory.SignalImpl<Activity> _activityPostResumedSignal;
	private final SignalFactory.SignalImpl<Activity> _activityPausedSignal;
	private final SignalFactory.SignalImpl<Activity> _activityStoppedSignal;
	private final SignalFactory.SignalImpl<ActivityBundle> _activitySaveInstanceStateSignal;
	private final SignalFactory.SignalImpl<Activity> _activityDestroyedSignal;

	@Inject
	public ActivityLifecycleService(MainApplication app,
			SignalFactory signalFactory) {
		// The listener is an inner class, so its callbacks dispatch on this instance's signal
		// fields.
		app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbackListener());

		this._activityCreatedSignal = signalFactory.createSignal();
		this._activityStartedSignal = signalFactory.createSignal();
		this._activityResumedSignal = signalFactory.createSignal();
		this._activityPostResumedSignal = signalFactory.createSignal();
		this._activityPausedSignal = signalFactory.createSignal();
		this._activityStoppedSignal = signalFactory.createSignal();
		this._activitySaveInstanceStateSignal = signalFactory.createSignal();
		this._activityDestroyedSignal = signalFactory.createSignal();
	}
	
	public Signal<Activity> getActivityResumedSignal() {
		return _activityResumedSignal;
	}
	
	public Signal<Activity> getActivityPostResumedSignal() {
		return _activityPostResumedSignal;
	}

	public Signal<Activity> getActivityPausedSignal() {
		return _activityPausedSignal;
	}
	
	public Signal<Activity> getActivityDestroyedSignal() {
		return _activityDestroyedSignal;
	}

	private class ActivityLifecycleCallbackListener implements
			Application.ActivityLifecycleCallbacks {
		@Override
		public void onActivityCreated(Activity activity, Bundle bundle) {
			// The bundle is the saved state, which Android passes as null when the activity is
			// created fresh rather than restored.
			_activityCreatedSignal.dispatch(new ActivityBundle(activity, bundle));
		}

		@Override
		public void onActivityStarted(Activity activity) {
			_activityStartedSignal.dispatch(activity);
		}

		@Override
		public void onActivityResumed(Activity activity) {
			_activityResumedSignal.dispatch(activity);
			_activityPostResumedSignal.dispatch(activity);
		}

		@Override
		public void onActivityPaused(Activity activity) {
			_activityPausedSignal.dispatch(activity);
		}

		@Override
		public void onActivityStopped(Activity activity) {
			_activityStoppedSignal.dispatch(activity);
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity,
				Bundle bundle) {
			// This bundle is the outgoing state the activity is saving into, so listeners receive
			// the object the state is written to.
			_activitySaveInstanceStateSignal.dispatch(new ActivityBundle(
					activity, bundle));
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			_activityDestroyedSignal.dispatch(activity);
		}
	}
	
	/**
	 * Pairs an activity with the Bundle from its create or save-state callback, so one payload
	 * carries both.
	 */
	static public class ActivityBundle {
		public final Activity activity;
		public final Bundle bundle;
		public ActivityBundle(Activity activity, Bundle bundle) {
			this.activity = activity;
			this.bundle = bundle;
		}
	}
}
