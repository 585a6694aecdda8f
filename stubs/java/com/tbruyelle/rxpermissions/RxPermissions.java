// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, the RxJava 1 line): the library is not
// served to this build. It checks the permissions and, when one is missing, asks the platform.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import rx.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    /**
     * Emits true when every permission is already granted. Otherwise it asks the platform (when
     * the context is an Activity) and emits false; the answer to that request is not awaited.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        if (context instanceof Activity) {
                            ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE);
                        }
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
