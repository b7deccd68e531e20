/*
 * Stores messages with their argument arrays in a synchronized list that any thread can add to.
 */
package ch.tkl.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helper class that offers message management
 */
public class MessageCollector {

    private List<MessageEntry> messages = Collections.synchronizedList(new ArrayList<>());

    public void addMessage(String message, Object... args) {
        messages.add(new MessageEntry(message, args));
    }

    public List<MessageEntry> getMessages() {
        // Copying iterates the list, so it holds the list's lock to give a consistent snapshot
        // while other threads add.
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }
}
