package com.fenmevo.tool;

import java.util.Locale;

/**
 * File kinds by the name's extension, in any case.
 */
public class FileTypeUtils {

    public static boolean isPDFFileType(String path) {
        return "pdf".equals(extension(path));
    }

    /** Word documents: .doc and .docx. */
    public static boolean isDocFileType(String path) {
        String ext = extension(path);
        return "doc".equals(ext) || "docx".equals(ext);
    }

    static String extension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
