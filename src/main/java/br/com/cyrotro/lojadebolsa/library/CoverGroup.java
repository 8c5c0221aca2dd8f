package br.com.cyrotro.lojadebolsa.library;

import android.app.Activity;
import android.widget.LinearLayout;

import br.com.cyrotro.lojadebolsa.library.preview.FolioPreviewProvider;
import br.com.cyrotro.lojadebolsa.library.preview.PreviewLoadPriority;

public class CoverGroup extends LinearLayout {
    private final int _numColumns;

    public CoverGroup(Activity activity, int numColumns, int horizontalSpacing, int verticalSpacing,
                      PreviewLoadPriority.PreviewLoadPriorityGenerator priorityGenerator, FolioPreviewProvider previewProvider) {
        super(activity);
        _numColumns = numColumns;
    }

    public int getNumColumns() {
        return _numColumns;
    }

    public CoverView getCoverView(int index) {
        return null;
    }
}
