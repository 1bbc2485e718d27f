/*
 * Presents the image entries of an archive as document pages. The constructor scans the archive
 * once, keeps only non-directory entries with jpg, jpeg, png or gif extensions, and stores them in
 * natural order of their lower-cased names; page indices then index that list. getPage wraps an
 * entry in an ArchivePage, and freeDocument empties the list and closes the archive. The
 * annotation, signature, seal and save operations are not supported and return fixed values.
 */
package org.melrodex.archive.base;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.melrodex.core.codec.AbstractCodecDocument;
import org.melrodex.core.codec.CodecPageInfo;
import org.melrodex.ui.viewer.AnnotInfo;
import org.melrodex.ui.viewer.SignOutInfo;
import org.emdev.utils.StringUtils;
import org.emdev.common.archives.ArchiveEntry;
import org.emdev.common.archives.ArchiveEntryExtensionFilter;
import org.emdev.common.archives.ArchiveFile;
import org.emdev.common.log.LogContext;
import org.emdev.common.log.LogManager;

/**
 * Document whose pages are the image entries of an archive.
 */
public class ArchiveCodecDocument<ArchiveEntryType extends ArchiveEntry> extends AbstractCodecDocument {

    /**
     * Log context shared with ArchiveCodecContext, which writes its open failures here.
     */
    public static final LogContext LOG = LogManager.root().lctx("Cbx");

    /**
     * Matches entries by file extension; the constructor uses it to decide which entries become
     * pages.
     */
    private static final ArchiveEntryExtensionFilter IMAGE_FILTER = new ArchiveEntryExtensionFilter("jpg", "jpeg", "png",
            "gif");

    /**
     * May be null when opening failed; the document then has no pages.
     */
    private final ArchiveFile<ArchiveEntryType> archive;

    /**
     * Page list in sorted order; filled only by the constructor and cleared by freeDocument.
     */
    private final List<ArchiveEntryType> entries = new ArrayList<ArchiveEntryType>();

    public ArchiveCodecDocument(final ArchiveCodecContext<ArchiveEntryType> context,
            final ArchiveFile<ArchiveEntryType> archive) {
        super(context, context.getContextHandle());
        this.archive = archive;

        // A null archive leaves entries empty, so getPageCount returns 0.
        if (archive != null) {
            // Image entries ordered by their lower-cased names
            final Map<String, ArchiveEntryType> existingEntries = new TreeMap<String, ArchiveEntryType>(StringUtils.NATURAL_COMPARATOR);

            // The archive enumeration is walked once; nothing later re-reads the archive's entry
            // list.
            final Enumeration<ArchiveEntryType> allEntries = archive.entries();
            while (allEntries.hasMoreElements()) {
                final ArchiveEntryType entry = allEntries.nextElement();
                if (entry.isDirectory() || !ArchiveCodecDocument.IMAGE_FILTER.accept(entry)) {
                    continue;
                }
                // Keys are lower-cased, so entries whose names differ only in case collide and the
                // one enumerated later replaces the earlier; for example Page1.jpg and page1.JPG
                // yield one page.
                existingEntries.put(entry.getName().toLowerCase(), entry);
            }

            // TreeMap values come out in comparator order of their keys, which fixes the page
            // numbering.
            this.entries.addAll(existingEntries.values());
        }
    }

    /**
     * Each call builds a new ArchivePage; pages are not cached.
     */
    @Override
    public final ArchivePage<ArchiveEntryType> getPage(final int pageIndex) {
        // Out-of-range indices, including any index on an empty document, yield a page with no
        // entry rather than an exception; with 3 entries, index 3 or -1 gets ArchivePage(null).
        if (pageIndex >= 0 && pageIndex < getPageCount()) {
            return new ArchivePage<ArchiveEntryType>(this.entries.get(pageIndex));
        }
        return new ArchivePage<ArchiveEntryType>(null);
    }

    @Override
    protected void freeDocument() {
        try {
            // The list is cleared first, so getPage stops handing out entries of the archive being
            // closed; a close failure is only logged at debug level.
            this.entries.clear();
            if (this.archive != null) {
                this.archive.close();
            }
        } catch (final IOException ex) {
            if (ArchiveCodecDocument.LOG.isDebugEnabled()) {
                ArchiveCodecDocument.LOG.d("IO error: " + ex.getMessage());
            }
        }
    }

    @Override
    public final int getPageCount() {
        return this.entries.size();
    }

    @Override
    public CodecPageInfo getPageInfo(final int pageIndex) {
        // Page info is read only when the archive allows random access; otherwise null is returned
        // and no entry is read here.
        return this.archive.randomAccessAllowed() ? getPage(pageIndex).getPageInfo() : null;
    }

    /**
     * This and every override below return a constant false, null or 0 without reading the
     * archive, so these operations have no effect on image archives.
     */
    @Override
    public int getannotVObjID(int lPageSeq, long lTransID) {

        return 0;
    }

