// Stand-in for SVGAPlayer (not served here): a "decoded" animation; the stand-in does not read the file, so it holds nothing.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}
