package br.com.cyrotro.lojadebolsa.library;

public class HtmlLibraryView {
}
