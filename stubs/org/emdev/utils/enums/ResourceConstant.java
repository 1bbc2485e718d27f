// Stand-in for the EBookDroid library's org.emdev.utils.enums.ResourceConstant (GPL app code, not served): an enum constant with a resource text.
package org.emdev.utils.enums;

public interface ResourceConstant {
    String getResValue();
}
