// Stand-in for Cicerone 5.x (ru.terrakok.cicerone; not served by the registry): written from this project's callers.
package ru.terrakok.cicerone.result;

/** Receives the data another screen sends back through {@link ru.terrakok.cicerone.Router#sendResult}. */
public interface ResultListener {
    void onResult(Object resultData);
}
