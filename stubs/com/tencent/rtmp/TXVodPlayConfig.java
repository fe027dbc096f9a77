// Stand-in for the Tencent LiteAV player SDK: VOD player settings. The player stand-in keeps its
// defaults whatever is set here.
package com.tencent.rtmp;

public class TXVodPlayConfig {

    public TXVodPlayConfig() {
    }
}
