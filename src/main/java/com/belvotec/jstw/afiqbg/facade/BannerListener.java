/*
 * Adds no methods to CallbackListener; it only gives the type its own name.
 */
package com.belvotec.jstw.afiqbg.facade;

public interface BannerListener extends CallbackListener {
}
