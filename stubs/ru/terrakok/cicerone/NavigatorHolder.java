// Stand-in for Cicerone 5.x (ru.terrakok.cicerone; not served by the registry): written from this project's callers.
package ru.terrakok.cicerone;

/** Where the current screen's navigator is set while it is active and removed when it is not. */
public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
