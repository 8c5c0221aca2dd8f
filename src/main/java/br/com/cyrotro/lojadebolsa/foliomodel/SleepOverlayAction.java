/*
 * A pause of timeInMs, repeated loopCount times; the manifest reader defaults loopCount to 1.
 */
package br.com.cyrotro.lojadebolsa.foliomodel;

public class SleepOverlayAction extends BaseOverlayAction {
    public int timeInMs;
    public int loopCount;
}
