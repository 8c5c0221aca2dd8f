package br.com.cyrotro.lojadebolsa.folioview.toc;

public class TocListAdapter {
}
