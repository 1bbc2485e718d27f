/*
 * Converts a .docx into a PDF in the same folder as the document, on an AsyncTask. docxText pulls
 * the paragraph text out of the zip's word/document.xml. writePdf lays that text out with a
 * StaticLayout and cuts the layout into page-high bitmaps. The background step returns a
 * two-element array of path and error, with exactly one of them set, and onPostExecute turns it
 * into the callback's flag and string on the main thread. An exception in reading, layout or
 * saving becomes the error text rather than escaping.
 */
package com.fenmevo.tool.net;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Xml;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Turns a Word document into a PDF beside it, off the main thread: the text of a .docx
 * (paragraphs, tabs, line breaks) laid out on A4 pages, each page drawn as an image. Old binary
 * .doc files are refused.
 */
public class AsyncTaskTools {

    public interface GetPDFFileInterface {
        /** On success the second value is the PDF's path, else the reason. */
        void getResult(boolean state, String pathOrError);
    }

    /**
     * The page bitmap is exactly twice the A4 size in points (about 595 by 842), so it keeps A4's
     * shape when scaled onto the page.
     */
    private static final int PAGE_W = 1190;
    private static final int PAGE_H = 1684;
    /**
     * This border applies to all four sides, which leaves a 990 px text column and 1484 px of text
     * height per page.
     */
    private static final int MARGIN = 100;

    /**
     * path is the file that is read, while name decides the suffix check and the output name, so
     * both must refer to the same document.
     */
    public static void gettPDFFile(String path, String name, GetPDFFileInterface callback) {
        new AsyncTask<Void, Void, String[]>() {
            @Override
            protected String[] doInBackground(Void... voids) {
                try {
                    // Only the suffix of name is checked, in any case. A .doc or any other name
                    // returns the refusal text without opening the file.
                    if (!name.toLowerCase().endsWith(".docx")) {
                        return new String[]{null, "只能转换 docx 文档"};
                    }
                    String text = docxText(new File(path));
                    // dot is never -1 here because name ends in .docx. For example, "report.docx"
                    // gives "report.pdf" in path's folder.
                    int dot = name.lastIndexOf('.');
                    File pdf = new File(new File(path).getParentFile(), name.substring(0, dot) + ".pdf");
                    writePdf(text, pdf);
                    return new String[]{pdf.getAbsolutePath(), null};
                } catch (Exception e) {
                    // A null exception message appears as the text "null" after the prefix.
                    return new String[]{null, "文档转换失败：" + e.getMessage()};
                }
            }

            @Override
            protected void onPostExecute(String[] result) {
                callback.getResult(result[0] != null, result[0] != null ? result[0] : result[1]);
            }
        }.execute();
    }

    /**
     * The zip is streamed and only the word/document.xml entry is parsed. The parser reads
     * straight from the ZipInputStream, which stops at that entry's end. Without such an entry the
     * loop ends and the exception below becomes gettPDFFile's failure text.
     */
    private static String docxText(File docx) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(docx))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (!e.getName().equals("word/document.xml")) {
                    continue;
                }
                XmlPullParser parser = Xml.newPullParser();
                // With namespaces on, getName returns local names such as t, tab, br and p,
                // without the w: prefix.
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
                parser.setInput(zip, "UTF-8");
                StringBuilder text = new StringBuilder();
                boolean inText = false;
                for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                    String tag = parser.getName();
                    if (ev == XmlPullParser.START_TAG) {
                        // inText is reset by every start tag, so text is collected only while a t
                        // element is the innermost open one.
                        inText = "t".equals(tag);
                        // A tab with attributes is skipped, because in Word XML that is a tab-stop
                        // definition (w:tabs/w:tab with w:val and w:pos). A run's tab character
                        // has no attributes.
                        if ("tab".equals(tag) && parser.getAttributeCount() == 0) {
                            text.append('\t');
                        } else if ("br".equals(tag)) {
                            text.append('\n');
                        }
                    } else if (ev == XmlPullParser.TEXT && inText) {
                        text.append(parser.getText());
                    } else if (ev == XmlPullParser.END_TAG) {
                        inText = false;
                        // Each paragraph end adds a newline, so
                        // "<w:p><w:r><w:t>Hi</w:t></w:r></w:p>" yields "Hi\n".
                        if ("p".equals(tag)) {
                            text.append('\n');
                        }
                    }
                }
                return text.toString();
            }
        }
        throw new IllegalArgumentException("不是 docx 文档");
    }

    /**
     * The whole text is laid out once at the column width, then walked page by page. Each pass
     * takes as many whole lines as fit, draws just that slice on a fresh bitmap and adds it as one
     * A4 page.
     */
    private static void writePdf(String text, File pdf) throws Exception {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // 28 px on the 1190 px bitmap becomes about 14 pt once the page is scaled to A4 width.
        paint.setTextSize(28);
        int width = PAGE_W - 2 * MARGIN;
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        int pageText = PAGE_H - 2 * MARGIN;
        try (PDDocument doc = new PDDocument()) {
            // The do-while writes at least one page even when there is nothing to draw.
            int line = 0;
            do {
                int top = layout.getLineTop(line);
                int end = line;
                while (end < layout.getLineCount() && layout.getLineBottom(end) - top <= pageText) {
                    end++;
                }
                // A single line taller than the page would otherwise never be taken. Taking it
                // anyway keeps the loop moving.
                if (end == line) {
                    end++;
                }
                int bottom = layout.getLineCount() == 0 ? top : layout.getLineBottom(end - 1);
                Bitmap page = Bitmap.createBitmap(PAGE_W, PAGE_H, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(page);
                canvas.drawColor(Color.WHITE);
                // The translate puts this page's first line at the top margin. The clip, in layout
                // coordinates, hides lines belonging to neighbouring pages that would otherwise
                // spill into the margins.
                canvas.translate(MARGIN, MARGIN - top);
                canvas.clipRect(0, top, width, bottom);
                layout.draw(canvas);
                PDPage pdPage = new PDPage(PDRectangle.A4);
                doc.addPage(pdPage);
                try (PDPageContentStream content = new PDPageContentStream(doc, pdPage)) {
                    // A lossless image keeps the text sharp. The bitmap fills the whole A4 box
                    // from the origin, so the page margins come from the bitmap's white border.
                    content.drawImage(LosslessFactory.createFromImage(doc, page), 0, 0,
                            PDRectangle.A4.getWidth(), PDRectangle.A4.getHeight());
                }
                line = end;
            } while (line < layout.getLineCount());
            doc.save(pdf);
        }
    }
}
