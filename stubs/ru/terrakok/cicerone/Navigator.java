// Stand-in for Cicerone 5.x (ru.terrakok.cicerone; not served by the registry): written from this project's callers.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/** Applies navigation commands to the UI (fragments, activities). */
public interface Navigator {
    void applyCommands(Command[] commands);
}
