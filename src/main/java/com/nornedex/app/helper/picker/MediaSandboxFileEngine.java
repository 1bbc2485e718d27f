package com.nornedex.app.helper.picker;

import com.luck.picture.lib.engine.UriToFileTransformEngine;

/** Asks the picker to copy picked media into the app's own storage. */
public class MediaSandboxFileEngine implements UriToFileTransformEngine {
}
