/*
 * Holds one shared instance that, once init gets a context and a listener, registers a
 * default-network callback and reports connectivity changes to that listener. Gains and losses of
 * the default network both pass through notifyChange, which remembers the last reported state and
 * drops repeats, so the listener hears only transitions; the first event is always reported. The
 * query methods read the system connectivity and telephony services through the stored context and
 * return false, -1 or an empty string before init or when a service is missing.
 */
package com.selravo.im.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络信息中心：当前网络的连接状态、类型和运营商，网络变化时通知监听者
 */
public class NetworkInfoCenter {

    public interface INetworkChangeListener {
        void onNetworkChange(boolean connected, int networkType, int ipType, String networkID);
    }

    private static final NetworkInfoCenter INSTANCE = new NetworkInfoCenter();

    private Context context;
    private INetworkChangeListener listener;
    /**
     * Null until the first report, so that report goes out whatever its value; after that it holds
     * the last reported connected state.
     */
    private Boolean lastConnected;

    public static NetworkInfoCenter getInstance() {
        return INSTANCE;
    }

    public void init(Context context, INetworkChangeListener listener) {
        this.context = context;
        this.listener = listener;
        ConnectivityManager cm = connectivity();
        if (cm != null) {
            cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    notifyChange(true);
                }

                @Override
                public void onLost(Network network) {
                    // A lost network does not by itself mean being offline, so the active network
                    // is queried instead of reporting false.
                    notifyChange(isNetworkConnected());
                }
            });
        }
    }

    private void notifyChange(boolean connected) {
        // Only a change of the connected state is worth a reconnect or a disconnect.
        if (lastConnected != null && lastConnected == connected) {
            return;
        }
        lastConnected = connected;
        if (listener != null) {
            // Only the connected flag and network type are filled in; the ip type is passed as 0
            // and the network id as null.
            listener.onNetworkChange(connected, getNetworkType(), 0, null);
        }
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = connectivity();
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public int getNetworkType() {
        ConnectivityManager cm = connectivity();
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Returns the ConnectivityManager type constant of the active network, for example
        // TYPE_WIFI, or -1 when no network is active.
        return info == null ? -1 : info.getType();
    }

    public boolean isUseVpn() {
        ConnectivityManager cm = connectivity();
        if (cm == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public String getProviderName() {
        TelephonyManager tm = telephony();
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public String getProviderCode() {
        TelephonyManager tm = telephony();
        return tm == null ? "" : tm.getNetworkOperator();
    }

    public String getProviderCountry() {
        TelephonyManager tm = telephony();
        return tm == null ? "" : tm.getNetworkCountryIso();
    }

    private ConnectivityManager connectivity() {
        return context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private TelephonyManager telephony() {
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