    @Override
    public String getCertValidJudge(byte[] pCert) {

        return null;
    }

    @Override
    public String verifUserVersionsInfo() {
        return null;
    }

    @Override
    public boolean addP7Data(byte[] data, int dataLen) {
        return false;
    }

    @Override
    public String getP7Data(byte[] data, int nLen, byte[] pin, String type) {
        return null;
    }

    @Override
    public boolean addSealFormOcationModeAddImage(String type, String filePath, long dwTimeSecond, int nSealNum,
            int nSealWidth, int nSealHight, int nAppMode, int nPageNo, byte[] OperatID) {

        return false;
    }

    /**
     * Saving is not supported; the caller always gets false.
     */
    @Override
    public boolean savePDFFile(String OutPath) {

        return false;
    }

    @Override
    public String getimageview(byte[] inData) {
        return null;
    }

    @Override
    public boolean addSealFormOcationModeAnnotation(String showName, String id, long widthHeight, int yXmmPoint,
            int format, int sigIndex, int height, int color, byte[] inputBuffandPagePro, byte[] inPageSeq,
            String formValTexts, int nCheckVal, long nFlage) {

        return false;
    }

    @Override
    public String getP7DataEX(byte[] sha1Data, byte[] pin, int nSealWidth, byte[] userID, long nSealHight) {
        return null;
    }

    @Override
    public boolean addSignOrWriteAnnotation(int sigRegPage, Rect rect, byte[] sealImgData, String sigComment,
            ArrayList<String> sigPermissions) {
        return false;
    }

    @Override
    public boolean addAnnotImage(final int pageno, final int left, final int top, final int width, final int height,
            final byte[] data, final String id, final long nFlage) {
        return false;
    }

    @Override
    public boolean deletAnnotImage(final int pageno, final long id) {
        return false;
    }

    @Override
    public boolean modifyAnnotComment(final int pageno, final long id, final String comment, final String imgData,
            final String subType) {
        return false;
    }

    @Override
    public AnnotInfo getCommentannotInfo(final int pageno, final long id) {
        return null;
    }

    @Override
    public boolean getIsAllowModify(final int pageno, final long id, final String userId) {
        return false;
    }

    /**
     * Certificate inspection is unsupported and returns 0 for any input.
     */
    @Override
    public int getCertType(final byte[] certData) {
        return 0;
    }

    @Override
    public String getAddSealEx(final int nPage, final String strSealName, final byte[] pCertData, final int nLeft,
            final int nTop, final int nWidth, final int nHeight, final long dwSignTime, float nScale,
            final int nSealType, final int strPassCode, final boolean isTwo, final int nVisibleIfValid) {
        return null;
    }

    @Override
    public SignOutInfo addSignOrWriteAnnotation(final int nPage, final String strSealName, final int nLeft,
            final int nTop, final int nWidth, final int nHeight, final byte[] pCertData, final int nVisibleIfValid,
            final byte[] pSealImgData, final String key, final long nBtnId, float nScale, final boolean hide) {
        return null;
    }

    @Override
    public int annotID(final int nPageNo, final long hwBtnId) {
        return 0;
    }

    @Override
    public String getInfoFromP7(final int nSealType, final long isTwo) {
        return null;
    }

    /**
     * Like savePDFFile, reports failure with false.
     */
    @Override
    public boolean saveAsPDFFile(final String FileAsPDFPath) {
        return false;
    }

    @Override
    public String getSearchTextAndGetPos(final String initKey, final int posMode) {
        return null;
    }

    @Override
    public SignOutInfo addsearchTextAndAddOneSeal(final String nSealType, final String strPassCode,
            final int hwBtnId, final int SealUrl, final byte[] strSealName, final byte[] nVisibleIfValid,
            final String isTwo, final int bVisibleIfSeal, long nScale, final int nStrKeyWord, final boolean isSearchOne) {
        return null;
    }

    @Override
    public boolean addSignOrWriteAnnotation(final int nPage, final int nLeft, final int nTop, final int nWidth, final int nHeight, final byte[] nScale) {
        return false;
    }

    @Override
    public boolean addSignOrWriteAnnotation(final int nPage, final String strSealName, final int nLeft, final int nTop, final int nWidth,
            final int nHeight, final byte[] strStoreTime, final int isTwo, final byte[] bVisibleIfSeal, final String hmAnnoSeal, final long bVisibleIfValid) {
        return false;
    }

    /**
     * Always false: no alteration check is made for archives.
     */
    @Override
    public boolean isFileAlert() {
        return false;
    }

    /**
     * Returns 0 for every archive document.
     */
    @Override
    public int docIsBroken() {
        return 0;
    }

    @Override
    public String batchValiAnnotation(int inPage) {
        return null;
    }

    /**
     * No print bitmap is produced for archive pages.
     */
    @Override
    public Bitmap getPrintBit(int page) {
        return null;
    }
}
