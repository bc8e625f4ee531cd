/*
 * Describes the active network for error reports as plain strings: its IPv4 address, and its
 * transport with whether the system has validated internet access. Both methods ask
 * ConnectivityManager for the active network and fall back to a fixed string when the service, the
 * network or its properties are absent.
 */
package com.q2.q2_ui_components.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.net.Inet4Address;

/** What the device's network looks like, for error reports. */
public final class Device {

    /**
     * Only static helpers, so no instances are made.
     */
    private Device() {
    }

    /** The IPv4 address of the active network, or "Unknown". */
    public static String getDeviceIpAddress(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        LinkProperties properties = network == null ? null : cm.getLinkProperties(network);
        if (properties != null) {
            // The first IPv4 address in link order is returned and IPv6 addresses are skipped, so
            // a network that has only IPv6 addresses gives "Unknown".
            for (LinkAddress address : properties.getLinkAddresses()) {
                if (address.getAddress() instanceof Inet4Address) {
                    return address.getAddress().getHostAddress();
                }
            }
        }
        return "Unknown";
    }

    /** The active network's transport (wifi, cellular, ...) and whether it reaches the internet. */
    public static String getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        if (caps == null) {
            return "No active network";
        }
        // Transports are checked in the order wifi, cellular, ethernet, so a network reporting
        // both wifi and cellular gives "wifi".
        String transport = caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "wifi"
                : caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "cellular"
                : caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ? "ethernet" : "other";
        // For example, a cellular network that has not passed validation gives "cellular, not
        // validated".
        return transport + (caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ? ", validated" : ", not validated");
    }
}
