/*
 * Turns server replies into model objects and wraps Android's Base64 codec for the charsets those
 * replies use. parseViewerEntries reads a JSON array through Gson. The XML parsers build a JDOM
 * document from the string, and all but parseTime store the root's ERROR text and read the root's
 * children only when that text is exactly "0". Base64 text in GBK goes through decodeBase64Gbk,
 * and the seal image goes through stripCdata and then decodeBase64. XML that fails to parse is
 * caught, but null content throws NullPointerException from the StringReader. No fields are kept,
 * so calls are independent.
 */
package org.melrodex.codec;

import android.util.Base64;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.melrodex.data.model.SealGroupItem;
import org.melrodex.data.model.SealGroup;
import org.melrodex.data.model.OperationResult;
import org.melrodex.data.model.SealImageResponse;
import org.melrodex.ui.viewer.ViewerEntry;
import org.melrodex.ui.viewer.ViewerMessage;
import org.xml.sax.InputSource;

import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

public class ResponseParser {
    /**
     * The empty list made first is replaced by Gson's result; Gson builds an ArrayList for a List
     * type, so the cast holds. Null or empty content returns null, and malformed JSON throws
     * JsonSyntaxException to the caller.
     */
    public static ArrayList<ViewerEntry> parseViewerEntries(String content) {
        ArrayList<ViewerEntry> entries = new ArrayList<ViewerEntry>();
        entries = (ArrayList<ViewerEntry>) new com.google.gson.Gson().fromJson(content, new com.google.gson.reflect.TypeToken<List<ViewerEntry>>() {
        }.getType());
        return entries;

    }

    /**
     * Removes every CDATA marker anywhere in the string, so "<![CDATA[xyz]]>" becomes "xyz"; a
     * null argument throws NullPointerException.
     */
    public static String stripCdata(String s) {
        return s.replace("<![CDATA[", "").replace("]]>", "");
    }

