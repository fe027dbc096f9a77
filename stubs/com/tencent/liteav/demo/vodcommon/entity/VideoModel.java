// Stand-in for the Tencent player demo's VideoModel: the app only names the type (a list of it is
// a parameter of VSuperShortVideoV.setDataSource) and reads none of its fields.
package com.tencent.liteav.demo.vodcommon.entity;

public class VideoModel {
}
