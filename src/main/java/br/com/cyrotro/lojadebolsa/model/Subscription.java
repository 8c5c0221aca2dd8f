package br.com.cyrotro.lojadebolsa.model;

import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import javax.inject.Inject;

/**
 * Named in ApplicationModule's staticInjections; nothing in this app uses it yet.
 */
public class Subscription {
    @Inject static ThreadUtils _threadUtils;
}
