package br.com.cyrotro.lojadebolsa.library.operation;

import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import javax.inject.Inject;

/**
 * Named in ApplicationModule's staticInjections; nothing in this app uses it yet.
 */
public class BaseFolioDownload {
    @Inject static ThreadUtils _threadUtils;
}
