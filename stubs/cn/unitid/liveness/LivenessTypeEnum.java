// Stand-in for the face-liveness SDK cn.unitid.liveness (vendor, camera + native, not served): the liveness actions.
package cn.unitid.liveness;

public enum LivenessTypeEnum {
    Eye, Mouth, HeadLeft, HeadRight, HeadLeftOrRight, HeadUp, HeadDown
}
