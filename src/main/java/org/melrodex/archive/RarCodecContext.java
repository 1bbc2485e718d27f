/*
 * Opens RAR archives for the shared archive codec by building a RarArchive over the given file;
 * the base class then turns its image entries into pages.
 */
package org.melrodex.archive;

import java.io.File;
import java.io.IOException;

import org.melrodex.archive.base.ArchiveCodecContext;
import org.emdev.common.archives.ArchiveFile;
import org.emdev.common.archives.rar.RarArchive;
import org.emdev.common.archives.rar.RarArchiveEntry;

/**
 * Codec context for RAR based archives.
 */
public class RarCodecContext extends ArchiveCodecContext<RarArchiveEntry> {

    @Override
    public ArchiveFile<RarArchiveEntry> openArchive(final File file, final String password) throws IOException {
        return new RarArchive(file, false);
    }
}
