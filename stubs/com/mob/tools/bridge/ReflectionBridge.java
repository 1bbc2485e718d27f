// Stand-in for MobTools' ReflectionBridge (not served): named commands run by __invoke; a command's handler is registered by name.
package com.mob.tools.bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectionBridge {
    public interface Handler {
        Object handle(Object[] args);
    }

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    public void register(String name, Handler handler) {
        handlers.put(name, handler);
    }

    /** Runs the handler registered under name; null when there is none. */
    Object __invoke(String name, Object[] args) {
        Handler h = handlers.get(name);
        return h == null ? null : h.handle(args);
    }

    abstract class Command {
        final Object[] objects;

        Command(Object... objects) {
            this.objects = objects;
        }

        abstract Object execute(Object[] objs);

        Object run() {
            return execute(objects);
        }

        Object toObject(Object value) {
            return value;
        }

        Boolean toBoolean(Object value) {
            if (value instanceof Boolean) return (Boolean) value;
            return value != null && Boolean.parseBoolean(String.valueOf(value));
        }
    }
}
