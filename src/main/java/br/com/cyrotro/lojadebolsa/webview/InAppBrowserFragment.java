package br.com.cyrotro.lojadebolsa.webview;

import android.app.Fragment;

public class InAppBrowserFragment extends Fragment {
}
