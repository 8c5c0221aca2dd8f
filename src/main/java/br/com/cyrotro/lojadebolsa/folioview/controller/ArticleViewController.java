package br.com.cyrotro.lojadebolsa.folioview.controller;

public class ArticleViewController {
}
