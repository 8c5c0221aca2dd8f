package br.com.cyrotro.lojadebolsa.folioview.controller;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class ArticleContentViewController {
}
