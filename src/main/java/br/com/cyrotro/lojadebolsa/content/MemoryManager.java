package br.com.cyrotro.lojadebolsa.content;

/**
 * Named in ApplicationModule's injects; no job of this app uses it yet.
 */
public class MemoryManager {
}
