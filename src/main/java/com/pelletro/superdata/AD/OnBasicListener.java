/*
 * Callback that reports a boolean outcome with a message.
 */
package com.pelletro.superdata.AD;

public interface OnBasicListener {
    void result(boolean data, String msg);


}
