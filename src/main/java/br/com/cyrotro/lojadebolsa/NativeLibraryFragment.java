/*
 * Shows the library as a grid of covers. On each view creation it injects its fields from the
 * application graph, inflates the grid layout and binds a CoverAdapter. The adapter is fed by the
 * view model's displayable folios and the preview provider.
 */
package br.com.cyrotro.lojadebolsa;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.cyrotro.lojadebolsa.library.CoverAdapter;
import br.com.cyrotro.lojadebolsa.library.CoverGridView;
import br.com.cyrotro.lojadebolsa.library.model.LibraryViewModel;
import br.com.cyrotro.lojadebolsa.library.preview.FolioPreviewProvider;

import javax.inject.Inject;

/**
 * The native library: the displayable folios as rows of covers.
 */
public class NativeLibraryFragment extends Fragment {
    @Inject
    LibraryViewModel _libraryViewModel;
    @Inject
    FolioPreviewProvider _folioPreviewProvider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to come first, because the adapter below reads both injected fields.
        MainApplication.getApplication().getApplicationGraph().inject(this);

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        CoverGridView coverGrid = (CoverGridView) inflater.inflate(R.layout.fragment_native_library, container, false);
        coverGrid.setAdapter(new CoverAdapter(getActivity(), _libraryViewModel, _folioPreviewProvider,
                _libraryViewModel.getDisplayableFolios()));
        return coverGrid;
    }
}
