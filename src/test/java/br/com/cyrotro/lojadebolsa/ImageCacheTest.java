/*
 * Checks that the image loader provided by the application module names its disc-cache files so
 * that an image URI's query string is ignored while its path still matters.
 */
package br.com.cyrotro.lojadebolsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {
    @SuppressWarnings("deprecation")
    @Test
    public void urisDifferingInTheirQueryShareOneCacheName() {
        ImageLoader loader = new ApplicationModule(MainApplication.getApplication()).provideImageLoader();
        // Only the name of the cache file is compared.
        String name = loader.getDiscCache().get("http://example.com/cover.png?v=1").getName();
        assertEquals(name, loader.getDiscCache().get("http://example.com/cover.png?v=2").getName());
        // A different path with the same query must give a different name, so the naming does not
        // ignore the whole URI.
        assertNotEquals(name, loader.getDiscCache().get("http://example.com/other.png?v=1").getName());
    }
}
