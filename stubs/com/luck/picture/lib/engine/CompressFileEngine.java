// Stand-in for PictureSelector 3.x (not served): CompressFileEngine, a marker; picked files are
// handed back uncompressed (compressPath stays null and callers fall back to the real path).
package com.luck.picture.lib.engine;

public interface CompressFileEngine {
}
