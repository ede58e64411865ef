package com.zyao89.view.zloading;

/** Replacement for ZLoading's Z_TYPE: the kind of loading animation. */
public enum Z_TYPE {
    ROTATE_CIRCLE
}
