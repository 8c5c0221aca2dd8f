package br.com.cyrotro.lojadebolsa.content;

/**
 * Named in ApplicationModule's injects; nothing in this app uses it yet.
 */
public class MemoryManager {
}
