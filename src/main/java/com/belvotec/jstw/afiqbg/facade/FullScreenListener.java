/*
 * Adds no methods to CallbackListener; it only gives the type its own name.
 */
package com.belvotec.jstw.afiqbg.facade;

public interface FullScreenListener extends CallbackListener {
}
