package org.melrodex.codec;

import android.util.Base64;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.melrodex.data.model.Chapter;
import org.melrodex.data.model.Folder;
import org.melrodex.data.model.OperationResult;
import org.melrodex.data.model.SealImageResponse;
import org.melrodex.ui.viewer.ViewerEntry;
import org.melrodex.ui.viewer.ViewerMessage;
import org.xml.sax.InputSource;

import s.d.l_2;
import s.d.s_2;
import s.d.b0.e_2;

/**
 * Static helpers that turn server XML and Base64 text into model objects. Parse failures become
 * the literal "error" in a status-like field instead of an exception.
 */
public class ResponseParser {
    public static ArrayList<ViewerEntry> parseViewerEntries(String content) {
        ArrayList<ViewerEntry> entries = new ArrayList<ViewerEntry>();
        // The cast requires the parsed result to be an ArrayList, otherwise ClassCastException is
        // thrown. The empty list made above is always replaced.
        entries = (ArrayList<ViewerEntry>) new h.m.c.f_2().o(content, new h.m.c.b0.a<List<ViewerEntry>>() {
        }.getType());
        return entries;

    }

    /**
     * Removes every CDATA start and end marker anywhere in the text, not only at the ends. A null
     * argument throws NullPointerException.
     */
    public static String stripCdata(String s) {
        return s.replace("<![CDATA[", "").replace("]]>", "");
    }

    /**
     * Returns null for null input and for text the decoder rejects, so callers cannot tell bad
     * input from absent input.
     */
    public static byte[] decodeBase64(String s) {

        if (s == null) return null;

        try {
            return Base64.decode(s.getBytes(), 0);
        } catch (Exception e) {
            return null;
        }
    }


