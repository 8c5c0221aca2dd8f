package br.com.cyrotro.lojadebolsa.content.overlays;

public class ButtonOverlayView {
}
