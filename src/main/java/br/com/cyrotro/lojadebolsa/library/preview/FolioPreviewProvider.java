package br.com.cyrotro.lojadebolsa.library.preview;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FolioPreviewProvider {
    @Inject
    public FolioPreviewProvider() {
    }
}
