package com.miteza.util;

/** The banner sizes a MiteZaView loads: the 320x50 banner and the 300x250 MREC. */
public enum AdSize {
    AD_320x50,
    AD_MREC
}
