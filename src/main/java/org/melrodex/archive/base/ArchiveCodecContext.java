/*
 * Turns a file path into an archive document: openDocument asks the subclass's openArchive for an
 * archive and wraps it, and any IOException yields a document with no pages instead of an error.
 */
package org.melrodex.archive.base;

import java.io.File;
import java.io.IOException;

import org.melrodex.MelroDexLibraryLoader;
import org.melrodex.core.codec.AbstractCodecContext;
import org.melrodex.core.codec.CodecDocument;
import org.emdev.common.archives.ArchiveEntry;
import org.emdev.common.archives.ArchiveFile;

/**
 * Base codec context for image archives.
 */
public abstract class ArchiveCodecContext<ArchiveEntryType extends ArchiveEntry> extends AbstractCodecContext implements ArchiveFactory<ArchiveEntryType> {

    /**
     * Type code passed to the base context constructor; every archive subclass shares it.
     */
    public static final int ARCHIVE_TYPE = 6;
    static {
        // Runs once when the class is first initialised, before any context is created.
        MelroDexLibraryLoader.load();
    }

    protected ArchiveCodecContext() {
        super(ARCHIVE_TYPE);
    }

    @Override
    public CodecDocument openDocument(final String fileName, final String password) {
        try {
            final ArchiveFile<ArchiveEntryType> file = openArchive(new File(fileName), password);
            return new ArchiveCodecDocument<ArchiveEntryType>(this, file);
        } catch (final IOException ex) {
            if (ArchiveCodecDocument.LOG.isDebugEnabled()) {
                ArchiveCodecDocument.LOG.d("IO error: " + ex.getMessage());
            }
        }
        // Falls back to an empty document when the archive cannot be opened
        return new ArchiveCodecDocument<ArchiveEntryType>(this, null);
    }
}
