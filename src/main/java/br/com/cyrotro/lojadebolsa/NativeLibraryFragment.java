package br.com.cyrotro.lojadebolsa;

import android.app.Fragment;

public class NativeLibraryFragment extends Fragment {
}
