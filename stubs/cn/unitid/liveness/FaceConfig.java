// Stand-in for the face-liveness SDK cn.unitid.liveness (vendor, not served): the check's settings.
package cn.unitid.liveness;

import java.util.ArrayList;
import java.util.List;

public class FaceConfig {

    List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    boolean livenessRandom;
    float blurnessValue;
    float brightnessValue;
    int cropFaceValue;
    int headPitchValue;
    int headRollValue;
    int headYawValue;
    int minFaceSize;
    float notFaceValue;
    float occlusionValue;
    boolean checkFaceQuality;
    int faceDecodeNumberOfThreads;

    public void setLivenessTypeList(List<LivenessTypeEnum> list) {
        livenessTypeList = list == null ? new ArrayList<>() : list;
    }

    public List<LivenessTypeEnum> getLivenessTypeList() {
        return livenessTypeList;
    }

    public void setLivenessRandom(boolean random) {
        livenessRandom = random;
    }

    public void setBlurnessValue(float v) {
        blurnessValue = v;
    }

    public void setBrightnessValue(float v) {
        brightnessValue = v;
    }

    public void setCropFaceValue(int v) {
        cropFaceValue = v;
    }

    public void setHeadPitchValue(int v) {
        headPitchValue = v;
    }

    public void setHeadRollValue(int v) {
        headRollValue = v;
    }

    public void setHeadYawValue(int v) {
        headYawValue = v;
    }

    public void setMinFaceSize(int v) {
        minFaceSize = v;
    }

    public void setNotFaceValue(float v) {
        notFaceValue = v;
    }

    public void setOcclusionValue(float v) {
        occlusionValue = v;
    }

    public void setCheckFaceQuality(boolean v) {
        checkFaceQuality = v;
    }

    public void setFaceDecodeNumberOfThreads(int v) {
        faceDecodeNumberOfThreads = v;
    }
}
