/*
 * Lists three XML parser choices, each holding a display string that its constructor loads through
 * BaseDroidApp.context, which must be set before this enum first loads.
 */
package org.melrodex.xmlparser;

import com.fenmevo.pdfsignsdk.R;

import org.emdev.BaseDroidApp;
import org.emdev.utils.enums.ResourceConstant;

/**
 * Parser types.
 */
public enum XmlParserType implements ResourceConstant {

    Standard(R.string.pref_fb2_xmlparser_standard),
    VTDEx(R.string.pref_fb2_xmlparser_vtd_ex),
    Duckbill(R.string.pref_fb2_xmlparser_duckbill);

    private final String resValue;

    private XmlParserType(final int resId) {
        this.resValue = BaseDroidApp.context.getString(resId);
    }

    @Override
    public String getResValue() {
        return resValue;
    }

}
