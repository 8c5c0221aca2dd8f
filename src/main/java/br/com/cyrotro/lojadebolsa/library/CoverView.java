/*
 * A grid cell that shows one folio's title and cover image. A click starts FolioActivity with the
 * folio's id in the folioId extra, but only while a folio is set. setFolio can be called again to
 * reuse the cell for another folio, and the click reads whichever folio is set at that moment.
 */
package br.com.cyrotro.lojadebolsa.library;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.cyrotro.lojadebolsa.R;
import br.com.cyrotro.lojadebolsa.folioview.FolioActivity;
import br.com.cyrotro.lojadebolsa.library.preview.FolioPreviewProvider;
import br.com.cyrotro.lojadebolsa.model.Folio;

/**
 * One cell of the cover grid: the folio's cover image and title. Tapping it opens the folio.
 */
public class CoverView extends LinearLayout {
    private final Activity _activity;
    private final FolioPreviewProvider _previewProvider;
    private final ImageView _coverImage;
    private final TextView _coverTitle;
    private Folio _folio;

    public CoverView(Activity activity, FolioPreviewProvider previewProvider) {
        super(activity);
        _activity = activity;
        _previewProvider = previewProvider;

        setOrientation(VERTICAL);
        // Inflates cover_view with this layout as its root, so the two views found next are its
        // children; the layout must hold cover_image and cover_title.
        inflate(activity, R.layout.cover_view, this);
        _coverImage = (ImageView) findViewById(R.id.cover_image);
        _coverTitle = (TextView) findViewById(R.id.cover_title);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty cell ignores clicks.
                if (_folio != null) {
                    Intent intent = new Intent(_activity, FolioActivity.class);
                    intent.putExtra("folioId", _folio.getId());
                    _activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows the folio; null leaves the cell empty.
     */
    public void setFolio(Folio folio) {
        _folio = folio;
        _coverTitle.setText(folio != null ? folio.getTitle() : null);
        // The provider is given null too, for an empty cell.
        _previewProvider.loadPreview(folio, _coverImage);
    }
}
