/*
 * Supplies the library screen as a single HtmlLibraryView, which LibraryActivity adds when a
 * bundled HTML library is available.
 */
package br.com.cyrotro.lojadebolsa;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.cyrotro.lojadebolsa.library.HtmlLibraryView;

/**
 * The HTML library: the publisher's bundled library page.
 */
public class HtmlLibraryFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code, so the inflater, container and saved state go unused.
        return new HtmlLibraryView(getActivity());
    }
}
