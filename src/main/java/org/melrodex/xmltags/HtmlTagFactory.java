/*
 * Maps a tag name, given as a slice of a char array, to an XmlTag. Names of one to three letters
 * are matched by hand-written switches on length and characters, and longer names go to the
 * inherited tagsTree. The constructor is private, so INSTANCE is the only instance.
 */
package org.melrodex.xmltags;

import org.emdev.common.xml.tags.BaseXmlTagFactory;
import org.emdev.common.xml.tags.XmlTag;

/**
 * XML tags factory.
 */
public class HtmlTagFactory extends BaseXmlTagFactory {

    /** The INSTANCE. */
    public final static HtmlTagFactory INSTANCE = new HtmlTagFactory();

    /**
     * Instantiates a new tag factory.
     */
    private HtmlTagFactory() {
    }

    /**
     * Reads p[offset] through p[offset+len-1], so the caller must keep that range inside p. For
     * example, "sub" has length 3, passes the 's' and 'u' checks, and returns SUB through the 'b'
     * branch.
     */
    @Override
    public XmlTag getTagByName(final char[] p, final int offset, final int len) {
        switch (len) {
            case 0:
                return XmlTag.UNKNOWN;
            case 1:
                // Only 'a', 'p' and 'v' match. Any other single letter breaks out and returns
                // UNKNOWN.
                switch (p[offset]) {
                    case 'a':
                        return HtmlTag.A.tag;
                    case 'p':
                        return HtmlTag.P.tag;
                    case 'v':
                        return HtmlTag.V.tag;
                }
                break;
            case 2:
                switch (p[offset]) {
                    // The character cases are lowercase only, so "BR" or "Br" falls through to
                    // UNKNOWN.
                    case 'b':// br
                        if (p[offset + 1] == 'r') {
                            return HtmlTag.BR.tag;
                        }
                        break;
                    case 't': // td tr th
                        switch (p[offset + 1]) {
                            case 'd':
                                return HtmlTag.TD.tag;
                            case 'r':
                                return HtmlTag.TR.tag;
                            case 'h':
                                return HtmlTag.TH.tag;
                        }
                        break;
                    case 'l':// li
                        if (p[offset + 1] == 'i') {
                            return HtmlTag.LI.tag;
                        }
                        break;
                    case 'u': // ul
                        if (p[offset + 1] == 'l') {
                            return HtmlTag.UL.tag;
                        }
                        break;
                }
                break;
            case 3:
                // Any other three-letter name returns UNKNOWN without consulting tagsTree. "sun",
                // for instance, passes the 's' and 'u' test and then fails both third-letter
                // checks.
                if (p[offset] == 's' && p[offset + 1] == 'u') {
                    if (p[offset + 2] == 'p') {
                        return HtmlTag.SUP.tag;
                    } else if (p[offset + 2] == 'b') {
                        return HtmlTag.SUB.tag;
                    }
                }
                break;
            default:
                // For names of four or more characters, a null result from tagsTree becomes
                // UNKNOWN, so callers never receive null.
                XmlTag tag = tagsTree.find(p, offset, len);
                return tag != null ? tag : XmlTag.UNKNOWN;
        }
        return XmlTag.UNKNOWN;
    }
}
