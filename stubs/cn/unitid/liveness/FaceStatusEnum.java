// Stand-in for the face-liveness SDK cn.unitid.liveness (vendor, not served): how a liveness check ended.
package cn.unitid.liveness;

public enum FaceStatusEnum {
    OK, Error_DetectTimeout, Error_LivenessTimeout, Error_Timeout
}
