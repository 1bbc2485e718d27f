package com.nornedex.app.event;

/**
 * Has no fields or methods; an instance carries only its type.
 */
public class EmptyBean {}
