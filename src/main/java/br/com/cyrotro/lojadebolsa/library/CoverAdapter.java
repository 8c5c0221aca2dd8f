/*
 * Feeds a list with rows of folio covers: each adapter position is one row holding up to
 * _numColumns folios from a flat folio list. Refreshes are driven by the view model's changed
 * signal. The handler pulls the displayable folios, and setFolioList swaps them in on the UI
 * thread before notifying observers. getView lays each row's folios into a CoverGroup and blanks
 * slots past the end of the list.
 */
package br.com.cyrotro.lojadebolsa.library;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import br.com.cyrotro.lojadebolsa.library.model.LibraryViewModel;
import br.com.cyrotro.lojadebolsa.library.preview.FolioPreviewProvider;
import br.com.cyrotro.lojadebolsa.library.preview.PreviewLoadPriority;
import br.com.cyrotro.lojadebolsa.model.Folio;
import br.com.cyrotro.lojadebolsa.signal.Signal;

import java.util.List;

/**
 * Listens to changes in the LibraryViewModel and updates the CoverGridView with the current library contents.
 */
public class CoverAdapter extends BaseAdapter implements Filterable {

    /**
     * Flat list of folios in display order; null yields zero rows and null items.
     */
    private List<Folio> _folioList = null;

    private LibraryViewModel _libraryViewModel;

    private final Signal.Handler<Void> _changeHandler;

    private final PreviewLoadPriority.PreviewLoadPriorityGenerator _loadPriorityGenerator;

    private final Activity _activity;

    FolioPreviewProvider _previewProvider;

    private int _horizontalSpacing;
    private int _verticalSpacing;

    private CoverFilter _coverFilter = null;

    /**
     * Folios per row, kept at 1 or more because getCount divides by it and getItem and getView
     * multiply by it.
     */
    private int _numColumns = 1;

    private class CoverFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Nothing is returned through FilterResults, so publishResults has nothing to apply;
            // the adapter changes only when the view model's changed signal reaches
            // _changeHandler.
            _libraryViewModel.updateDisplayableFolios();
            return null;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
        }
    }

    public CoverAdapter(Activity activity, final LibraryViewModel libraryViewModel, FolioPreviewProvider previewProvider, List<Folio> folios) {

        _previewProvider = previewProvider;

        _activity = activity;
        _folioList = folios;
        _libraryViewModel = libraryViewModel;

        // The change handler refreshes the displayable folios when they
        // have changed in the view model.
        _changeHandler = new Signal.Handler<Void>() {
            @Override
            public void onDispatch(Void aVoid) {
                setFolioList(libraryViewModel.getDisplayableFolios());
            }
        };

        _libraryViewModel.getChangedSignal().add(_changeHandler);

        _loadPriorityGenerator = new PreviewLoadPriority.PreviewLoadPriorityGenerator(PreviewLoadPriority.LoadReason.IN_VIEW);
    }

    /**
     * The grid registers while it is attached and unregisters when it is let go; the handler
     * follows, so a discarded grid's adapter no longer listens to the view model.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        _libraryViewModel.getChangedSignal().add(_changeHandler);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        _libraryViewModel.getChangedSignal().remove(_changeHandler);
    }

    public void setNumColumns(int numColumns) {
        // Non-positive counts and repeats are ignored, so observers are notified only on a real
        // change.
        if ((numColumns > 0) && (_numColumns != numColumns)) {
            _numColumns = numColumns;
            notifyDataSetChanged();
        }
    }

    public void setSpacing(int horizontal, int vertical) {
        _verticalSpacing = vertical;
        _horizontalSpacing = horizontal;
    }

    @Override
    public int getCount() {
        // Rows are rounded up: 7 folios in 3 columns gives ceil(7/3) = 3 rows, and the last row
        // holds one folio.
        return (int) ((_folioList == null) ? 0 : Math.ceil((double) _folioList.size() / _numColumns));
    }

    @Override
    public int getViewTypeCount() {
        return 1; // Required by adapters in conjunction with API views (like the ListView)
    }

    @Override
    public Object getItem(int position) {
        if (_folioList == null) {
            return null;
        }
        // Row 2 with 3 columns and 7 folios gives start 6 and end min(9, 7) = 7, a one-element
        // subList view of the folio list.
        int startIndex = _numColumns * position;
        int endIndex = Math.min(startIndex + _numColumns, _folioList.size());
        return _folioList.subList(startIndex, endIndex);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CoverGroup coverGroup;
        // A recycled row is reused only if it has the current column count, so rows built before a
        // column change are rebuilt.
        if (!(convertView instanceof CoverGroup) || (((CoverGroup) convertView).getNumColumns() != _numColumns)) {
            coverGroup = new CoverGroup(_activity, _numColumns, _horizontalSpacing, _verticalSpacing, _loadPriorityGenerator, _previewProvider);
        } else {
            coverGroup = (CoverGroup) convertView;
        }

        for (int x = 0; x < _numColumns; x++) {
            int folioIndex = (_numColumns * position) + x;
            CoverView coverView = coverGroup.getCoverView(x);
            if (_folioList != null && folioIndex < _folioList.size()) {
                coverView.setFolio(_folioList.get(folioIndex));
            } else {
                // Slots past the end of the list in the last row are cleared, so a recycled cover
                // shows no stale folio.
                coverView.setFolio(null);
            }
        }

        return coverGroup;
    }

    private void setFolioList(final List<Folio> newList) {

        // The list swap and notifyDataSetChanged run on the UI thread, whichever thread dispatched
        // the signal.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null list, or one equal element by element to the current list, is dropped,
                // avoiding a redundant redraw.
                if ((newList == null) || newList.equals(_folioList)) {
                    return;
                }
                _folioList = newList;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public Filter getFilter() {

        // A single filter is created lazily and reused for every later call.
        if (_coverFilter == null) {
            _coverFilter = new CoverFilter();
        }

        return _coverFilter;
    }
}
