// Stand-in for the Matisse image picker library (com.zhihu.matisse.engine.impl.GlideEngine): names Glide as
// the thumbnail loader; the system picker that the stand-in opens draws its own thumbnails.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
