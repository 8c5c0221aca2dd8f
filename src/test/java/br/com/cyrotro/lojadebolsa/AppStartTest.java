/*
 * Robolectric tests of app start-up and of the signaling collections. The first test fires the
 * package's launcher intent, checks that it targets LibraryActivity, and checks that
 * MainApplication reports the activity as current while it runs and null after it is destroyed.
 * The second test hangs one recording handler on the add and remove signals of a list and a map,
 * then checks the order and payload of the dispatches.
 */
package br.com.cyrotro.lojadebolsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import br.com.cyrotro.lojadebolsa.signal.Signal;
import br.com.cyrotro.lojadebolsa.signal.collection.SignalingArrayList;
import br.com.cyrotro.lojadebolsa.signal.collection.SignalingHashMap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherStartsLibraryActivityAndItBecomesCurrent() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails if the launcher entry in the manifest names any other activity.
        assertEquals(LibraryActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so it is in the foreground
        // when current is read.
        ActivityController<LibraryActivity> controller = Robolectric.buildActivity(LibraryActivity.class, launch).setup();
        Activity current = MainApplication.getCurrentActivity();
        assertSame(controller.get(), current);
        controller.pause().stop().destroy();
        // After destroy the current activity must be null, not the destroyed instance.
        assertEquals(null, MainApplication.getCurrentActivity());
    }

    @Test
    public void signalingCollectionsDispatchAddsAndRemoves() {
        final List<Object> events = new ArrayList<Object>();
        Signal.Handler<List<String>> record = new Signal.Handler<List<String>>() {
            @Override
            public void onDispatch(List<String> items) {
                events.add(items);
            }
        };
        SignalingArrayList<String> list = new SignalingArrayList<String>();
        list.getAddSignal().add(record);
        list.getRemoveSignal().add(record);
        list.add("a");
        list.remove("a");
        SignalingHashMap<String, String> map = new SignalingHashMap<String, String>();
        map.getAddSignal().add(record);
        map.getRemoveSignal().add(record);
        map.put("k", "v");
        map.remove("k");
        // Each dispatch carries a list of the affected items, in call order. The list reports its
        // element "a" on add and on remove. The map reports the value "v", not the key "k", on put
        // and on remove.
        assertEquals("[[a], [a], [v], [v]]", events.toString());
    }
}
