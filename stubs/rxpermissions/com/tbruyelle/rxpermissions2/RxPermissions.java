// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served by any registry): asks
// for runtime permissions through the activity's result registry and emits one Permission per name,
// in the order asked. Permissions already held are not asked again; the system dialog is shown for the
// others only.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.<Permission>create(emitter -> {
            final List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (!isGranted(p)) missing.add(p);
            }
            // Asked for no permissions, this stub completes without emitting, unlike
            // RxPermissions, which throws IllegalArgumentException.
            if (missing.isEmpty()) {
                for (String p : permissions) emitter.onNext(new Permission(p, true));
                emitter.onComplete();
                return;
            }
            final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
            holder[0] = activity.getActivityResultRegistry().register(
                    "rxpermissions#" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        holder[0].unregister();
                        for (String p : permissions) {
                            Boolean answer = result.get(p);
                            // Each Permission here carries only the name and the grant, unlike
                            // RxPermissions, which also reports whether to show a rationale.
                            emitter.onNext(new Permission(p, answer != null ? answer : isGranted(p)));
                        }
                        emitter.onComplete();
                    });
            emitter.setCancellable(() -> holder[0].unregister());
            holder[0].launch(missing.toArray(new String[0]));
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
