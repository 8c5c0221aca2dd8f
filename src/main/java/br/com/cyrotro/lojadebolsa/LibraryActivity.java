package br.com.cyrotro.lojadebolsa;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import br.com.cyrotro.lojadebolsa.library.model.LibraryModel;
import br.com.cyrotro.lojadebolsa.utils.AssetUtils;

import javax.inject.Inject;

/**
 * The launcher: the library of installed folios, as the publisher's HTML page when one is bundled,
 * else as a grid of covers.
 */
public class LibraryActivity extends Activity {
    @Inject
    AssetUtils _assetUtils;
    @Inject
    LibraryModel _libraryModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getApplication().getApplicationGraph().inject(this);

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            Fragment fragment = _assetUtils.isHtmlLibraryAvailable()
                    ? new HtmlLibraryFragment() : new NativeLibraryFragment();
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    /**
     * Reads the storage again, so folios installed while the library was away are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        _libraryModel.refresh();
    }
}
