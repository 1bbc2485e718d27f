/*
 * Implements AnnotCodec with no document behind it. Every method ignores its arguments and each
 * void method does nothing. The rest return fixed answers: false, 0, null, the shared
 * DEFAULT_INFO, pixel format 1 or ARGB_8888. Callers therefore see an empty document with zero
 * pages, no features and no annotations, and every save, delete or add is reported as failed.
 */
package org.melrodex.annotation;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.melrodex.common.bitmaps.RenderedBitmap;
import org.melrodex.core.codec.CodecPageInfo;
import org.melrodex.core.codec.OutlineLink;
import org.melrodex.ui.viewer.AnnotInfo;
import org.melrodex.ui.viewer.SignInfo;
import org.melrodex.ui.viewer.SignOutInfo;

public class NoOpAnnotCodec implements AnnotCodec {

    /**
     * Built once with (0, 0) and handed out by both getPageInfo and getUnifiedPageInfo, so every
     * caller gets this same instance.
     */
    private static final CodecPageInfo DEFAULT_INFO = new CodecPageInfo(0, 0);

    /**
     * Never raises a file alert.
     */
    @Override
    public boolean isFileAlert() {
        return false;
    }

    @Override
    public void attachPage(ViewState page, PageNode taskHandler) {
    }

    @Override
    public void detachPage(ViewState page) {
    }

    @Override
    public CodecPageInfo getPageInfo(final int pageNum) {
        // pageNum is not checked, so any value, even one beyond the zero page count, gets
        // DEFAULT_INFO.
        return DEFAULT_INFO;
    }

    @Override
    public CodecPageInfo getUnifiedPageInfo() {
        return DEFAULT_INFO;
    }

    @Override
    public void applyPageMeta(PageNode taskHandler, String method) {
    }

    @Override
    public int getPageCount() {
        // Zero pages, so a loop from 0 to the page count never runs its body.
        return 0;
    }

    @Override
    public void recycle() {
    }

    /**
     * The file name is ignored, so later queries still report an empty document.
     */
    @Override
    public void loadDocument(String fileName) {
    }

    @Override
    public int getPixelFormat() {
        // Fixed value returned next to ARGB_8888 from getBitmapConfig; neither depends on any
        // document.
        return 1;
    }

    @Override
    public RenderedBitmap renderRegion(boolean decode, int pageNo, int width, int height, RectF pageSliceBounds) {
        // Always null, so render callers must check the result before using it.
        return null;
    }

    /**
     * The listener is never called, so code waiting on onRegionsReady gets no callback from this
     * class.
     */
    @Override
    public void collectRegions(Page task, final String name, RegionsListener listener) {
    }

    @Override
    public List<OutlineLink> getOutline() {
        // Null rather than an empty list, so callers must check before iterating.
        return null;
    }

    @Override
    public int getCertType(byte[] inArr) {
        return 0;
    }

    @Override
    public String getCertValidJudge(byte[] inArr) {
        return null;
    }

    @Override
    public Bitmap.Config getBitmapConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    @Override
    public boolean isFeatureSupported(int feature) {
        // No feature code is reported as supported.
        return false;
    }

    @Override
    public int isCurAnnotationForSign(int curPageNum, long annotID) {
        return 0;
    }

    @Override
    public String getInfoFromP7(int curPageNum, long annotID) {
        return null;
    }

    @Override
    public boolean getIsAllowModify(int curPageNum, long annotID, String currentUserName) {
        // Refuses modification for any user and annotation.
        return false;
    }

    @Override
    public int docIsBroken() {
        return 0;
    }

    /**
     * No annotation is ever found for any page or ID.
     */
    @Override
    public SignInfo findCurPageAnnotation(int curPageNum, long lRecordIndex) {
        return null;
    }

    @Override
    public ArrayList<Long> findCurPageAllAnnotation(int curPageNum) {
        // Null, not an empty list, so a caller walking the IDs must check first.
        return null;
    }

    @Override
    public AnnotInfo getCommentannotInfo(int curPageNum, long annotID) {
        return null;
    }

    /**
     * Deletes nothing and reports failure, as deletAnnotImage does.
     */
    @Override
    public boolean delectInkAnnotation(int curPageNum, long annotID, String UserName) {
        return false;
    }

    @Override
    public Rect imageRect(int curPageNum, long annotID) {
        return null;
    }

    @Override
    public boolean deletAnnotImage(int curPageNum, long annotID) {
        return false;
    }

