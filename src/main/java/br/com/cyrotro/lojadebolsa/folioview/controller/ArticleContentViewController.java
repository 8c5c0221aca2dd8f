package br.com.cyrotro.lojadebolsa.folioview.controller;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class ArticleContentViewController {
}
