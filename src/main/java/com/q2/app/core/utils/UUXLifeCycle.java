package com.q2.app.core.utils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/** The pages the online-banking site has loaded in this process, the latest last (at most 50). */
public class UUXLifeCycle {

    private static final int MAX_URLS = 50;
    private static final UUXLifeCycle INSTANCE = new UUXLifeCycle();

    private final Deque<String> loadedURLs = new ArrayDeque<>();

    public static UUXLifeCycle getInstance() {
        return INSTANCE;
    }

    public synchronized void pushLoadedURL(String url) {
        if (loadedURLs.size() == MAX_URLS) {
            loadedURLs.removeFirst();
        }
        loadedURLs.addLast(url);
    }

    public synchronized List<String> getLoadedURLs() {
        return new ArrayList<>(loadedURLs);
    }
}
