// Stand-in for Cicerone 5.x (ru.terrakok.cicerone; not served by the registry): written from this project's callers.
package ru.terrakok.cicerone.commands;

/** Closes the current screen (the activity when the chain is empty). */
public class Back implements Command {
}
