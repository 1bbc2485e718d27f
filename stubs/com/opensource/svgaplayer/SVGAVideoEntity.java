// Stand-in for SVGAPlayer (not served): SVGAVideoEntity, one downloaded SVGA file (kept as bytes; this
// stand-in does not draw its frames).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
