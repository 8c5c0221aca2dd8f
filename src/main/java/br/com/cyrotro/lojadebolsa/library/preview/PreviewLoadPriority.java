package br.com.cyrotro.lojadebolsa.library.preview;

/**
 * Why covers are loaded. The module's ImageLoader orders its loads itself (last asked, first
 * loaded), so a generator only names the reason.
 */
public class PreviewLoadPriority {
    public enum LoadReason {
        IN_VIEW
    }

    public static class PreviewLoadPriorityGenerator {
        public PreviewLoadPriorityGenerator(LoadReason reason) {
        }
    }
}
