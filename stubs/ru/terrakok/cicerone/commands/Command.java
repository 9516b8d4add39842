// Stand-in for Cicerone 5.x (ru.terrakok.cicerone; not served by the registry): written from this project's callers.
package ru.terrakok.cicerone.commands;

/** A navigation command that a {@link ru.terrakok.cicerone.Navigator} applies. */
public interface Command {
}
