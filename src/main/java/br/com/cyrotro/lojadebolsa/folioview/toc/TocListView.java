package br.com.cyrotro.lojadebolsa.folioview.toc;

import android.content.Context;
import android.graphics.Color;
import android.widget.ListView;

/**
 * The table of contents: the list of the folio's articles, in the folio view's drawer.
 */
public class TocListView extends ListView {
    public TocListView(Context context, TocListAdapter adapter) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setAdapter(adapter);
    }
}