    @Override
    public int annotID(int curPageNum, long annotID) {
        return 0;
    }

    @Override
    public String getimageview(byte[] strNumber) {
        return null;
    }

    @Override
    public int getannotVObjID(int curPageNum, long annotID) {
        return 0;
    }

    @Override
    public int verifUserAnnotationFileContent(int curPageNum, long annotID) {
        return 0;
    }

    @Override
    public String batchValiAnnotation(int curPageNum) {
        return null;
    }

    @Override
    public boolean verifUserAnnotationSign(int curPageNum, long annotID) {
        return false;
    }

    @Override
    public String verifUserVersionsInfo() {
        return null;
    }

    /**
     * Nothing is written; both save methods report failure.
     */
    @Override
    public boolean savePDFFile(String path) {
        return false;
    }

    @Override
    public boolean saveAsPDFFile(String path) {
        return false;
    }

    @Override
    public boolean modifyAnnotComment(int curPageNum, long annotID, String currentUser, String currentDate, String pBuf) {
        return false;
    }

    @Override
    public String getSearchTextAndGetPos(String text, int curViewNum) {
        return null;
    }

    /**
     * Parameter names here differ from the interface's, but Java binds them by position and none
     * of them is read.
     */
    @Override
    public String getAddSealEx(int curPageNum, String filePathName, byte[] certData, int OriSealLeft, int OriSealTop,
                               int Width, int Height, long vCurX, float hCurY, int nAngle, int nSealIndex, boolean isVert, int mode) {
        return null;
    }

    @Override
    public boolean addSealFormOcationModeAnnotation(String filePathName, String userName, long sessionID, int nIndex,
                                                    int nPageIndex, int OriFileHeight, int vSVGImgWidth, int hSVGImgHeight,
                                                    byte[] certData, byte[] imageData, String annotID, int model, long signTime) {
        return false;
    }

    @Override
    public boolean addSealFormOcationModeAddImage(String filePathName, String userName, long sessionID, int nIndex,
                                                  int curPageNum, int left, int top, int right, byte[] bottom) {
        return false;
    }

    /**
     * Both strings are ignored and no seal file is opened.
     */
    @Override
    public void openSealFile(String filePathName, String thumbify) {
    }

    /**
     * Each addSignOrWriteAnnotation overload adds nothing: this one returns null and the boolean
     * ones return false.
     */
    @Override
    public SignOutInfo addSignOrWriteAnnotation(int curPageNum, String filePathName, int OriSealLeft, int OriSealTop,
                                                int Width, int Height, byte[] SVGDrawData, int mode, byte[] imageData, String certData,
                                                long userID, float vCurX, boolean hCurY) {
        return null;
    }

    @Override
    public boolean addSignOrWriteAnnotation(int nPageIndex, Rect rect, byte[] image, String text, ArrayList<String> list) {
        return false;
    }

    @Override
    public SignOutInfo addsearchTextAndAddOneSeal(String curPageNum, String filePathName, int OriSealLeft, int OriSealTop,
                                                  byte[] SVGImage, byte[] SVGDrawData, String position, int userType,
                                                  long signTime, int nSealIndex, boolean hCurY) {
        // Returns null, so no SignOutInfo reaches callers.
        return null;
    }

    @Override
    public boolean addSignOrWriteAnnotation(int nPageIndex, int OriSealLeft, int OriSealTop, int Width, int Height,
                                            byte[] SVGDrawData) {
        return false;
    }

    @Override
    public boolean addSignOrWriteAnnotation(int nPageIndex, String filePathName, int OriSealLeft, int OriSealTop,
                                            int Width, int Height, byte[] SVGDrawData, int nSealIndex, byte[] certData,
                                            String position, long signTime) {
        return false;
    }

    @Override
    public Bitmap getPrintBit(int curPageNum) {
        return null;
    }

    @Override
    public boolean addAnnotImage(int nPageIndex, int OriSealLeft, int OriSealTop, int Width, int Height,
                                 byte[] SVGImage, String filePathName, long userName) {
        return false;
    }

    /**
     * Each signature-data method returns null or false, so no signed data is produced or added.
     */
    @Override
    public String getP7Data(byte[] hashData, int hashMode, byte[] certData, String certSign) {
        return null;
    }

    @Override
    public String getP7DataEX(byte[] hashData, byte[] certData, int mod, byte[] certSign, long signTime) {
        return null;
    }

    @Override
    public boolean addP7Data(byte[] signedData, int len) {
        return false;
    }
}
