package br.com.cyrotro.lojadebolsa.library;

import android.app.Activity;
import android.widget.LinearLayout;

import br.com.cyrotro.lojadebolsa.library.preview.FolioPreviewProvider;
import br.com.cyrotro.lojadebolsa.library.preview.PreviewLoadPriority;

/**
 * One row of the cover grid: numColumns covers of equal width, horizontalSpacing apart and from
 * the sides, verticalSpacing below. The priority generator is not used: the module's ImageLoader
 * loads the most recently asked covers first.
 */
public class CoverGroup extends LinearLayout {
    private final int _numColumns;
    private final CoverView[] _coverViews;

    public CoverGroup(Activity activity, int numColumns, int horizontalSpacing, int verticalSpacing,
                      PreviewLoadPriority.PreviewLoadPriorityGenerator priorityGenerator, FolioPreviewProvider previewProvider) {
        super(activity);
        _numColumns = numColumns;
        _coverViews = new CoverView[numColumns];

        setOrientation(HORIZONTAL);
        setPadding(horizontalSpacing, 0, 0, verticalSpacing);
        for (int i = 0; i < numColumns; i++) {
            _coverViews[i] = new CoverView(activity, previewProvider);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.rightMargin = horizontalSpacing;
            addView(_coverViews[i], params);
        }
    }

    public int getNumColumns() {
        return _numColumns;
    }

    public CoverView getCoverView(int index) {
        return _coverViews[index];
    }
}
