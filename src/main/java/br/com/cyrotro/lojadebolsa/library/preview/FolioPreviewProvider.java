package br.com.cyrotro.lojadebolsa.library.preview;

import android.widget.ImageView;

import br.com.cyrotro.lojadebolsa.model.Folio;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads folio covers into image views through the module's ImageLoader.
 */
@Singleton
public class FolioPreviewProvider {
    private final ImageLoader _imageLoader;

    @Inject
    public FolioPreviewProvider(ImageLoader imageLoader) {
        _imageLoader = imageLoader;
    }

    /**
     * Shows the cover file named in the folio's manifest. With no folio or no cover, the view is
     * cleared and a load still pending for it is cancelled.
     */
    public void loadPreview(Folio folio, ImageView imageView) {
        File cover = folio != null ? folio.getCoverFile() : null;
        if (cover == null) {
            _imageLoader.cancelDisplayTask(imageView);
            imageView.setImageDrawable(null);
        } else {
            // The loader reads "file://" followed by the plain path.
            _imageLoader.displayImage("file://" + cover.getAbsolutePath(), imageView);
        }
    }
}
