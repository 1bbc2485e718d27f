/*
 * Calling execute passes its arguments to the bridge's "dvenbl" call and returns the result
 * converted by toBoolean.
 */
package com.mob.tools.bridge;

//查询enabled
class EnabledQuery extends ReflectionBridge.Command {

    final ReflectionBridge bridge;

    EnabledQuery(ReflectionBridge bridge, Object... objects) {
        // This qualified super call supplies the enclosing bridge that the inner Command class
        // requires.
        bridge.super(objects);
        this.bridge = bridge;
    }

    Boolean isEnabled(Object[] objs) {
        return toBoolean(bridge.__invoke("dvenbl", objs));
    }

    @Override
    Object execute(Object[] objs) {
        return isEnabled(objs);
    }

}
