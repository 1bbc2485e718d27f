/*
 * Declares what a document backend provides to the viewer: loading and saving a document, page
 * sizes and region rendering, and finding, checking, editing and adding annotations, seals and
 * signatures together with certificate data. Most annotation calls are keyed by a page number plus
 * a long annotation ID. Results that can come later are delivered through the two nested listener
 * interfaces rather than returned. Because it extends CodecFeatures, the same object also answers
 * feature-support queries.
 */
package org.melrodex.annotation;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.melrodex.common.bitmaps.RenderedBitmap;
import org.melrodex.core.codec.CodecFeatures;
import org.melrodex.core.codec.CodecPage;
import org.melrodex.core.codec.CodecPageInfo;
import org.melrodex.core.codec.OutlineLink;
import org.melrodex.ui.viewer.AnnotInfo;
import org.melrodex.ui.viewer.SignInfo;
import org.melrodex.ui.viewer.SignOutInfo;

public interface AnnotCodec extends CodecFeatures {
    /**
     * Returns nothing, so whether the file opened cannot be read from this call itself.
     */
    public void loadDocument(String fileName);

    public boolean isFileAlert();

    public CodecPageInfo getPageInfo(int pageNum);    //根据页数获取页信息

    public void applyPageMeta(PageNode taskHandler, String method);

    /**
     * Paired with detachPage, which is passed only the ViewState and not the PageNode.
     */
    public void attachPage(ViewState page, PageNode taskHandler);

    public void detachPage(ViewState page);

    public CodecPageInfo getUnifiedPageInfo();

    public int getPageCount();

    public void recycle();

    public int getPixelFormat();

    public Bitmap.Config getBitmapConfig();

    /**
     * Draws the part of page pageNo given by rect into a bitmap of width by height pixels. The
     * result may be null, as the no-op implementation shows, so callers need a null check.
     */
    public RenderedBitmap renderRegion(boolean decode, int pageNo, int width, int height, RectF rect);

    /**
     * Returns nothing; the regions found reach the caller through RegionsListener.onRegionsReady
     * together with the Page they were collected for, so the answer can arrive after this call.
     */
    void collectRegions(final Page task, final String name, RegionsListener listener);

    public int getCertType(byte[] certData);                      //得到证书类型

    public String getCertValidJudge(byte[] certData);

    public int isCurAnnotationForSign(int pageNum, long annotID);    //是否是签章

    public String getInfoFromP7(int pageNum, long annotID);    //得到证书信息

    public boolean getIsAllowModify(int pageNum, long annotID, String userName);      //得到权限位信息

    public int docIsBroken();

    public SignInfo findCurPageAnnotation(int curPageNum, long annotID);

    /**
     * Lists annotation IDs as Long values, matching the long annotID taken by the per-page lookups
     * around it.
     */
    public ArrayList<Long> findCurPageAllAnnotation(int curPageNum);

    public List<OutlineLink> getOutline();

    public AnnotInfo getCommentannotInfo(int curPageNum, long annotID);

    public boolean delectInkAnnotation(int curPageNum, long annotID, String userName);

    public Rect imageRect(int curPageNum, long annotID);

    public boolean deletAnnotImage(int curPageNum, long annotID);

    public int annotID(int curPageNum, long annotID);

    public String getimageview(byte[] nameList);

    public int getannotVObjID(int curPageNum, long annotID);

    /**
     * Returns an int status, while verifUserAnnotationSign returns a plain boolean for the same
     * page and annotation.
     */
    public int verifUserAnnotationFileContent(int curPageNum, long annotID);

    //批量校验PDF签章
    public String batchValiAnnotation(int curPageNum);

    public boolean verifUserAnnotationSign(int curPageNum, long annotID);

    public String verifUserVersionsInfo();

    public boolean savePDFFile(String fileName);

    public boolean saveAsPDFFile(String fileName);

    public boolean modifyAnnotComment(int curPageNum, long annotID, String currentUser, String currentDate, String comment);//修改注释

    public String getSearchTextAndGetPos(String searchText, int curViewNum);

    public String getAddSealEx(int curPageNum, String sealFileName, byte[] certData, int OriSealLeft, int OriSealTop, int Width,
                               int Height, long ddXStart, float ddYStart, int RotorPos, int offsetX, boolean verticalOffset,
                               int userAnnotType);

    public boolean addSealFormOcationModeAnnotation(String sealFileName, String userName, long sessionID, int nSealIndex, int curPageNum, int rotation,
                                                    int dpiType, int threshold, byte[] certData, byte[] imageData, String position,
                                                    int userAnnotType, long signTime);

    public boolean addSealFormOcationModeAddImage(String SVGFile, String AnnotCreator, long TimeIssued, int curPageNum, int sealAreaLeft, int sealAreaTop,
                                                  int sealAreaWidth, int sealAreaHeight, byte[] certData);

    public void openSealFile(String certData, String password);

    /**
     * Four overloads share this name; only this one returns a SignOutInfo, and the other three
     * report success as a boolean.
     */
    public SignOutInfo addSignOrWriteAnnotation(int curPageNum, String filePathName, int OriSealLeft, int OriSealTop, int Width, int Height,
                                                byte[] certData, int nSealIndex, byte[] imageData, String position,
                                                long signTime, float vCrossStep, boolean isVertical);

    public boolean addSignOrWriteAnnotation(int curPageNum, Rect rect, byte[] certData, String creator, ArrayList<String> digArr);

    public SignOutInfo addsearchTextAndAddOneSeal(String sealFilePath, String userName, int curPageNum, int nSealIndex, byte[] certData,
                                                  byte[] SVGImage, String position, int userAnnotType, long signTime, int offset, boolean isVertical);

    public boolean addSignOrWriteAnnotation(int nPageIndex, String filePathName, int OriSealLeft, int OriSealTop,
                                            int Width, int Height, byte[] SVGDrawData, int nSealIndex, byte[] certData,
                                            String position, long signTime);

    /**
     * Gives the area as four edge coordinates plus drawing data, with no certificate, creator or
     * time.
     */
    public boolean addSignOrWriteAnnotation(int nPageIndex, int l11, int t11, int r11, int b11,
                                            byte[] SVGDrawData);

    public Bitmap getPrintBit(int curPageNum);

    public boolean addAnnotImage(int nPageIndex, int left, int top, int right, int bottom,
                                 byte[] svgpathbig, String AnnotCreator, long TimeIssued);

    /**
     * Both getP7Data variants return their result as a String, while addP7Data below takes raw
     * signature bytes and a hash mode.
     */
    public String getP7Data(byte[] hashData, int hashMode, byte[] certData, String addSeal);

    public String getP7DataEX(byte[] hashData, byte[] certData, int hashmode, byte[] certChain, long signtime);

    public boolean addP7Data(byte[] signData, int hashMode);

    /**
     * Callback for a finished render: the page, its bitmap, the target rectangle and the crop
     * rectangle used.
     */
    public interface PageRenderListener {
        void onPageRendered(CodecPage codecPage, RenderedBitmap bitmap, Rect targetRect, RectF cropRect);
    }

    /**
     * Receiver for collectRegions; the Page passed back lets one listener tell apart results for
     * several pages.
     */
    public interface RegionsListener {
        void onRegionsReady(Page task, List<? extends RectF> regions);
    }
}
