package br.com.cyrotro.lojadebolsa.library.settings;

import android.app.Fragment;

public class SettingsFragment extends Fragment {
}
