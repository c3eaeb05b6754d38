/*
 * Resolves host names for OkHttp with the platform resolver and reorders the result so that IPv4
 * addresses come before IPv6 ones. A NullPointerException during lookup is rethrown as an
 * UnknownHostException that keeps the original exception as its cause, which is the failure type
 * the Dns interface declares.
 */
package com.quamelin.cdm.network;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class NetworkDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            InetAddress[] addressArray = InetAddress.getAllByName(hostname);
            List<InetAddress> addressList = new ArrayList<>();
            // IPv4 addresses go to the front so they are tried first
            for (InetAddress item : addressArray) {
                if (item instanceof Inet4Address) {
                    // Inserting at index 0 reverses the IPv4 order: IPv4 addresses A then B end up
                    // as [B, A, then the IPv6 entries].
                    addressList.add(0, item);
                } else {
                    addressList.add(item);
                }
            }
            return addressList;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
