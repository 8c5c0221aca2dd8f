/*
 * The transactionService page API service; its init JSON holds only that path.
 */
package br.com.cyrotro.lojadebolsa.jsapi;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TransactionApi extends PathOnlyApiService {
    @Inject
    public TransactionApi() {
        super("transactionService");
    }
}
