package org.melrodex.data.model;

/**
 * One seal listed in a {@link SealFullInfo}; nothing reads its fields yet.
 */
public class BookMetadata {
}
