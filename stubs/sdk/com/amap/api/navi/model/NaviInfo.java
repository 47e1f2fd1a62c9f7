/*
 * Stand-in for the AMap navigation SDK (a renderer, not served by any registry): a type that the
 * listener methods take; the stand-in never fills one.
 */
package com.amap.api.navi.model;

public class NaviInfo {
}
