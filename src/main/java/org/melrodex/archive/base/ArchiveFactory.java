/*
 * Declares the single hook that archive codec contexts implement to open an archive file.
 */
package org.melrodex.archive.base;

import java.io.File;
import java.io.IOException;

import org.emdev.common.archives.ArchiveEntry;
import org.emdev.common.archives.ArchiveFile;

public interface ArchiveFactory<ArchiveEntryType extends ArchiveEntry> {

    /**
     * May throw IOException; openDocument catches it and falls back to an empty document.
     */
    ArchiveFile<ArchiveEntryType> openArchive(File fileName, String password) throws IOException;

}
