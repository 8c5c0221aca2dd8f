/*
 * Adapts a list of articles to a ListView, one title row per article. The list is kept by
 * reference, not copied, so getCount and getItem always read its current contents.
 */
package br.com.cyrotro.lojadebolsa.folioview.toc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.cyrotro.lojadebolsa.model.Article;

import java.util.List;

/**
 * The table of contents' rows: one per article, showing its title.
 */
public class TocListAdapter extends BaseAdapter {
    private final List<Article> _articles;

    public TocListAdapter(List<Article> articles) {
        _articles = articles;
    }

    @Override
    public int getCount() {
        return _articles.size();
    }

    @Override
    public Article getItem(int position) {
        return _articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the position and not the article.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the ListView offers one. The cast holds because every row
        // comes from simple_list_item_1, whose root is a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(getItem(position).getTitle());
        return view;
    }
}
