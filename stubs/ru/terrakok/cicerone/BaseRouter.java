// Stand-in for Cicerone 5.x (ru.terrakok.cicerone; not served by the registry): written from this project's callers.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/** Base of routers: sends command batches to the navigator through its command buffer. */
public abstract class BaseRouter {
    private final CommandBuffer commandBuffer = new CommandBuffer();

    CommandBuffer getCommandBuffer() {
        return commandBuffer;
    }

    /** Sends the commands as one batch; they wait if no navigator is set yet. */
    protected void executeCommands(Command... commands) {
        commandBuffer.executeCommands(commands);
    }
}
