package br.com.cyrotro.lojadebolsa.image;

import br.com.cyrotro.lojadebolsa.utils.concurrent.ThreadUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BitmapFactory {
    @Inject static ThreadUtils _threadUtils;

    @Inject
    public BitmapFactory() {
    }

    public void releaseResources(boolean all) {
    }
}
