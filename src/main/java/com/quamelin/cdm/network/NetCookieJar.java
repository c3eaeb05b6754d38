/*
 * Stores cookies in memory, keyed by host name, and returns the stored list for any request to
 * that same host. Each response merges its cookies into the host's list.
 */
package com.quamelin.cdm.network;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies of each host in memory and sends them back to that host.
 */
public class NetCookieJar implements CookieJar {

    /**
     * The key is url.host() alone. loadForRequest returns the whole list for a host without
     * checking cookie domain, path or expiry.
     */
    private final Map<String, List<Cookie>> cookieStore = new ConcurrentHashMap<>();

    @Override
    public synchronized void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        List<Cookie> old = cookieStore.get(url.host());
        List<Cookie> merged = new ArrayList<>();
        if (old != null) {
            for (Cookie existing : old) {
                boolean replaced = false;
                for (Cookie incoming : cookies) {
                    // A stored cookie is dropped when an incoming one has the same name, domain
                    // and path. For example, old [a=1, b=2] plus incoming [a=3] gives [b=2, a=3],
                    // with the new cookies last.
                    if (incoming.name().equals(existing.name())
                            && incoming.domain().equals(existing.domain())
                            && incoming.path().equals(existing.path())) {
                        replaced = true;
                        break;
                    }
                }
                if (!replaced) {
                    merged.add(existing);
                }
            }
        }
        merged.addAll(cookies);
        // The host's list is replaced by a new list; the old list object is never changed.
        cookieStore.put(url.host(), merged);
    }

    @NonNull
    @Override
    public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        List<Cookie> cookies = cookieStore.get(url.host());
        return cookies != null ? cookies : new ArrayList<>();
    }
}