    public static String encodeBase64Utf8(String str) {
        if (str == null) {
            return null;
        }
        String name = null;
        try {
            byte[] bts = str.getBytes("utf-8");
            // NO_WRAP keeps the output on one line. For example, "ab" gives bytes 0x61 0x62 and
            // encodes to "YWI=".
            byte[] base64 = Base64.encode(bts, Base64.NO_WRAP);
            name = new String(base64);
            return name;
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] encodeBase64Bytes(byte[] bytes) {
        if (bytes.length < 0) {
            return null;
        }
        byte[] base64 = null;
        try {
            // Flag 2 is Base64.NO_WRAP, so no line breaks are inserted.
            base64 = Base64.encode(bytes, 2);
            return base64;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The decoded bytes are read as GBK, not UTF-8. Bad Base64 or an unsupported charset returns
     * null.
     */
    public static String decodeBase64Gbk(String s) {

        if (s == null) return null;

        try {
            byte[] bytes = Base64.decode(s.getBytes(), 0);

            String str = new String(bytes, "gbk");

            return str;
        } catch (Exception e) {
            return null;
        }
    }

    public static String encodeBase64String(byte[] bytes) {
        if (bytes.length < 0) {
            return null;
        }
        byte[] base64 = null;
        try {
            // DEFAULT inserts line breaks and a trailing newline, unlike the NO_WRAP encoders
            // above.
            base64 = Base64.encode(bytes, Base64.DEFAULT);
            String str = new String(base64);
            return str;
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodeBase64Utf8(String s) {
        if (s == null) return null;
        try {
            byte[] bytes = Base64.decode(s.getBytes(), 0);

            String str = new String(bytes, "utf-8");

            return str;
        } catch (Exception e) {
            return null;
        }
    }


    public static byte[] decodeBase64Bytes(byte[] bytes) {
        if (bytes == null) return null;
        try {
            return Base64.decode(bytes, 0);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Returns "" when parsing fails with s_2 or IOException. Null content throws
     * NullPointerException before the try block.
     */
    public static String parseTime(String content) {
        String time = "";

        StringReader reader = new StringReader(content);
        InputSource source = new InputSource(reader);
        e_2 doc = new e_2();

        try {
            l_2 root = doc.h(source).e();
            time = root.x("DOCUMENT").j("TIME");
        } catch (s_2 e) {
            //不处理
        } catch (IOException e) {
            //不处理
        }

        return time;
    }

    public static ViewerMessage parseErrorResponse(String content) {
        StringReader reader = new StringReader(content);
        InputSource source = new InputSource(reader);
        e_2 doc = new e_2();

        ViewerMessage message = new ViewerMessage();

        try {
            l_2 root = doc.h(source).e();

            // The ERROR text is copied as is. A parse failure stores "error", which callers cannot
            // tell apart from an ERROR value of "error".
            message.setError(root.j("ERROR"));
        } catch (s_2 e) {
            message.setError("error");
        } catch (IOException e) {
            message.setError("error");
        }

        return message;
    }


    public static OperationResult parseOperationResult(String content) {

        StringReader reader = new StringReader(content);
        InputSource source = new InputSource(reader);
        e_2 doc = new e_2();

        OperationResult results = new OperationResult();

        try {
            l_2 root = doc.h(source).e();

            // ERROR is stored before it is checked, so it is always kept. The result stays null
            // unless ERROR is exactly "0".
            results.setError(root.j("ERROR"));

            if (!"0".equals(root.j("ERROR"))) {
                return results;
            }

            List children = root.N();

            for (int i = 0; i < children.size(); i++) {
                l_2 node = (l_2) children.get(i);

                String docName = node.U().toString();

                // Only children whose U() text is exactly DOCUMENT are read. If there are several,
                // the last RESULT wins.
                if ("DOCUMENT".equals(docName)) {
                    String r = node.j("RESULT");
                    results.setResult(r);
                }

            }

        } catch (s_2 e) {
            results.setError("error");
        } catch (IOException e) {
            results.setError("error");
        }

        return results;
    }


    public static Folder parseSealResponse(String content) {
        StringReader reader = new StringReader(content);
        InputSource source = new InputSource(reader);
        e_2 doc = new e_2();

        Folder folder = new Folder();

        ArrayList<Chapter> items = new ArrayList<Chapter>();

        try {
            l_2 root = doc.h(source).e();

            // The ERROR code is kept in the folder's name, not in a separate status field.
            folder.setName(root.j("ERROR"));

            // For "1" and for any value other than "0", items stays null rather than being an
            // empty list.
            if ("1".equals(root.j("ERROR"))) {
                return folder;
            }

            /*如果无出错信息，则继续解析。*/
            if ("0".equals(root.j("ERROR"))) {
                List children = root.N();

                for (int i = 0; i < children.size(); i++) {
                    l_2 node = (l_2) children.get(i);

                    String nodeName = node.U().toString();
                    if ("Seal".equals(nodeName)) {
                        Chapter chapter = new Chapter();
                        chapter.setId(node.j("ID"));
                        chapter.setSealId(node.j("sealId"));
                        // Name and Code arrive as GBK Base64. A value that cannot be decoded
                        // becomes null while the entry is still added.
                        chapter.setName(decodeBase64Gbk(node.j("Name")));
                        chapter.setCode(decodeBase64Gbk(node.j("Code")));
                        chapter.setLoginName(node.j("LoginName"));

                        items.add(chapter);
                    }

                }

                // The list is attached only after the loop. A parse failure partway through leaves
                // items null and the name set to "error".
                folder.setItems(items);
            }


        } catch (s_2 e) {
            folder.setName("error");
        } catch (IOException e) {
            folder.setName("error");
        }

        return folder;
    }

    //解析签章图片数据xml（字节）
    public static SealImageResponse parseSealImageResponse(String sealImageResponseXml) {
        // ERROR goes into status. Only "0" fills the other fields, and if there are several
        // IMGFIlE children the last one wins.
        StringReader reader = new StringReader(sealImageResponseXml);
        InputSource source = new InputSource(reader);
        e_2 doc = new e_2();
        SealImageResponse sealImageResponse = new SealImageResponse();
        try {
            l_2 root = doc.h(source).e();

            sealImageResponse.setStatus(root.j("ERROR"));

            if ("1".equals(root.j("ERROR"))) {
                return sealImageResponse;
            }

            if ("0".equals(root.j("ERROR"))) {
                List children = root.N();
                for (int i = 0; i < children.size(); i++) {
                    l_2 node = (l_2) children.get(i);

                    String nodeName = node.U().toString().trim();

                    // The tag match is exact and case-sensitive, after trimming the name.
                    if ("IMGFIlE".equals(nodeName)) {
                        sealImageResponse.setSealId(node.j("SEALID"));
                        sealImageResponse.setSealName(node.j("SEALCODE"));
                        sealImageResponse.setType(decodeBase64Gbk(node.j("SEALNAME")));
                        sealImageResponse.setOrgName(node.j("SEALTYPE"));
                        sealImageResponse.setCode(decodeBase64Gbk(node.j("SEALORGNAME")));


                        // The CDATA markers must be stripped before decoding. If the decode fails,
                        // the image data is null.
                        sealImageResponse.setImageData(decodeBase64(stripCdata(node.f0())));
                    }

                }

            }


        } catch (s_2 e) {
            sealImageResponse.setStatus("error");
        } catch (IOException e) {
            sealImageResponse.setStatus("error");
        }

        return sealImageResponse;
    }


}
