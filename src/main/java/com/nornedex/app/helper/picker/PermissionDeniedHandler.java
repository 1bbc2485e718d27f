package com.nornedex.app.helper.picker;

import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;

/** Handles a refused permission in the picker. */
public class PermissionDeniedHandler implements OnPermissionDeniedListener {
}
