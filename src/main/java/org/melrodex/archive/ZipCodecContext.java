/*
 * Supplies ZIP archives to the shared archive codec: openArchive wraps the given file in a
 * ZipArchive, whose image entries the base class lists as pages.
 */
package org.melrodex.archive;

import java.io.File;
import java.io.IOException;

import org.melrodex.archive.base.ArchiveCodecContext;
import org.emdev.common.archives.ArchiveFile;
import org.emdev.common.archives.zip.ZipArchive;
import org.emdev.common.archives.zip.ZipArchiveEntry;

/**
 * Codec context for ZIP based archives.
 */
public class ZipCodecContext extends ArchiveCodecContext<ZipArchiveEntry> {

    @Override
    public ArchiveFile<ZipArchiveEntry> openArchive(final File file, final String password) throws IOException {
        return new ZipArchive(file);
    }
}
