package com.zallavan.business.base;

import com.zallavan.business.AppHost;

import java.io.IOException;

/**
 * The app as Robolectric runs it (it takes "Test" + the manifest's application class): the backend
 * stand-in is up and the app points at it before AppApplication sets up what calls it.
 */
public class TestAppApplication extends AppApplication {

    @Override
    public void onCreate() {
        try {
            AppHost.startServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
