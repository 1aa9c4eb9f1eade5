/*
 * Same wiring as NewPhoneBGService: MainDatabase is the data store, prepareService clears the
 * application's requests, and each response goes to putRequest.
 */
package com.jaltetec.android.service;

import com.torvatro.android.service.AbstractBGService;
import com.jaltetec.android.application.TivoApplication;

import unnamed.JsonModel;
import unnamed.ShowActionHandler;
import unnamed.MainDatabase;

public class PhoneBGService extends AbstractBGService {

    @Override
    public ShowActionHandler getDataStore() {
        return MainDatabase.getInstance(this);
    }

    @Override
    public void prepareService() {
        ((TivoApplication) getApplication()).clearRequests();
    }

    /**
     * Both overrides cast getApplication() to TivoApplication, so they throw ClassCastException
     * unless that is the app's application class.
     */
    @Override
    public void handleServiceResponse(int responseType, JsonModel response) {
        ((TivoApplication) getApplication()).putRequest(responseType, response);
    }
}
