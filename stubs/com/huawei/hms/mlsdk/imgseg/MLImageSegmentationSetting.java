// Stand-in for com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting (Huawei ML Kit, not served).
// The analyzer type is kept; the stand-in always separates a figure from its backdrop.
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {

    public static final int BODY_SEG = 0;

    private final int analyzerType;

    private MLImageSegmentationSetting(int analyzerType) {
        this.analyzerType = analyzerType;
    }

    public static class Factory {

        private int analyzerType = BODY_SEG;

        public Factory setAnalyzerType(int analyzerType) {
            this.analyzerType = analyzerType;
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(analyzerType);
        }
    }
}
