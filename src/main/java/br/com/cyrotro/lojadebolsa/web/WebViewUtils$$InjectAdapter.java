/*
 * Lets Dagger build WebViewUtils: the binding is keyed by the class name and marked singleton, and
 * get() simply calls the no-argument constructor because the class has no injected fields.
 */
package br.com.cyrotro.lojadebolsa.web;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding representing an injectable type.
 */
public final class WebViewUtils$$InjectAdapter extends Binding<WebViewUtils> implements Provider<WebViewUtils> {

  public WebViewUtils$$InjectAdapter() {
    super("br.com.cyrotro.lojadebolsa.web.WebViewUtils", "members/br.com.cyrotro.lojadebolsa.web.WebViewUtils", true, WebViewUtils.class);
  }

  @Override
  public WebViewUtils get() {
    WebViewUtils result = new WebViewUtils();
    return result;
  }

}
