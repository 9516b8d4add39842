// Stand-in for Cicerone 5.x (ru.terrakok.cicerone; not served by the registry): written from this project's callers.
package ru.terrakok.cicerone;

import java.util.ArrayDeque;
import java.util.Queue;

import ru.terrakok.cicerone.commands.Command;

/**
 * Hands command batches to the navigator that is set. While none is set, the batches wait in order
 * and are applied as soon as one is set. Used from the main thread, like the fragment manager.
 */
final class CommandBuffer implements NavigatorHolder {
    private Navigator navigator;
    private final Queue<Command[]> pending = new ArrayDeque<>();

    @Override
    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        // A command applied here may remove the navigator again; the rest then keeps waiting.
        while (this.navigator != null && !pending.isEmpty()) {
            this.navigator.applyCommands(pending.poll());
        }
    }

    @Override
    public void removeNavigator() {
        navigator = null;
    }

    void executeCommands(Command[] commands) {
        if (navigator != null) {
            navigator.applyCommands(commands);
        } else {
            pending.add(commands);
        }
    }
}
