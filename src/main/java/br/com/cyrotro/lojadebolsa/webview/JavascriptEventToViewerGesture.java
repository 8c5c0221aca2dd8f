package br.com.cyrotro.lojadebolsa.webview;

public class JavascriptEventToViewerGesture {
}
