// Stand-in for com.yqritc:android-scalablevideoview (ScalableType), which is not served.
package com.yqritc.scalablevideoview;

public enum ScalableType {
    FIT_CENTER
}
