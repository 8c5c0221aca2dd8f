package br.com.cyrotro.lojadebolsa.foliomodel.parser;

/**
 * A folio or article manifest that can't be read.
 */
public class FolioReaderException extends Exception {
    public FolioReaderException(String message) {
        super(message);
    }

    public FolioReaderException(String message, Throwable cause) {
        super(message, cause);
    }
}
