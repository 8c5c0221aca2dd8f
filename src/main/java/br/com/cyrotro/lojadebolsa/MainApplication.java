package br.com.cyrotro.lojadebolsa;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.utils.ActivityLifecycleService;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import dagger.ObjectGraph;

/**
 * The application: owns the object graph and knows the activity in front.
 */
public class MainApplication extends Application {
    private static MainApplication _application;

    private ObjectGraph _applicationGraph;
    private volatile Activity _currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        _application = this;
        _applicationGraph = ObjectGraph.create(new ApplicationModule(this));
        // Static fields first: signaling collections and the model need them when they are built.
        _applicationGraph.injectStatics();

        ActivityLifecycleService lifecycleService = _applicationGraph.get(ActivityLifecycleService.class);
        lifecycleService.getActivityResumedSignal().add(new Signal.Handler<Activity>() {
            @Override
            public void onDispatch(Activity activity) {
                _currentActivity = activity;
            }
        });
        lifecycleService.getActivityDestroyedSignal().add(new Signal.Handler<Activity>() {
            @Override
            public void onDispatch(Activity activity) {
                if (_currentActivity == activity) {
                    _currentActivity = null;
                }
            }
        });
    }

    /**
     * Lets go of the database helper that ApplicationModule got from OpenHelperManager, which keeps
     * it for the whole process otherwise.
     */
    @Override
    public void onTerminate() {
        OpenHelperManager.releaseHelper();
        super.onTerminate();
    }

    public static MainApplication getApplication() {
        return _application;
    }

    public static Context getAppContext() {
        return _application;
    }

    public static Activity getCurrentActivity() {
        return _application != null ? _application._currentActivity : null;
    }

    public ObjectGraph getApplicationGraph() {
        return _applicationGraph;
    }
}
