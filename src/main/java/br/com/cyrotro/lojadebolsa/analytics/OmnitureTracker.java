package br.com.cyrotro.lojadebolsa.analytics;

import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stand-in for the analytics backend, an outside service this app hands its events to and does
 * not have here: it logs each event.
 */
@Singleton
public class OmnitureTracker {
    @Inject
    public OmnitureTracker() {
    }

    public void trackEvent(String event, Object... values) {
        StringBuilder builder = new StringBuilder(event);
        for (Object value : values) {
            builder.append(' ').append(value);
        }
        DpsLog.i(DpsLogCategory.OVERLAYS, "Analytics: %s", builder);
    }
}
