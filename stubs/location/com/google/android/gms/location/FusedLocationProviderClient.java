// Stand-in for play-services-location's FusedLocationProviderClient, backed by the Android LocationManager
// (whose providers and last known locations Robolectric's ShadowLocationManager can set).
// getCurrentLocation answers with the newest last known location of the providers the priority allows
// (GPS then network for PRIORITY_HIGH_ACCURACY) when one is at most 30 s old; otherwise it asks the first
// enabled provider for one fix and answers with it, or with the newest older fix (or null, as the fused API
// does) after 30 s or when no provider is enabled. The task fails with the SecurityException when location
// permission is missing, and is cancelled through the CancellationToken.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Answers getCurrentLocation from a single LocationManager provider, using either a recent last
 * known fix or one new fix. Unlike the fused provider, which blends GPS, Wi-Fi, cell and sensor
 * data, it never combines sources.
 */
public class FusedLocationProviderClient {
    private static final long FRESH_NANOS = 30_000_000_000L;
    private static final long TIMEOUT_MILLIS = 30_000L;

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        TaskCompletionSource<Location> result = cancellationToken != null
                ? new TaskCompletionSource<>(cancellationToken) : new TaskCompletionSource<>();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            List<String> providers = providers(manager, priority);
            Location newest = null;
            for (String provider : providers) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (newest == null || known.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
                    newest = known;
                }
            }
            if (newest != null && SystemClock.elapsedRealtimeNanos() - newest.getElapsedRealtimeNanos() <= FRESH_NANOS) {
                result.trySetResult(newest);
                return result.getTask();
            }
            String provider = null;
            for (String candidate : providers) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(candidate) && manager.isProviderEnabled(candidate)) {
                    provider = candidate;
                    break;
                }
            }
            if (provider == null) {
                result.trySetResult(newest);
                return result.getTask();
            }
            requestOneFix(manager, provider, newest, result, cancellationToken);
        } catch (SecurityException e) {
            result.trySetException(e);
        }
        return result.getTask();
    }

    private static void requestOneFix(LocationManager manager, String provider, Location fallback,
            TaskCompletionSource<Location> result, CancellationToken cancellationToken) {
        Handler main = new Handler(Looper.getMainLooper());
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                manager.removeUpdates(this);
                result.trySetResult(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        Runnable timeout = () -> {
            manager.removeUpdates(listener);
            result.trySetResult(fallback);
        };
        manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
        main.postDelayed(timeout, TIMEOUT_MILLIS);
        result.getTask().addOnCompleteListener(task -> main.removeCallbacks(timeout));
        if (cancellationToken != null) {
            cancellationToken.onCanceledRequested(() -> {
                manager.removeUpdates(listener);
                main.removeCallbacks(timeout);
            });
        }
    }

    private static List<String> providers(LocationManager manager, int priority) {
        List<String> order = priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                : priority == 105
                ? Arrays.asList(LocationManager.PASSIVE_PROVIDER)
                : Arrays.asList(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER);
        List<String> present = new ArrayList<>();
        List<String> all = manager.getAllProviders();
        for (String provider : order) {
            if (all.contains(provider)) {
                present.add(provider);
            }
        }
        return present;
    }
}
