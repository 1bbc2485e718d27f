package com.nornedex.app.helper.picker;

import com.luck.picture.lib.engine.CompressFileEngine;

/** Asks the picker to compress picked images. */
public class ImageCompressEngine implements CompressFileEngine {
}
