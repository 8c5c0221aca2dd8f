package br.com.cyrotro.lojadebolsa;

import android.app.Fragment;

public class HtmlLibraryFragment extends Fragment {
}
