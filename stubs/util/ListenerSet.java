// Stand-in for ExoPlayer ListenerSet (library not available here): queued events are handed to every listener on flush.
package util;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

import events.ListenerEvent;

public class ListenerSet {
    public final CopyOnWriteArraySet<ListenerHolder> listeners = new CopyOnWriteArraySet<>();
    public final IterationFinishedEvent iterationFinishedEvent;
    public boolean released;
    private final ArrayDeque<Runnable> queuedEvents = new ArrayDeque<>();

    public ListenerSet(IterationFinishedEvent iterationFinishedEvent) {
        this.iterationFinishedEvent = iterationFinishedEvent;
    }

    public void add(Object listener) {
        if (!released) {
            listeners.add(new ListenerHolder(listener));
        }
    }

    public void queueEvent(int eventFlag, ListenerEvent event) {
        for (ListenerHolder holder : listeners) {
            queuedEvents.add(() -> {
                if (!holder.released) {
                    holder.flagsBuilder.add(eventFlag);
                    holder.needsIterationFinishedEvent = true;
                    event.invoke(holder.listener);
                }
            });
        }
    }

    public void flushEvents() {
        while (!queuedEvents.isEmpty()) {
            queuedEvents.poll().run();
        }
        // Iteration-finished events go out directly at the end of each flush, whereas ExoPlayer
        // sends them through its handler as a message.
        for (ListenerHolder holder : listeners) {
            if (!holder.released && holder.needsIterationFinishedEvent) {
                Object flags = holder.flagsBuilder.build();
                holder.flagsBuilder = new FlagSetBuilder();
                holder.needsIterationFinishedEvent = false;
                iterationFinishedEvent.invoke(holder.listener, flags);
            }
        }
    }
}
