package br.com.cyrotro.lojadebolsa.library.operation;

public class FolioParse extends Operation<FolioParse.Progress> {
    public String getFolioId() {
        return null;
    }

    public static class Progress {
    }
}