    /**
     * getBytes uses the default charset, which suits Base64's ASCII alphabet; input the decoder
     * rejects, such as bad padding, is caught and gives null.
     */
    public static byte[] decodeBase64(String s) {

        if (s == null) return null;

        try {
            return Base64.decode(s.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Encodes the UTF-8 bytes on a single line: "ab" is two bytes and becomes "YWI=". Null input
     * or any failure gives null.
     */
    public static String encodeBase64Utf8(String str) {
        if (str == null) {
            return null;
        }
        String encoded = null;
        try {
            byte[] bts = str.getBytes("utf-8");
            byte[] base64 = Base64.encode(bts, Base64.NO_WRAP);
            encoded = new String(base64);
            return encoded;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns ASCII Base64 bytes rather than a String; a null array throws NullPointerException
     * when its length is read, before the try block.
     */
    public static byte[] encodeBase64Bytes(byte[] bytes) {
        if (bytes.length < 0) {
            return null;
        }
        byte[] base64 = null;
        try {
            // NO_WRAP inserts no line breaks.
            base64 = Base64.encode(bytes, Base64.NO_WRAP);
            return base64;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Decodes as decodeBase64 does, then reads the bytes as GBK text; null, rejected input or a
     * missing GBK charset all give null.
     */
    public static String decodeBase64Gbk(String s) {

        if (s == null) return null;

        try {
            byte[] bytes = Base64.decode(s.getBytes(), Base64.DEFAULT);

            return new String(bytes, "gbk");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike encodeBase64Bytes, the DEFAULT flag lets the encoder add line terminators, so long
     * output spans several lines; a null array throws NullPointerException.
     */
    public static String encodeBase64String(byte[] bytes) {
        if (bytes.length < 0) {
            return null;
        }
        byte[] base64 = null;
        try {
            base64 = Base64.encode(bytes, Base64.DEFAULT);
            return new String(base64);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same as decodeBase64Gbk but reads the decoded bytes as UTF-8.
     */
    public static String decodeBase64Utf8(String s) {
        if (s == null) return null;
        try {
            byte[] bytes = Base64.decode(s.getBytes(), Base64.DEFAULT);

            return new String(bytes, "utf-8");
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Decodes Base64 that is already held as bytes, with no charset step; null or rejected input
     * gives null.
     */
    public static byte[] decodeBase64Bytes(byte[] bytes) {
        if (bytes == null) return null;
        try {
            return Base64.decode(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Returns "" when parsing fails with JDOMException or IOException. Null content throws
     * NullPointerException before the try block.
     */
    public static String parseTime(String content) {
        // Only the root's first DOCUMENT child is read. Without one the result stays "", but a
        // DOCUMENT lacking TIME makes getChildText return null.
        String time = "";

        StringReader reader = new StringReader(content);
        InputSource source = new InputSource(reader);
        SAXBuilder doc = new SAXBuilder();

        try {
            Element root = doc.build(source).getRootElement();
            Element document = root.getChild("DOCUMENT");
            if (document != null) {
                time = document.getChildText("TIME");
            }
        } catch (JDOMException e) {
            //不处理
        } catch (IOException e) {
            //不处理
        }

        return time;
    }

    /**
     * The error is the root's ERROR text, null when that child is absent, or "error" when the XML
     * does not parse.
     */
    public static ViewerMessage parseErrorResponse(String content) {
        StringReader reader = new StringReader(content);
        InputSource source = new InputSource(reader);
        SAXBuilder doc = new SAXBuilder();

        ViewerMessage message = new ViewerMessage();

        try {
            Element root = doc.build(source).getRootElement();

            message.setError(root.getChildText("ERROR"));
        } catch (JDOMException e) {
            message.setError("error");
        } catch (IOException e) {
            message.setError("error");
        }

        return message;
    }


    /**
     * Example: ERROR "0" and one DOCUMENT whose RESULT is "ok" give error "0" and result "ok"; a
     * parse failure gives error "error" and result null.
     */
    public static OperationResult parseOperationResult(String content) {

        StringReader reader = new StringReader(content);
        InputSource source = new InputSource(reader);
        SAXBuilder doc = new SAXBuilder();

        OperationResult results = new OperationResult();

        try {
            Element root = doc.build(source).getRootElement();

            results.setError(root.getChildText("ERROR"));

            // The match is exact and untrimmed, so " 0" or a missing ERROR returns with result
            // still null.
            if (!"0".equals(root.getChildText("ERROR"))) {
                return results;
            }

            List children = root.getChildren();

            for (int i = 0; i < children.size(); i++) {
                Element node = (Element) children.get(i);

                String docName = node.getName().toString();

                // Only children whose getName() text is exactly DOCUMENT are read. If there are several,
                // the last RESULT wins.
                if ("DOCUMENT".equals(docName)) {
                    String r = node.getChildText("RESULT");
                    results.setResult(r);
                }

            }

        } catch (JDOMException e) {
            results.setError("error");
        } catch (IOException e) {
            results.setError("error");
        }

        return results;
    }


    /**
     * ERROR "1" returns at once, and any value other than "0" also leaves items null; "0" attaches
     * a list, which is empty when there are no Seal children. Example: ERROR "0" with two Seal
     * elements gives title "0" and two items in document order.
     */
    public static SealGroup parseSealResponse(String content) {
        StringReader reader = new StringReader(content);
        InputSource source = new InputSource(reader);
        SAXBuilder doc = new SAXBuilder();

        SealGroup folder = new SealGroup();

        ArrayList<SealGroupItem> items = new ArrayList<SealGroupItem>();

        try {
            Element root = doc.build(source).getRootElement();

            // The ERROR code is kept in the folder's title, not in a separate status field.
            folder.setTitle(root.getChildText("ERROR"));

            if ("1".equals(root.getChildText("ERROR"))) {
                return folder;
            }

            /*如果无出错信息，则继续解析。*/
            if ("0".equals(root.getChildText("ERROR"))) {
                List children = root.getChildren();

                for (int i = 0; i < children.size(); i++) {
                    Element node = (Element) children.get(i);

                    String nodeName = node.getName().toString();
                    // Tag names match case-sensitively, including sealId and LoginName; a missing
                    // child leaves that field null, Name and Code included, since decodeBase64Gbk
                    // returns null for null.
                    if ("Seal".equals(nodeName)) {
                        SealGroupItem chapter = new SealGroupItem();
                        chapter.setId(node.getChildText("ID"));
                        chapter.setSealId(node.getChildText("sealId"));
                        chapter.setName(decodeBase64Gbk(node.getChildText("Name")));
                        chapter.setCode(decodeBase64Gbk(node.getChildText("Code")));
                        chapter.setLoginName(node.getChildText("LoginName"));

                        items.add(chapter);
                    }

                }

                // The list is attached only after the loop. A parse failure partway through leaves
                // items null and the title set to "error".
                folder.setItems(items);
            }


        } catch (JDOMException e) {
            folder.setTitle("error");
        } catch (IOException e) {
            folder.setTitle("error");
        }

        return folder;
    }

    //解析签章图片数据xml（字节）
    public static SealImageResponse parseSealImageResponse(String sealImageResponseXml) {
        // Status holds the ERROR text, or "error" if the XML does not parse; any value other than
        // "0" leaves the remaining fields null.
        StringReader reader = new StringReader(sealImageResponseXml);
        InputSource source = new InputSource(reader);
        SAXBuilder doc = new SAXBuilder();
        SealImageResponse sealImageResponse = new SealImageResponse();
        try {
            Element root = doc.build(source).getRootElement();

            sealImageResponse.setStatus(root.getChildText("ERROR"));

            if ("1".equals(root.getChildText("ERROR"))) {
                return sealImageResponse;
            }

            if ("0".equals(root.getChildText("ERROR"))) {
                List children = root.getChildren();
                for (int i = 0; i < children.size(); i++) {
                    Element node = (Element) children.get(i);

                    String nodeName = node.getName().toString().trim();

                    // Each child named IMGFIlE, spelled as here, overwrites the same fields, so
                    // the last one wins.
                    if ("IMGFIlE".equals(nodeName)) {
                        // SEALID, SEALTYPE and SEALCODE are stored as sent; SEALNAME and
                        // SEALORGNAME are GBK Base64 and get decoded.
                        sealImageResponse.setSealId(node.getChildText("SEALID"));
                        sealImageResponse.setSealName(decodeBase64Gbk(node.getChildText("SEALNAME")));
                        sealImageResponse.setType(node.getChildText("SEALTYPE"));
                        sealImageResponse.setOrgName(decodeBase64Gbk(node.getChildText("SEALORGNAME")));
                        sealImageResponse.setCode(node.getChildText("SEALCODE"));


                        // The bytes come from the element's own text, not its child elements, with
                        // CDATA markers removed; text that fails to decode leaves imageData null.
                        sealImageResponse.setImageData(decodeBase64(stripCdata(node.getText())));
                    }

                }

            }


        } catch (JDOMException e) {
            sealImageResponse.setStatus("error");
        } catch (IOException e) {
            sealImageResponse.setStatus("error");
        }

        return sealImageResponse;
    }


}
