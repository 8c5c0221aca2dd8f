package br.com.cyrotro.lojadebolsa.utils;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class MediaUtils {
}
