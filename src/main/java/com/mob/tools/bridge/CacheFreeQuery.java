/*
 * Calling execute runs the bridge's "gcfre" call with the given arguments and returns the
 * converted result cast to a string map.
 */
package com.mob.tools.bridge;

import java.util.HashMap;

class CacheFreeQuery extends ReflectionBridge.Command {

    final ReflectionBridge bridge;

    CacheFreeQuery(ReflectionBridge bridge, Object... objects) {
        // Command is an inner class of ReflectionBridge, so its constructor needs this enclosing
        // bridge.
        bridge.super(objects);
        this.bridge = bridge;
    }

    //调用"gcfre"并将结果转为Map
    HashMap<String, String> getCacheFreeMap(Object[] objs) {
        return (HashMap<String, String>) toObject(bridge.__invoke("gcfre", objs));
    }

    @Override
    Object execute(Object[] objs) {
        return getCacheFreeMap(objs);
    }

}
