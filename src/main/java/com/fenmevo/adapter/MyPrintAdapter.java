/*
 * Prints a list of bitmaps as a PDF through the Android print framework, one bitmap per page.
 * onLayout builds the document, fixes the page size and reports the page count. onWrite then draws
 * each requested page with drawPage and writes the result to the output descriptor. mPdfDocument
 * is shared by the two calls and is closed and cleared at the end of every write.
 */
package com.fenmevo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class MyPrintAdapter extends PrintDocumentAdapter {
	private Context context;
	/**
	 * The bitmap for page i is mlist.get(i), so the list needs at least totalpages entries.
	 */
	private List<Bitmap> mlist;
	/**
	 * This is the page count reported in onLayout and the loop bound in onWrite. A value of zero
	 * or less makes layout fail.
	 */
	private int totalpages = 1;
	private int pageHeight;
	private int pageWidth;
	private PdfDocument mPdfDocument;
	
	public MyPrintAdapter(Context context,List<Bitmap> mlist,int totalpages){
		this.context = context;
		this.mlist = mlist;
		this.totalpages = totalpages;
	}
	
	private void drawPage(PdfDocument.Page page, int pagenumber) {
        Canvas canvas = page.getCanvas();
        
        if(null!=mlist){
        	Paint paint = new Paint();
        	Bitmap bmp = mlist.get(pagenumber);
        	int xwidth  = bmp.getWidth();
        	bmp.getHeight();
        	// scale uniformly so the bitmap fills the page width
        	float xscale = ((float) pageWidth) / xwidth;
        	Matrix matrix = new Matrix();
        	// The same factor on both axes keeps the aspect ratio. For example, a 595-point page
        	// and a 1190-pixel-wide bitmap give 0.5, so a 1600-pixel-tall bitmap becomes 800
        	// points tall, and anything below the page height falls off the page.
        	matrix.postScale(xscale, xscale);
        	canvas.drawBitmap(bmp, matrix, paint);
        }
    }
	
	private boolean pageInRange(PageRange[] pageRanges, int page)
	{
	    // Page numbers are zero-based and ranges are inclusive. With ranges 0–1 and 4–4, page 3
	    // gives false and page 4 gives true.
	    for (int i = 0; i<pageRanges.length; i++)
	    {
	        if ((page >= pageRanges[i].getStart()) && (page <= pageRanges[i].getEnd())) 
	            return true;
	    }
	    return false;        
	}

	@SuppressLint("NewApi")
	@Override
	public void onLayout(PrintAttributes oldAttributes,
			PrintAttributes newAttributes, CancellationSignal cancellationSignal,
			LayoutResultCallback callback, Bundle bundle) {
		
		// A fresh document is made on each layout pass. onWrite fills, writes and closes it, and
		// starts a new one if a later write comes without another layout pass.
		mPdfDocument = new PrintedPdfDocument(context, newAttributes);
		
		newAttributes.getMediaSize();
		// Both sizes come from ISO A4 whatever media was chosen. Mils are thousandths of an inch,
		// so times 72 over 1000 gives truncated points; for example, 8000 mils gives 576.
		pageHeight =  PrintAttributes.MediaSize.ISO_A4.getHeightMils()*72/1000;
		newAttributes.getMediaSize();
		pageWidth =  PrintAttributes.MediaSize.ISO_A4.getWidthMils()*72/1000;
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        
        if (totalpages > 0) 
        {
            PrintDocumentInfo info = new PrintDocumentInfo
                    .Builder("print view.pdf")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(totalpages)
                    .build();
            // Passing true marks the layout as changed, so the framework asks for a new write.
            callback.onLayoutFinished(info, true);
        } 
        else
        {
            callback.onLayoutFailed("Page count is zero.");
        }

	}

	@Override
	public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
			CancellationSignal cancellationSignal, WriteResultCallback callback) {
		
		if (mPdfDocument == null) {
			mPdfDocument = new PdfDocument();
		}
		// Only pages inside the requested ranges are started, so the written PDF holds just those
		// pages.
		for(int i=0; i<totalpages; i++)
		{
			if (pageInRange(pages, i))
			{
				PdfDocument.PageInfo newPage = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i).create();
	            PdfDocument.Page page = mPdfDocument.startPage(newPage);

	            // Cancellation is checked after the page is started, and the open document is
	            // closed and cleared before returning.
	            if (cancellationSignal.isCanceled()) {
	                callback.onWriteCancelled();
	                mPdfDocument.close();
	                mPdfDocument = null;
	                return;
	            }
	            drawPage(page, i);
	            mPdfDocument.finishPage(page);
			}
		}

        try {
        	mPdfDocument.writeTo(new FileOutputStream(destination.getFileDescriptor()));
        } catch (IOException e) {
            callback.onWriteFailed(e.toString());
            return;
        } finally {
            mPdfDocument.close();
            mPdfDocument = null;
        }
        callback.onWriteFinished(pages);
	}
}
