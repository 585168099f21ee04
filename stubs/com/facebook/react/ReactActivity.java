// Stand-in for React Native's ReactActivity: the runtime can't run on the JVM. onCreate makes the
// delegate with createReactActivityDelegate(), which loads the main component.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {

    protected String getMainComponentName() {
        return null;
    }

    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike React Native's, this activity passes no later lifecycle call to the delegate.
        createReactActivityDelegate().onCreate();
    }
}
